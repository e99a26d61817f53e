/*
 * Renders a custom page as a vertical stack of views, one per content block. The presenter built
 * in onCreate is asked to load once the view exists, and again on pull-to-refresh. It answers
 * through showIntermittentProgress, setData and showError. setData clears the container and any
 * tracked web views, then fillContent picks a builder by block type: text-like blocks go through
 * Markdown-to-HTML conversion into selectable TextViews, images load through Glide, and videos
 * play in web views. Each web view that loads a video is kept in mWebViews so it follows the
 * fragment's pause, resume and view destruction.
 */
package com.solranex.ui.customPage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.commonsware.cwac.anddown.AndDown;
import com.solranex.BaseRootActivity;
import com.solranex.PictureViewActivity;
import com.solranex.R;
import com.solranex.client.ServiceCreatorImpl;
import com.solranex.databinding.CustomPageBinding;
import com.solranex.databinding.CustomPageImageBinding;
import com.solranex.model.Picture;
import com.solranex.model.custom.AbstractType;
import com.solranex.model.custom.HeadingType;
import com.solranex.model.custom.ImageType;
import com.solranex.model.custom.ListType;
import com.solranex.model.custom.QuoteType;
import com.solranex.model.custom.TextType;
import com.solranex.model.custom.Video;
import com.solranex.model.custom.VideoType;
import com.solranex.model.custom.video.VideoInfo;
import com.solranex.ui.widget.webView.VideoEnabledWebChromeClient;
import com.solranex.ui.widget.webView.VideoEnabledWebView;
import com.solranex.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the view the presenter drives and as the swipe layout's refresh listener.
 */
public class CustomPageFragment extends Fragment implements CustomPageContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Argument key for the page id; newInstance writes it and onCreate reads it.
     */
    public static final String EXTRA_CUSTOM_PAGE_ID = "customPageId";

    private View mLoadingView;
    private CustomPageContract.UserActionListener userActionListener;
    private long mCustomPageId;
    private CustomPageBinding binding;
    private VideoEnabledWebChromeClient mWebChromeClient;
    /**
     * Web views that loaded a video, kept so onPause, onResume and destroyWebViews can reach them;
     * video blocks without embed info are never added.
     */
    private final List<WebView> mWebViews = new ArrayList<WebView>();
    /**
     * One converter instance is reused by every Markdown-based block builder.
     */
    private AndDown mConverter = new AndDown();
    /**
     * Page wrapper for a video embed, in which buildComponentView swaps {VIDEO_TAG} for the
     * resized iframe markup. The viewport meta tag is chosen by SDK level once, when the class
     * loads, and the body margin is zeroed so the frame has no default page margin around it.
     */
    private static final String VIDEO_HTML = "<!DOCTYPE html>"
            + "\n"
            + "<html>"
            + "\n"
            + "<head>"
            + (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? "<meta name=\"viewport\" content=\"width=device-width, target-densityDpi=device-dpi\">" : "<meta name=\"viewport\" content=\"width=device-height, user-scalable=yes\">")
            + "<style>body {margin: 0;}</style>"
            + "</head>"
            + "\n"
            + "<body>{VIDEO_TAG}</body></html>";


    /**
     * Stores the id in the arguments bundle, which the system keeps when it recreates the
     * fragment, instead of only in a field.
     */
    public static CustomPageFragment newInstance(long id) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_CUSTOM_PAGE_ID, id);
        CustomPageFragment f = new CustomPageFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to 0 when no arguments were set.
        mCustomPageId = getArguments() != null ? getArguments().getLong(EXTRA_CUSTOM_PAGE_ID, 0L) : 0;

        // A new presenter is built for each fragment instance, holding this fragment as its view.
        userActionListener = new CustomPagePresenter(new ServiceCreatorImpl().getService(), this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; it is handed to each chrome client created for a video block.
        mLoadingView = inflater.inflate(R.layout.view_loading_video, null);

        binding = DataBindingUtil.inflate(inflater, R.layout.custom_page, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentView.setOnRefreshListener(this);

        // Loading starts here rather than in onCreate because the presenter calls
        // showIntermittentProgress at once, and that touches binding, which exists only after
        // onCreateView.
        userActionListener.loadCustomPage(mCustomPageId);
    }


    @Override
    public void setData(ArrayList<AbstractType> data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Existing views are removed before the old web views are destroyed. destroyWebViews still
        // detaches any web view that has a parent, then clears the list, so the new page starts
        // with none tracked.
        binding.container.removeAllViews();
        destroyWebViews();
        fillContent(inflater, binding.container, data);
    }

    private void destroyWebViews() {
        for (WebView webView : mWebViews) {
            ViewGroup webParent = (ViewGroup) webView.getParent();
            if (webParent != null) webParent.removeView(webView);
            // Each web view is detached from its parent before destroy() is called on it.
            webView.destroy();
        }
        mWebViews.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Web views resume after the fragment has resumed.
        for (WebView webView : mWebViews) webView.onResume();
    }

    @Override
    public void onPause() {
        // Web views are paused before the fragment's own pause runs.
        for (WebView webView : mWebViews) webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Web views are destroyed while the view hierarchy still exists, before super tears it
        // down.
        destroyWebViews();
        super.onDestroyView();
    }

    @Override
    public void showIntermittentProgress(boolean active) {
        // While active, the content is hidden, the loading view is shown and swipe-to-refresh is
        // disabled. The error view is hidden in both states, so showError has to come after the
        // false call, which is the order the presenter uses.
        binding.container.setVisibility(active ? View.GONE : View.VISIBLE);
        binding.loadingView.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
        binding.errorView.setVisibility(View.GONE);
        binding.contentView.setEnabled(!active);
    }

    @Override
    public void showError() {
        // Only reveals the error text; container visibility stays as showIntermittentProgress left
        // it.
        binding.errorView.setText(getString(R.string.error_custom_page));
        binding.errorView.setVisibility(View.VISIBLE);
    }

    private void fillContent(LayoutInflater inflater, ViewGroup parent, ArrayList<AbstractType> data) {
        // A null list leaves the container empty, and a block of a type not matched below adds
        // nothing.
        if (data != null) {
            for (AbstractType<?> aData : data) {
                View componentView = null;

                // Read before this block is added, so it is true only for the first view actually
                // placed, not for the first list entry.
                boolean isFirstView = parent.getChildCount() == 0;
                boolean noTopMargin = false;

                if (aData instanceof HeadingType)
                    componentView = buildComponentView(inflater, parent, (HeadingType) aData);
                else if (aData instanceof ImageType) {
                    noTopMargin = true;
                    componentView = buildComponentView(inflater, parent, (ImageType) aData);
                } else if (aData instanceof ListType)
                    componentView = buildComponentView(inflater, parent, (ListType) aData);
                else if (aData instanceof QuoteType) {
                    componentView = buildComponentView(inflater, parent, (QuoteType) aData);
                } else if (aData instanceof TextType) {
                    componentView = buildComponentView(inflater, parent, (TextType) aData);
                } else if (aData instanceof VideoType) {
                    noTopMargin = true;
                    componentView = buildComponentView(inflater, parent, (VideoType) aData);
                }

                if (componentView != null) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) componentView.getLayoutParams();
                    // An image or video placed first gets no top margin; every other view gets
                    // 10dp, for example 20px at a density of 2. The cast assumes the parent
                    // produces LinearLayout params for views inflated against it.
                    if (noTopMargin && isFirstView) {
                        lp.topMargin = 0;
                    } else {
                        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                        lp.topMargin = margin;
                    }
                    parent.addView(componentView, lp);
                }
            }
        }
    }

    private View buildComponentView(LayoutInflater inflater, ViewGroup parent, HeadingType data) {
        final TextView view = (TextView) inflater.inflate(R.layout.custom_page_heading, parent, false);
        String markdown = data.getData().getText();
        // Paragraph tags are stripped from the converted HTML, so Html.fromHtml adds no paragraph
        // breaks around the heading line.
        String html = mConverter.markdownToHtml(markdown.trim()).replaceAll("<p>", "").replaceAll("</p>", "");
        view.setText(Html.fromHtml(html));
        // LinkMovementMethod makes links in the rendered HTML clickable.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        enableTextSelection(view);
        return view;
    }

    private View buildComponentView(LayoutInflater inflater, ViewGroup parent, ImageType data) {
        final String imageUrl = data.getData().getFile().getUrl();
        // This local binding is the image item's, not the fragment's field of the same name.
        CustomPageImageBinding binding = CustomPageImageBinding.inflate(inflater, parent, false);
        Glide.with(parent.getContext()).load(imageUrl).into(binding.imageView);
        View view = binding.getRoot();
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer receives a one-element list holding only this image's URL, under the
                // "pictures" extra.
                ArrayList<Picture> pics = new ArrayList<>();
                pics.add(new Picture(imageUrl));

                Intent i = new Intent(v.getContext(), PictureViewActivity.class);
                i.putExtra("pictures", pics);
                startActivity(i);
            }
        });
        return view;
    }

    private View buildComponentView(LayoutInflater inflater, ViewGroup parent, ListType data) {
        final TextView textView = (TextView) inflater.inflate(R.layout.custom_page_list, parent, false);

        String markdown = data.getData().getText();

        String html = mConverter.markdownToHtml(markdown);

        // Rebuilds the list as bulleted lines. For "<ul>\n<li>A</li>\n<li>B</li>\n</ul>" the ul
        // tags go, and each li line becomes "• A" or "• B"; the dot does not cross newlines, so
        // items match one at a time. After trimming, the newlines become br tags, giving "• A<br>•
        // B".
        html = html.replaceAll("<ul>", "");
        html = html.replaceAll("</ul>", "");
        html = html.replaceAll("(<li>(.+)</li>)", "\u2022 $2");
        html = html.trim().replaceAll("\\n", "<br>");

        textView.setText(Html.fromHtml(html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        enableTextSelection(textView);
        return textView;
    }

    private View buildComponentView(LayoutInflater inflater, ViewGroup parent, QuoteType data) {
        final View view = inflater.inflate(R.layout.custom_page_quote, parent, false);

        String markdown = data.getData().getText();

        // Every "> " marker is removed before conversion, wherever it occurs in the text; the cite
        // below is set as plain text.
        markdown = markdown.replaceAll("> ", "");
        markdown = markdown.trim();
        String html = mConverter.markdownToHtml(markdown);

        TextView text = view.findViewById(R.id.text);
        text.setText(Html.fromHtml(html.replaceAll("<p>", "").replaceAll("</p>", "")));
        text.setMovementMethod(LinkMovementMethod.getInstance());
        enableTextSelection(text);

        TextView cite = view.findViewById(R.id.cite);
        cite.setText(data.getData().getCite().trim());
        enableTextSelection(cite);

        return view;
    }

    private View buildComponentView(LayoutInflater inflater, ViewGroup parent, TextType data) {
        final TextView view = (TextView) inflater.inflate(R.layout.custom_page_text, parent, false);

        String markdown = data.getData().getText();
        markdown = mConverter.markdownToHtml(markdown.trim());
        // Each paragraph becomes its text plus two newlines, runs of newlines collapse to exactly
        // two, and then newlines become br tags. For example, "<p>a</p>\n<p>b</p>\n" gives
        // "a\n\n\nb\n\n\n", which trimming and collapsing turn into "a\n\nb" and then
        // "a<br><br>b".
        markdown = markdown.replaceAll("(<p>(.+)</p>)", "$2\n\n").trim().replaceAll("(\\n){2,}", "\n\n");
        markdown = markdown.replaceAll("\\n", "<br>");
        enableTextSelection(view);
        view.setText(Html.fromHtml(markdown));
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setLinkTextColor(Color.BLUE);
        return view;
    }

    private void enableTextSelection(TextView view) {
        // Makes the text selectable and focusable, including in touch mode; the heading, list,
        // quote and text builders all use it.
        view.setTextIsSelectable(true);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
    }



    /**
     * Fills in embed info only when the server sent none. A YouTube source gets a 480x270 iframe
     * and a Vimeo source a 1920x1080 one, both built from the URL-encoded remote id and matched
     * case-insensitively. Any other source stays null, which makes the video block show its
     * placeholder; existing info is never replaced.
     */
    private void createFakeVideoInfoIfNeeded(Video video) {
        // Cheat a bit and fake our own videoInfo
        if (video.getVideoInfo() == null) {
            VideoInfo videoInfo = null;

            // Youtube
            if ("youtube".equalsIgnoreCase(video.getSource())) {
                videoInfo = new VideoInfo();
                videoInfo.setWidth(480);
                videoInfo.setHeight(270);
                videoInfo.setHtml("<iframe width=\"480\" height=\"270\" src=\"https://www.youtube.com/embed/" + Uri.encode(String.valueOf(video.getRemoteId())) + "?feature=oembed\" frameborder=\"0\" allowfullscreen></iframe>");
            } else if ("vimeo".equalsIgnoreCase(video.getSource())) {
                videoInfo = new VideoInfo();
                videoInfo.setWidth(1920);
                videoInfo.setHeight(1080);
                videoInfo.setHtml("<iframe src=\"https://player.vimeo.com/video/" + Uri.encode(String.valueOf(video.getRemoteId())) + "\" width=\"1920\" height=\"1080\" frameborder=\"0\" webkitallowfullscreen mozallowfullscreen allowfullscreen></iframe>");
            }

            video.setVideoInfo(videoInfo);
        }
    }

    private View buildComponentView(LayoutInflater inflater, ViewGroup parent, VideoType data) {
        final View rootView = inflater.inflate(R.layout.custom_page_video, parent, false);

        final View placeholder = rootView.findViewById(R.id.placeholder);
        // The placeholder starts hidden and is shown only when there is no embed info, or when
        // there is no network as the page starts.
        placeholder.setVisibility(View.GONE);

        final ProgressBar progressBar = rootView.findViewById(R.id.progressBar);

        final VideoEnabledWebView webView = rootView.findViewById(R.id.webView);

        Video video = data.getData();

        createFakeVideoInfoIfNeeded(video);

        VideoInfo videoInfo = video.getVideoInfo();

        if (videoInfo != null) {
            // A new chrome client is created per video and stored in mWebChromeClient, replacing
            // any earlier one held in that field.
            mWebChromeClient = new VideoEnabledWebChromeClient(binding.nonVideoLayout, binding.videoLayout, mLoadingView, webView);
            mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                @Override
                public void toggledFullscreen(boolean fullscreen) {
                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                    // Entering fullscreen locks the activity to landscape and hides the action
                    // bar; leaving it locks portrait and shows the bar again. Nothing happens
                    // unless the host is a BaseRootActivity.
                    if (activity instanceof BaseRootActivity) {
                        ActionBar bar = activity.getSupportActionBar();

                        if (fullscreen) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            bar.hide();
                        } else {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            bar.show();
                        }
                    }
                }
            });
            webView.setWebChromeClient(mWebChromeClient);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the web view from loading a navigated URL itself, and
                    // nothing here opens that URL elsewhere.
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    // Runs on every page start: if a YouTube or Vimeo URL starts loading while
                    // Util reports no network, the placeholder replaces the web view.
                    if ((url.contains("youtube") || url.contains("vimeo")) && !Util.isNetworkAvailable()) {
                        progressBar.setVisibility(View.GONE);
                        placeholder.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                    }

                }
            });

            // Fixed user agent string sent by this web view.
            String ua = "Android Mozilla/5.0 AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";
            webView.getSettings().setUserAgentString(ua);

            // Need some specific settings when using viewport meta tag
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);

            // Disable zoom
            webView.getSettings().setSupportZoom(false);

            // JavaScript is required
            webView.getSettings().setJavaScriptEnabled(true);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Can't use deprecated method after 4.3...
                webView.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
                webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            }

            // Scales the embed to the screen width while keeping its aspect ratio. On a
            // 1080px-wide screen, a 480x270 YouTube frame gives a factor of 2.25 and a height of
            // ceil(607.5) = 608. The iframe's quoted numeric width and height attributes are
            // rewritten to 1080 and 608, and the web view is sized to match.
            float viewWidth = getResources().getDisplayMetrics().widthPixels;
            float videoWidth = videoInfo.getWidth();
            float factor = viewWidth / videoWidth;
            int h = (int) Math.ceil(videoInfo.getHeight() * factor);
            String html = videoInfo.getHtml();
            html = html.replaceAll("width=(\"|')(\\d+)(\"|')", "width=\"" + (int) viewWidth+ "\"");
            html = html.replaceAll("height=(\"|')(\\d+)(\"|')", "height=\"" + h + "\"");
            ViewGroup.LayoutParams lp = webView.getLayoutParams();
            lp.width = (int) viewWidth;
            lp.height = h;
            webView.setLayoutParams(lp);

            // The page is loaded from a string with an http YouTube base URL, so the document has
            // that origin rather than a blank one.
            webView.loadDataWithBaseURL("http://www.youtube.com", VIDEO_HTML.replace("{VIDEO_TAG}", html), "text/html", null, null);

            // Keep track of the created web views
            mWebViews.add(webView);

        } else {
            // Without embed info, the block shows only the placeholder and its web view is not
            // tracked.
            progressBar.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; the loading view shown by the presenter's progress
        // call marks the reload instead.
        binding.contentView.setRefreshing(false);
        userActionListener.refresh(mCustomPageId);
    }
}

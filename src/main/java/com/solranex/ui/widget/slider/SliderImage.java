/*
 * An image slider that fills the screen width with a 640:480 height, pages through slider items
 * endlessly and shows one dot per real item. setData wraps a new SliderAdapter in an
 * InfinitePagerAdapter, attaches it to the bound pager and rebuilds the dots; empty or null data
 * hides the slider instead. A tap on a page comes back through onSliderItemClicked, which turns
 * the item's link into a detail intent and starts it only when some app can handle it.
 */
package com.solranex.ui.widget.slider;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.solranex.R;
import com.solranex.databinding.SliderItemViewBinding;
import com.solranex.databinding.SliderViewBinding;
import com.solranex.model.SliderItem;
import com.solranex.util.IntentUtil;

import java.util.ArrayList;

public class SliderImage extends FrameLayout implements ViewPager.OnPageChangeListener, OnSliderItemClickListener {

    private InfinitePagerAdapter mAdapter;
    private SliderViewBinding binding;
    private ImageView[] mDots;
    private int mHeight;

    public SliderImage(Context context) {
        this(context, null);
    }

    public SliderImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderImage(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so it can be added below with explicit screen-based layout
        // params.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.slider_view, this, false);

        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        final ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
        lp.width = metrics.widthPixels;
        // The height keeps a 640:480 ratio to the screen width and is rounded up. Example: 1080
        // gives 810, and 1001 gives 750.75, which becomes 751. SliderAdapter uses the same value
        // for every page.
        mHeight = (int) Math.ceil(metrics.widthPixels * 480 / 640f);
        lp.height = mHeight;
        addView(binding.getRoot(), lp);
    }

    /**
     * Returns the wrapping adapter's count, not the real item count used for the dots; 0 until
     * setData has been given data.
     */
    public int getSize() {
        if (mAdapter != null) {
            return mAdapter.getCount();
        }
        return 0;
    }

    public void setData(ArrayList<SliderItem> data) {
        if (data != null && !data.isEmpty()) {
            this.binding.getRoot().setVisibility(View.VISIBLE);

            // Each call builds a new adapter around the new list.
            final SliderAdapter adapter = new SliderAdapter(this, data, mHeight);
            mAdapter = new InfinitePagerAdapter(adapter);
            // Drops page views left in the pager by a previous adapter before the new one is set.
            binding.pager.removeAllViews();
            binding.pager.setAdapter(mAdapter);
            setUiPagerViewController();
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    private void setUiPagerViewController() {
        // Dots follow the real item count, not the wrapped adapter's count.
        final int dotsCount = mAdapter.getRealCount();
        mDots = new ImageView[dotsCount];
        final int margin = getResources().getDimensionPixelSize(R.dimen.slider_dot_spacing);
        binding.viewPagerCountDots.removeAllViews();
        for (int i = 0; i < dotsCount; i++) {
            mDots[i] = new ImageView(getContext());
            mDots[i].setImageResource(R.drawable.nonselecteditem_dot);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewPager.LayoutParams.WRAP_CONTENT, ViewPager.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            binding.viewPagerCountDots.addView(mDots[i], params);
        }
        mDots[0].setImageResource(R.drawable.selecteditem_dot);
        binding.pager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        final int count = mAdapter.getRealCount();
        for (int j = 0; j < count; j++) {
            mDots[j].setImageResource(R.drawable.nonselecteditem_dot);
        }
        // Example with four items: page 10 gives 10 % 4 = 2, so the third dot is highlighted.
        final int n = i % count;
        mDots[n].setImageResource(R.drawable.selecteditem_dot);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onSliderItemClicked(SliderItem item) {
        final String link = item.getLink();
        if (TextUtils.isEmpty(link)) {
            return;
        }

        final String[] parts = link.split("_");
        if (parts.length != 2) {
            return;
        }

        final Context ctx = getContext();
        // The action is the package name followed by ".detail".
        final Intent intent = new Intent(getContext().getPackageName() + ".detail");
        final Uri uri = new Uri.Builder().scheme("x-detail")
                .authority(parts[0])
                .appendPath(parts[1])
                .build();
        intent.setData(uri);

        // The launch is skipped when IntentUtil reports that no app handles this intent.
        if (!IntentUtil.hasApplicationToHandleIntent(ctx, intent)) {
            return;
        }

        // The new activity is revealed from the pager's full bounds.
        final ActivityOptionsCompat opts = ActivityOptionsCompat.makeClipRevealAnimation(binding.pager, 0, 0,
                binding.pager.getWidth(), binding.pager.getHeight());
        ActivityCompat.startActivity(ctx, intent, opts.toBundle());
    }

    /**
     * Builds one bound page per slider item. The returned root view is also the page key, so
     * isViewFromObject compares the two and destroyItem removes that view. Clicks go back to the
     * listener with the item that was bound.
     */
    private static class SliderAdapter extends PagerAdapter {

        final OnSliderItemClickListener mListener;
        final ArrayList<SliderItem> mItems;
        final int mHeight;

        SliderAdapter(OnSliderItemClickListener listener, ArrayList<SliderItem> data, int height) {
            this.mListener = listener;
            this.mItems = data;
            this.mHeight = height;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final SliderItem item = mItems.get(position);
            // Inflating with the container as parent, but not attached, gives the root layout
            // params, and setHeightToView needs them.
            final SliderItemViewBinding binding = SliderItemViewBinding.inflate(LayoutInflater.from(container.getContext()), container, false);

            binding.setItem(item);
            binding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onSliderItemClicked(item);
                }
            });

            final View view = binding.getRoot();
            // Both the page root and its image get the slider height, so every page matches the
            // pager's computed height.
            setHeightToView(mHeight, view);
            setHeightToView(mHeight, binding.image);
            container.addView(view);
            return view;
        }

        private void setHeightToView(int mHeight, View view) {
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = mHeight;
            view.setLayoutParams(lp);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }
}

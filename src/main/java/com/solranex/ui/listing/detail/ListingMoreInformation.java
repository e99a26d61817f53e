/*
 * Shows a listing's extra information screen. The listing arrives as a parcelable intent extra and
 * is handed to a data-binding layout together with a Handlers instance, and its extra fields fill
 * a divided RecyclerView. Handlers serves the layout's gestures: a long press copies a value to
 * the clipboard, and a download click enqueues the file with DownloadManager and registers a
 * completion receiver kept in mDownloadReceiver. When that broadcast arrives, the download row is
 * relabelled and its click is rebound to look up the finished download and open it in another app.
 * onDestroy unregisters whatever receiver is still held.
 */
package com.solranex.ui.listing.detail;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.solranex.NavigationHelper;
import com.solranex.R;
import com.solranex.databinding.ActListingMoreInfoBinding;
import com.solranex.databinding.ExtraFieldItemViewBinding;
import com.solranex.model.ExtraField;
import com.solranex.model.module.Listing;
import com.solranex.ui.widget.DividerItemDecoration;
import com.solranex.util.IntentUtil;

import java.io.File;
import java.util.List;

public class ListingMoreInformation extends AppCompatActivity {
    /**
     * Intent extra key under which callers put the Listing parcelable that onCreate reads.
     */
    public static final String EXTRA_LISTING = "listing";
    ActListingMoreInfoBinding binding;
    private NavigationHelper mNavHelper;
    /**
     * Receiver for the latest download's completion broadcast. It is null until the first download
     * click and is replaced on each later one.
     */
    private BroadcastReceiver mDownloadReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_listing_more_info);
        mNavHelper = new NavigationHelper(this);

        Listing listing = getIntent().getParcelableExtra(EXTRA_LISTING);
        binding.setListing(listing);
        binding.setHandlers(new Handlers());

        // With no listing extra, the layout still binds with a null listing, but the title, up
        // button and extra-field list are left unset.
        if (null != listing) {
            setTitle(listing.getTitle());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // The extra-field list may be null; the adapter then reports zero items instead of
            // failing.
            final ListingMoreInformation.ExtraFieldsAdapter adapter = new ListingMoreInformation.ExtraFieldsAdapter(listing.getExtraFields());
            RecyclerView recyclerView = findViewById(R.id.additional_information);
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
        }
    }

    public void onClickToCall(View view) {
        Intent intent = IntentUtil.dial(this, binding.getListing().getPhone());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering only when a download was started matters, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        if (null != mDownloadReceiver) unregisterReceiver(mDownloadReceiver);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit uses the slide-right animation instead of the
        // default transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation helper gets the first chance at the item, for example the up arrow; items
        // it does not handle fall through to the platform.
        return mNavHelper.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    private static final class ExtraFieldViewHolder extends RecyclerView.ViewHolder {
        final ExtraFieldItemViewBinding binding;

        private ExtraFieldViewHolder(ExtraFieldItemViewBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    private static final class ExtraFieldsAdapter extends RecyclerView.Adapter<ExtraFieldViewHolder> {
        private final List<ExtraField> mDataSet;

        private ExtraFieldsAdapter(List<ExtraField> dataSet) {
            mDataSet = dataSet;
        }

        @Override
        public ExtraFieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ExtraFieldViewHolder(ExtraFieldItemViewBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(ExtraFieldViewHolder holder, int position) {
            // executePendingBindings applies the new field at once, so a recycled row never shows
            // the previous field's values for a frame.
            holder.binding.setExtraField(mDataSet.get(position));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return null != mDataSet ? mDataSet.size() : 0;
        }
    }

    public class Handlers {
        @SuppressWarnings("deprecation")
        public boolean onLongClickToClipBoard(View view, String value) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                //noinspection deprecation
                clipboard.setText(value);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The label only describes the clip; the copied payload is value as plain text.
                ClipData clip = ClipData.newPlainText("Copied Text", value);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(ListingMoreInformation.this, getString(R.string.copied_text), Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        public void onClickDownloadFile(View view, String url) {
            final Uri uri = Uri.parse(url);
            DownloadManager dm = ((DownloadManager) view.getContext().getSystemService(Context.DOWNLOAD_SERVICE));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The MIME type is derived from the URL's extension and may be null when the extension
            // is unknown.
            request.setMimeType(getMimeType(uri.toString()));
            request.allowScanningByMediaScanner();
            // The system notification stays visible while downloading and remains after the
            // download completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file goes into this app's external files Downloads directory, saved under the
            // app name as its subpath.
            request.setDestinationInExternalFilesDir(ListingMoreInformation.this, Environment.DIRECTORY_DOWNLOADS, view.getContext().getString(R.string.app_name));
            dm.enqueue(request);

            // Each click replaces the previous receiver, and onDestroy unregisters the last one. On
            // the completion broadcast it relabels the row as "open" and rebinds the row's click to
            // open that download.
            if (null != mDownloadReceiver) unregisterReceiver(mDownloadReceiver);
            registerReceiver(mDownloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    binding.file.setText(getString(R.string.open_file));
                    binding.downloadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The intent here is the completion broadcast captured when it
                            // arrived, so the click opens the download that broadcast named.
                            String action = intent.getAction();
                            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                                // The id defaults to 0 when the broadcast carries no id extra.
                                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                                openDownloadedAttachment(context, downloadId);
                            }
                        }
                    });
                }
            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }

        private String getMimeType(String url) {
            String type = null;
            // For example, a URL ending in report.pdf gives the extension pdf, which the platform
            // map resolves to application/pdf; an unknown extension yields null.
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (extension != null) {
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                type = mime.getMimeTypeFromExtension(extension);
            }
            return type;
        }

        private void openDownloadedAttachment(final Context context, final long downloadId) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            // Queries the download by its id. An empty cursor means no such download exists, and
            // then nothing opens.
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                // Only a successful download with a local URI is opened; pending or failed
                // downloads are ignored without a message.
                if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL && downloadLocalUri != null) {
                    openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
                }
            }
            // The cursor is closed whether or not a row was found, so the query does not leak it.
            cursor.close();
        }

        private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
            if (attachmentUri != null) {
                // Get Content Uri.
                if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                    // FileUri - Convert it to contentUri.
                    File file = new File(attachmentUri.getPath());
                    // Newer Android versions throw when a file URI is passed to another app, so
                    // the URI is wrapped as a content URI through the FileProvider whose authority
                    // is the package name plus .file_provider; getUriForFile throws if no provider
                    // with that authority is configured.
                    attachmentUri = FileProvider.getUriForFile(ListingMoreInformation.this, getPackageName() + ".file_provider", file);
                }

                Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
                openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
                // Grants the receiving app temporary read access to the content URI.
                openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(openAttachmentIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, context.getString(R.string.unable_to_open_file),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}

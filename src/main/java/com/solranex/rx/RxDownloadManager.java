/*
 * Wraps the platform DownloadManager as a reactive status stream. download enqueues a request only
 * when no pending, paused or running download already exists for the same URI string, then returns
 * getStatus for that URI. Each subscription to the status stream runs a StatusPublisher loop on
 * the subscribing thread. The loop queries DownloadManager repeatedly and emits a Status (flag
 * plus percent) until the download succeeds, fails or disappears, or until the subscriber cancels.
 * One lazily created instance holds the DownloadManager and a weak reference to the application
 * context.
 */
package com.solranex.rx;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Publishes the status of a download
 */
public class RxDownloadManager {

    /** @see DownloadManager#STATUS_PENDING */
    public static final int FLAG_PENDING = 0x100;

    /** @see DownloadManager#STATUS_RUNNING */
    public static final int FLAG_RUNNING = 0x200;

    /** @see DownloadManager#STATUS_PAUSED */
    public static final int FLAG_PAUSED  = 0x400;

    /**
     * Source-only marker for int values built from the FLAG_ constants; flag=true allows them to
     * be combined with bitwise OR.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag=true, value={ FLAG_PENDING, FLAG_RUNNING, FLAG_PAUSED })
    @interface Flag {}

    /**
     * Non-static so each publisher can call the outer instance's query methods.
     */
    private class StatusPublisher implements Publisher<Status> {

        private final Uri mUri;

        StatusPublisher(Uri uri) {
            mUri = uri;
        }

        @Override
        public void subscribe(Subscriber<? super Status> s) {
            // Shared between the Subscription and the polling loop below; cancel() sets it, and
            // the loop checks it before every emission.
            final AtomicBoolean cancelled = new AtomicBoolean();
            s.onSubscribe(new Subscription() {
                @Override
                public void request(long n) {}

                @Override
                public void cancel() {
                    cancelled.set(true);
                }
            });
            // With no active download at subscribe time, the stream completes at once without
            // emitting, for example when the download already finished.
            if (hasDownloadPendingPausedOrRunningForUri(mUri)) {
                boolean isDownloading = true;
                // Each pass runs a fresh query and emits one Status, with no pause between passes;
                // the loop stops after a terminal exception or once cancel() has been called.
                while(isDownloading && !cancelled.get()) {
                    try {
                        s.onNext(getStatusFromUri(mUri));
                    } catch (RxDownloadManager.DownloadFailException e) {
                        // A failed download ends the stream with an error carrying
                        // DownloadFailException.
                        s.onError(e);
                        isDownloading = false;
                    } catch (RxDownloadManager.DownloadCompleteException
                            | RxDownloadManager.UriNotFoundException e) {
                        // Success and a vanished row are both treated as normal completion.
                        s.onComplete();
                        isDownloading = false;
                    }
                }
            } else {
                s.onComplete();
            }
        }
    }

    /** Ends observing the progress **/
    public static class DownloadCompleteException extends Exception {}

    /** Abruptly ends observing because the download failed **/
    public static class DownloadFailException extends Exception {}

    /** Abruptly ends observing because uri was not found **/
    public static class UriNotFoundException extends Exception {}

    private final DownloadManager mManager;
    private final WeakReference<Context> mContextRef;
    /**
     * Created by the first getInstance call and returned unchanged afterwards.
     */
    private static RxDownloadManager instance;

    /**
     * One snapshot of a download: flag is one of the FLAG_ constants and progress is a percentage
     * from 0 to 100.
     */
    public static class Status {
        public final int flag, progress;

        Status(int flag, long bytesDownloadedSoFar, long totalSizeBytes) {
            this.flag = flag;
            // Rounds up, so 1 of 3 bytes gives 33.33 and then 34; a zero or negative total gives 0
            // rather than dividing by it.
            this.progress = totalSizeBytes > 0
                    ? (int) Math.ceil(((double) bytesDownloadedSoFar / totalSizeBytes) * 100d) : 0;
        }
    }

    private RxDownloadManager(@NonNull final Context context) {
        // The passed context is used only to fetch the system service; just the application
        // context is kept, weakly referenced.
        mManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        mContextRef = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * After the first call the context argument is ignored and the existing instance is returned.
     */
    public static RxDownloadManager getInstance(Context context) {
        if (null == instance) {
            instance = new RxDownloadManager(context);
        }
        return instance;
    }

    /**
     * Downloads a file
     * @param uri Uri of the file
     * @param filename Filename to be saved as
     */
    public Observable<RxDownloadManager.Status> download(@NonNull Uri uri,
                                                         @NonNull String filename) {

        // If a matching download is already active, no second request is queued and the caller
        // observes the existing one.
        if (false == hasDownloadPendingPausedOrRunningForUri(uri)) {

            DownloadManager.Request request = new DownloadManager.Request(uri)
                .setVisibleInDownloadsUi(true)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(mContextRef.get(), Environment.DIRECTORY_DOWNLOADS, filename);

            mManager.enqueue(request);
        }

        // Returned in both cases, so callers always get a stream for this URI.
        return getStatus(uri);
    }

    /**
     * Observes progress on downloaded file
     * @param uri Uri of the file
     */
    public Observable<RxDownloadManager.Status> getStatus(Uri uri) {
        // Each subscription creates no shared state beyond the singleton; every subscriber starts
        // its own blocking polling loop.
        return Flowable.fromPublisher(new StatusPublisher(uri)).toObservable();
    }

    /**
     * Checks if there is a download pending, paused or running at the moment
     * @param uri Uri of the file
     * @return TRUE if a download for the file is in queue, otherwise FALSE
     */
    public boolean hasDownloadPendingPausedOrRunningForUri(@NonNull Uri uri) {
        // The DownloadManager status constants are bit flags, so OR-ing them selects rows in any
        // of the three states.
        DownloadManager.Query query = new DownloadManager.Query()
            .setFilterByStatus(DownloadManager.STATUS_PENDING
                | DownloadManager.STATUS_PAUSED
                | DownloadManager.STATUS_RUNNING);

        Cursor cursor = mManager.query(query);

        try {
            // Linear scan comparing the row's URI column with uri.toString() exactly; the first
            // match returns true.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                String columnUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                if (columnUri.equals(uri.toString())) {
                    return true;
                }
            }
            return false;
        } finally {
            // Runs on both return paths, so the cursor is closed whether or not a match was found.
            cursor.close();
        }
    }

    /** Checks for the status of a URI */
    @NonNull
    @WorkerThread
    private Status getStatusFromUri(@NonNull Uri uri)
            throws DownloadFailException, DownloadCompleteException, UriNotFoundException {
        // No status filter, so finished and failed rows are found too and can raise the terminal
        // exceptions.
        DownloadManager.Query query = new DownloadManager.Query();
        Cursor cursor = mManager.query(query);

        int columnStatus;
        int columnTotalSizeBytes;
        int columnBytesDownloadedSoFar;
        int columnUri;

        try {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                columnUri = cursor.getColumnIndex(DownloadManager.COLUMN_URI);
                String docUri = cursor.getString(columnUri);

                // The first row in cursor order with this URI decides the result, even if several
                // rows share it.
                if (docUri.equals(uri.toString())) {

                    // get download status
                    columnStatus = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(columnStatus);

                    // calculate progress of download
                    columnBytesDownloadedSoFar = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    columnTotalSizeBytes = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    long downloaded = cursor.getLong(columnBytesDownloadedSoFar);
                    long totalSizeBytes = cursor.getLong(columnTotalSizeBytes);

                    // Any status value not handled by the switch is reported as pending.
                    int flag = FLAG_PENDING;

                    switch (status) {
                        case DownloadManager.STATUS_PAUSED:
                            flag = FLAG_PAUSED;
                            break;
                        case DownloadManager.STATUS_PENDING:
                            flag = FLAG_PENDING;
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            flag = FLAG_RUNNING;
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            throw new DownloadCompleteException();
                        case DownloadManager.STATUS_FAILED:
                            throw new DownloadFailException();
                    }

                    return new Status(flag, downloaded, totalSizeBytes);
                }
            }

            // Reached when no row has this URI, for example after the download entry was removed;
            // the publisher treats this as completion.
            throw new UriNotFoundException();
        } finally {
            cursor.close();
        }
    }
}

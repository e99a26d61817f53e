/*
 * Exposes one process-wide Espresso IdlingResource: code raises the count before work starts and
 * lowers it when the work ends. Espresso polls isIdleNow and registers the callback that decrement
 * fires on reaching 0. Each increment needs its own decrement, because extra decrements at 0 are
 * dropped.
 */
package com.solranex.util;

import android.support.test.espresso.IdlingResource;

/**
 * Counts the requests in flight so that tests can wait for them. The app is idle when the count is
 * 0; the count never goes below 0.
 */
public final class TestUtil {

    private static final CountingResource RESOURCE = new CountingResource();

    private TestUtil() {
    }

    public static void increment() {
        RESOURCE.increment();
    }

    public static void decrement() {
        RESOURCE.decrement();
    }

    public static IdlingResource getIdlingResource() {
        return RESOURCE;
    }

    private static final class CountingResource implements IdlingResource {

        /**
         * Read and written only under the instance lock. The callback is volatile instead, since
         * it is read outside the lock.
         */
        private int mCount;
        private volatile ResourceCallback mCallback;

        synchronized void increment() {
            mCount++;
        }

        void decrement() {
            final boolean idle;
            synchronized (this) {
                if (mCount == 0) {
                    return;
                }
                mCount--;
                idle = mCount == 0;
            }
            // The callback is copied to a local and called after the lock is released, so
            // Espresso's handler never runs while this resource is locked.
            final ResourceCallback callback = mCallback;
            if (idle && callback != null) {
                callback.onTransitionToIdle();
            }
        }

        @Override
        public String getName() {
            return TestUtil.class.getName();
        }

        @Override
        public synchronized boolean isIdleNow() {
            return mCount == 0;
        }

        @Override
        public void registerIdleTransitionCallback(ResourceCallback callback) {
            mCallback = callback;
        }
    }
}

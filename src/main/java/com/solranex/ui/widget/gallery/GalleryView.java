/*
 * A full-size picture pager with a row of page dots near the bottom; a single tap opens
 * PictureViewActivity with the whole picture list and the current pager position. setPictures
 * refills the one shared adapter, rebuilds the dots and registers this view as the page listener.
 * onPageSelected maps the pager's position onto a dot with a modulo. The pager is an
 * InfiniteViewPager, so its positions are not limited to the number of dots.
 */
package com.solranex.ui.widget.gallery;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.solranex.PictureViewActivity;
import com.solranex.R;
import com.solranex.model.Picture;

import java.util.ArrayList;
import java.util.Collection;

public class GalleryView extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * One adapter is created for the view's lifetime; setPictures clears and refills it instead of
     * replacing it.
     */
    private final GalleryAdapter mAdapter = new GalleryAdapter();

    private ViewPager mPager;
    private LinearLayout mPagerIndicator;
    private ImageView[] mDots;

    public GalleryView(Context context) {
        this(context, null);
    }

    public GalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The gesture detector separates a tap from a swipe, and onSingleTapConfirmed fires only
        // once the tap cannot become a double tap.
        final GestureDetectorCompat mGesture = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // mPager is read when the tap happens; it is assigned below, before the pager can
                // receive any touch.
                openGalleryView(mPager.getCurrentItem());
                return true;
            }
        });

        mPager = new InfiniteViewPager(context);
        mPager.setAdapter(mAdapter);
        mPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When the detector reports the event as handled, the pager's own touch handling
                // is skipped for that event; otherwise the pager still receives it and can swipe.
                return mGesture.onTouchEvent(event);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The RelativeLayout spans the full width at the bottom, so the dot row inside it can be
        // centred horizontally.
        final RelativeLayout pageIndicator = new RelativeLayout(context);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        addView(pageIndicator, params);

        mPagerIndicator = new LinearLayout(context);
        mPagerIndicator.setGravity(Gravity.CENTER);
        mPagerIndicator.setOrientation(LinearLayout.HORIZONTAL);
        final RelativeLayout.LayoutParams paramsIndicator = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsIndicator.addRule(RelativeLayout.CENTER_IN_PARENT);
        pageIndicator.addView(mPagerIndicator, paramsIndicator);
    }

    private void openGalleryView(int currentItem) {
        final ArrayList<Picture> pictures = mAdapter.getPictures();
        // Without pictures there is nothing to show, so no activity is started.
        if (pictures == null || pictures.isEmpty()) {
            return;
        }

        final Intent intent = new Intent(getContext(), PictureViewActivity.class);
        // A Parcel writes the list item by item, so each Picture is parcelled and
        // PictureViewActivity reads the list back with getParcelableArrayListExtra.
        intent.putExtra("pictures", pictures);
        // The raw pager position is passed as the index.
        intent.putExtra("index", currentItem);
        getContext().startActivity(intent);
    }

    public void setPictures(Collection<Picture> pictures) {
        // Clear then add replaces the previous pictures instead of appending to them.
        mAdapter.clear();
        mAdapter.addItems(pictures);
        setUpPagerViewController();
    }

    private void setUpPagerViewController() {
        final int dotsCount = mAdapter.getCount();
        // The indicator row is always cleared; dots are built only for two or more pictures.
        mPagerIndicator.removeAllViews();
        if (dotsCount > 1) {
            mDots = new ImageView[dotsCount];
            final int margin = getResources().getDimensionPixelSize(R.dimen.slider_dot_spacing);
            for (int i = 0; i < dotsCount; i++) {
                mDots[i] = new ImageView(getContext());
                mDots[i].setImageResource(R.drawable.nonselecteditem_dot);
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, 0, margin, 0);
                mPagerIndicator.addView(mDots[i], params);
            }
            // The first dot starts selected to match the pager's first page.
            mDots[0].setImageResource(R.drawable.selecteditem_dot);
        }
        // Removing before adding keeps repeated setPictures calls from registering this listener
        // more than once.
        mPager.removeOnPageChangeListener(this);
        mPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Every dot is reset before one is selected. Example with three pictures: page 7 gives 7 %
        // 3 = 1, so the second dot is highlighted.
        final int count = mAdapter.getCount();
        for (int j = 0; j < count; j++) {
            mDots[j].setImageResource(R.drawable.nonselecteditem_dot);
        }
        final int n = i % count;
        mDots[n].setImageResource(R.drawable.selecteditem_dot);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}

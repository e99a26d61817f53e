// Stand-in for InfiniteViewPager (com.antonyt.infiniteviewpager, not served): a ViewPager that
// opens an InfinitePagerAdapter in the middle of its repeated pages, on the first real page, so
// the user can page either way. With any other adapter it is a plain ViewPager.
package com.antonyt.infiniteviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfinitePagerAdapter) {
            final int realCount = ((InfinitePagerAdapter) adapter).getRealCount();
            if (realCount > 0) {
                setCurrentItem(adapter.getCount() / 2 / realCount * realCount, false);
            }
        }
    }
}

// Stand-in for InfiniteViewPager's InfinitePagerAdapter (com.antonyt.infiniteviewpager, not served):
// repeats the pages of the wrapped adapter so that paging past the last page comes back to the
// first, in either direction.
package com.antonyt.infiniteviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class InfinitePagerAdapter extends PagerAdapter {

    /**
     * How many times the real pages are repeated; InfiniteViewPager starts in the middle.
     */
    private static final int LOOPS = 1000;

    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    /**
     * A single page is not repeated, so there is nothing to page to.
     */
    @Override
    public int getCount() {
        final int realCount = getRealCount();
        return realCount > 1 ? realCount * LOOPS : realCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position % getRealCount(), object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }
}

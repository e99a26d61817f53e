/*
 * Keeps the pictures in one list that clear and addItems change, each call notifying the pager.
 * For each page it creates a cropped ImageView, loads the picture's URL into it and adds it to the
 * container. The view is also the page's key, which destroyItem removes and isViewFromObject
 * matches.
 */
package com.solranex.ui.widget.gallery;

import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solranex.Bindings;
import com.solranex.model.Picture;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One full-bleed image per picture. The list changes only through clear and addItems.
 */
class GalleryAdapter extends PagerAdapter {

    private final ArrayList<Picture> pictures = new ArrayList<>();

    ArrayList<Picture> getPictures() {
        return pictures;
    }

    void clear() {
        pictures.clear();
        notifyDataSetChanged();
    }

    void addItems(Collection<Picture> items) {
        pictures.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bindings.imageUrl(imageView, pictures.get(position).getImageUrl(), (Drawable) null, (Drawable) null, (ProgressBar) null);
        // The view fills the page and is returned as the page's key object.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    /**
     * Every page is rebuilt after a change, so replaced pictures do not keep showing old images.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view itself is the key, so a page matches only its own ImageView.
        return view.equals(object);
    }
}

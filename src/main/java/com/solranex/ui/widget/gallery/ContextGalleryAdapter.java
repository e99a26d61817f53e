/*
 * Binds a list of pictures to data-binding item views in a RecyclerView, gives every item the same
 * background drawable, and reports taps to a listener by adapter position. The list is used by
 * reference, so changes made to it by the caller appear after the adapter is notified.
 * getItemCount treats a null list as empty, so onBindViewHolder is never reached in that case.
 */
package com.solranex.ui.widget.gallery;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solranex.databinding.ContextGalleryItemViewBinding;
import com.solranex.model.Picture;

import java.util.ArrayList;

public class ContextGalleryAdapter extends RecyclerView.Adapter<ContextGalleryAdapter.PictureViewHolder> {

    private final ArrayList<Picture> pictures;
    private final Drawable background;
    private final OnGalleryItemClickListener listener;

    public interface OnGalleryItemClickListener {
        void onGalleryItemClicked(int position);
    }

    public ContextGalleryAdapter(ArrayList<Picture> pictures, Drawable background, OnGalleryItemClickListener listener) {
        this.pictures = pictures;
        this.background = background;
        this.listener = listener;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PictureViewHolder(ContextGalleryItemViewBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, final int position) {
        Picture picture = pictures.get(position);
        holder.binding.setPicture(picture);
        holder.binding.setBackground(background);
        // The listener receives the position this holder had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGalleryItemClicked(position);
            }
        });
        // Applies the picture and background right away, before RecyclerView measures the item,
        // instead of waiting for the next frame.
        holder.binding.executePendingBindings();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can set variables without looking up child
     * views.
     */
    static class PictureViewHolder extends RecyclerView.ViewHolder {
        final ContextGalleryItemViewBinding binding;

        public PictureViewHolder(ContextGalleryItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

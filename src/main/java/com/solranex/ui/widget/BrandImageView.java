package com.solranex.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The brand logo shown as the full-screen loading indicator; its layout gives the image.
 */
public class BrandImageView extends AppCompatImageView {

    public BrandImageView(Context context) {
        super(context);
    }

    public BrandImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

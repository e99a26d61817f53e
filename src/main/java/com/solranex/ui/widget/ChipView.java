/*
 * A horizontal chip with a one-line label and an optional remove icon, built in code from a
 * TextView and an image view. The constructor reads the label and closeable attributes and adds
 * both child views. It then sets the starting state through setTint, setCloseable and setLabel,
 * the same setters callers use later, and each of these also updates the child views. Clicks on
 * the chip body and on the icon both go to one OnChipClickListener. Touch events on the chip also
 * switch the icon's pressed image state.
 */
package com.solranex.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.R;

public class ChipView extends LinearLayout {

    private AppCompatImageView mRemoveIconView;
    private TextView mLabelView;
    private String mLabel;
    private boolean mCloseable;
    private int mTint;
    private int mLabelViewMargin;
    private int mRemoveIconViewMargin;
    private OnChipClickListener mOnChipClickListener;

    public ChipView(Context context) {
        this(context, null);
    }

    public ChipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChipView, defStyleAttr, 0);
        // styleable indexes: 0 = label, 1 = closeable
        mCloseable = array.getBoolean(1, false);
        mLabel = array.getString(0);
        array.recycle();

        mLabelViewMargin = getResources().getDimensionPixelSize(R.dimen.chipLabelPadding);
        mRemoveIconViewMargin = getResources().getDimensionPixelSize(R.dimen.chipIconMargin);

        int mRemoveIconViewSize = getResources().getDimensionPixelSize(R.dimen.chipIconSize);

        // label view
        mLabelView = new TextView(context);
        mLabelView.setMaxLines(1);
        mLabelView.setTextColor(Color.WHITE);
        mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mLabelView.setAlpha(0.87f);
        // Width 0 with weight 1 lets the label take all the space left beside the icon, so long
        // text is cut at one line instead of pushing the icon out.
        LayoutParams labelParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        labelParams.weight = 1;
        labelParams.leftMargin = mLabelViewMargin;
        labelParams.rightMargin = mLabelViewMargin;
        addView(mLabelView, labelParams);

        // remove icon view
        Drawable drawable = getDrawable(R.drawable.ic_chip_cancel_normal);
        mRemoveIconView = new AppCompatImageView(context);
        mRemoveIconView.setClickable(true);
        mRemoveIconView.setImageDrawable(drawable);
        // Hidden until setCloseable(true). GONE means it takes no space in the row.
        mRemoveIconView.setVisibility(GONE);
        mRemoveIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnChipClickListener != null) mOnChipClickListener.onRemoveIconClicked(ChipView.this);
            }
        });
        LayoutParams removeIconParams = new LayoutParams(mRemoveIconViewSize, mRemoveIconViewSize);
        removeIconParams.gravity = Gravity.CENTER_VERTICAL;
        removeIconParams.leftMargin = mRemoveIconViewMargin;
        removeIconParams.rightMargin = mRemoveIconViewMargin;
        addView(mRemoveIconView, removeIconParams);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.background_chip);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnChipClickListener != null) mOnChipClickListener.onChipClicked(ChipView.this);
            }
        });

        // mTint is still 0 here, so this call changes nothing and the background_chip set above
        // stays untinted.
        setTint(mTint);
        setCloseable(mCloseable);
        setLabel(mLabel);
    }

    @SuppressWarnings("deprecation")
    private Drawable getDrawable(@DrawableRes int resId) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                getResources().getDrawable(resId, getContext().getTheme()) :
                getResources().getDrawable(resId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Copies the chip's touch state onto the remove icon, so pressing anywhere on the chip
        // shows the icon as pressed. The event still goes through normal handling, which fires the
        // chip click.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mRemoveIconView.setImageState(PRESSED_ENABLED_STATE_SET, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRemoveIconView.setImageState(ENABLED_STATE_SET, true);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs after the parent has given layout params, which must not be null here. The XML
        // height is replaced by chipHeight on every attach.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen.chipHeight);
        setLayoutParams(params);
    }

    private void handleCloseVisibility() {
        mRemoveIconView.setVisibility(isCloseable() ? VISIBLE : GONE);

        LayoutParams labelParams = (LayoutParams) mLabelView.getLayoutParams();
        // When the icon is shown, its own left margin separates it from the label, so the label's
        // right margin drops to 0 to avoid a double gap.
        labelParams.rightMargin = isCloseable() ? 0 : mLabelViewMargin;
        mLabelView.setLayoutParams(labelParams);
    }

    private void handleTint() {
        // A tint of 0 means no change. The current background is kept, so setting 0 after a color
        // leaves the earlier tint in place.
        if (mTint != 0) {
            Drawable drawable = getDrawable(R.drawable.background_chip);
            drawable = DrawableCompat.wrap(drawable);

            // mutate keeps this tint from reaching other users of the same background_chip
            // drawable state.
            drawable.mutate();
            // The pressed state gets a fixed color and every other state gets mTint. The order
            // matters because the empty state set matches any state and must come last.
            DrawableCompat.setTintList(
                    drawable,
                    new ColorStateList(
                            new int[][]{
                                    new int[]{android.R.attr.state_pressed},
                                    new int[]{}
                            },
                            new int[]{
                                    Color.parseColor("#90000000"),
                                    mTint
                            }
                    ));

            // setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(drawable);
            } else {
                setBackgroundDrawable(drawable);
            }
        }

    }

    public void setLabel(String label) {
        mLabel = label;
        mLabelView.setText(mLabel);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setCloseable(boolean closeable) {
        mCloseable = closeable;
        handleCloseVisibility();
    }

    public boolean isCloseable() {
        return mCloseable;
    }

    public void setTint(int tint) {
        mTint = tint;
        handleTint();
    }

    public int getTint() {
        return mTint;
    }

    /**
     * This one listener gets both the chip clicks and the remove-icon clicks.
     */
    public OnChipClickListener getOnCloseClickListener() {
        return mOnChipClickListener;
    }

    public void setOnCloseClickListener(OnChipClickListener onChipClickListener) {
        mOnChipClickListener = onChipClickListener;
    }

    public interface OnChipClickListener {
        void onRemoveIconClicked(ChipView view);
        void onChipClicked(ChipView view);
    }

}

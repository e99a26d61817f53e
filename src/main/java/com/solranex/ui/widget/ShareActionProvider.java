/*
 * A menu action provider that shows a share button and launches a stored share intent when that
 * button is tapped. setShareIntent only stores the intent, and a tap goes through
 * openIntentIfPossible, which does nothing until an intent is set. setTint uses the icon and view
 * captured in onCreateActionView, so it only has an effect after the action view exists.
 */
package com.solranex.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.solranex.R;

public class ShareActionProvider extends ActionProvider {

    private View view;

    private Drawable mIcon;

    private Intent mShareIntent;

    public ShareActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.share_widget, null);
        // The action view starts hidden, and openIntentIfPossible is the only place in this class
        // that makes it visible.
        view.setVisibility(View.GONE);
        ImageButton button = view.findViewById(R.id.button);
        // The button's original drawable is kept so setTint can recolor it later; if it is null,
        // setTint does nothing.
        mIcon = button.getDrawable();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openIntentIfPossible();
            }
        });
        return view;
    }

    public void setShareIntent(Intent shareIntent) {
        mShareIntent = shareIntent;
    }

    private void openIntentIfPossible() {
        if (mShareIntent != null) {
            view.setVisibility(View.VISIBLE);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; the flag is added to the stored intent itself, so later
            // launches keep it.
            mShareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(mShareIntent);
        }
    }

    /**
     * Wrapping and mutating gives the tint its own drawable state instead of changing state shared
     * with other users of the same resource.
     */
    public void setTint(int mTint) {
        if (mIcon != null) {
            Drawable drawable = mIcon;
            drawable = DrawableCompat.wrap(drawable);
            drawable = drawable.mutate();
            DrawableCompat.setTint(drawable, mTint);
            ((ImageButton) view.findViewById(R.id.button)).setImageDrawable(drawable);
        }
    }
}

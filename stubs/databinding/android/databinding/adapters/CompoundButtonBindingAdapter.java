// Stand-in for android.databinding.adapters.CompoundButtonBindingAdapter of the data binding
// adapters (com.android.databinding:adapters), which no registry here serves. Written from the
// generated bindings that call it.
package android.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Changes the state only when it differs, so that the button's listener hears no echo. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}

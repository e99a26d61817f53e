/*
 * Callback for a tapped slider entry, receiving the whole item.
 */
package com.solranex.ui.widget.slider;

import com.solranex.model.SliderItem;

public interface OnSliderItemClickListener {
    void onSliderItemClicked(SliderItem item);
}

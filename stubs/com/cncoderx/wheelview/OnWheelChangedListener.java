// Stand-in for the cncoderx WheelView listener (com.cncoderx.wheelview, not served).
package com.cncoderx.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView view, int oldIndex, int newIndex);
}

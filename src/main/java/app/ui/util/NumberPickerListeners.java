/*
 * Callback that receives a NumberPicker and its new integer value.
 */
package app.ui.util;

import android.widget.NumberPicker;

public class NumberPickerListeners {

    public interface OnValueChangedListener {
        void onValueChanged(NumberPicker picker, int value);
    }
}

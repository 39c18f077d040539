/*
 * A vertical picker whose two NumberPickerButtons call back into increment and decrement. Each
 * changes the held count by one and writes it into the text field.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.launcher.NumberPickerButton;

/**
 * A number with a button above to raise it and one below to lower it.
 */
public final class NumberPickerWidget extends LinearLayout {
    private final EditText text;
    /**
     * Starts at 0 with no bounds. Typed text is never read back, so only the buttons change it.
     */
    private int current;

    public NumberPickerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's views become children of this one, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(LayoutIds2.number_picker, this, true);
        ((NumberPickerButton) findViewById(ResourceIds2.increment)).setNumberPicker(this);
        ((NumberPickerButton) findViewById(ResourceIds2.decrement)).setNumberPicker(this);
        text = (EditText) findViewById(ResourceIds2.timepicker_input);
        // Shows the starting value, 0.
        text.setText(String.valueOf(current));
    }

    public final void increment() {
        current++;
        text.setText(String.valueOf(current));
    }

    public final void decrement() {
        current--;
        text.setText(String.valueOf(current));
    }
}

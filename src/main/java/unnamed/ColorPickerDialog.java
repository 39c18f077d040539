/*
 * Builds the swatch dialog fresh on each preference click and is also the click listener of every
 * swatch, so a tap reports that swatch's colour and closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The colour choice of the advanced settings: a click on a colour entry opens a dialog of colour
 * swatches, four a row; the swatch tapped goes to the entry's listener, which stores it.
 */
public final class ColorPickerDialog implements Preference.OnPreferenceClickListener, View.OnClickListener {
    /**
     * There are twelve colours, which fill three rows of four.
     */
    static final int[] COLORS = {
            0xE0000000, 0xE0FFFFFF, 0xE0283593, 0xE02E7D32,
            0xE0C62828, 0xE0FF8F00, 0xFF000000, 0xFFFFFFFF,
            0xFF3399FF, 0xFFFF8C00, 0xFF4CAF50, 0xFFE91E63 };
    private final Context context;
    private final ColorPickerListener listener;
    private AlertDialog dialog;

    public ColorPickerDialog(Context context, ColorPickerListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Each swatch is 48 dp square, turned into pixels; at density 2.0 that is 96 px, with a 12
        // px margin on each side.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        LinearLayout swatches = new LinearLayout(context);
        swatches.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            // A new row starts at indexes 0, 4 and 8, so row is never null when a swatch is added.
            if (i % 4 == 0) {
                row = new LinearLayout(context);
                swatches.addView(row);
            }
            View swatch = new View(context);
            swatch.setBackgroundColor(COLORS[i]);
            // The colour rides on the tag so onClick can read it back.
            swatch.setTag(Integer.valueOf(COLORS[i]));
            swatch.setOnClickListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            row.addView(swatch, params);
        }
        dialog = new AlertDialog.Builder(context).setTitle(preference.getTitle()).setView(swatches)
                .setNegativeButton(android.R.string.cancel, null).show();
        return true;
    }

    @Override
    public final void onClick(View swatch) {
        listener.onColorSelected(((Integer) swatch.getTag()).intValue());
        // dialog is the one shown by the last preference click, which must come before any swatch
        // tap.
        dialog.dismiss();
    }
}

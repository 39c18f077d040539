package unnamed;

/**
 * Receives the colour chosen in a colour picker.
 */
public interface ColorPickerListener {
    void onColorSelected(int color);
}

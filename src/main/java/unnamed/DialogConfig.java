/*
 * Supplies the update dialog's title, button labels and style; UpdateConfig2 copies all four.
 */
package unnamed;

public interface DialogConfig {
    String getTitle();

    String getPositiveLabel();

    String getNegativeLabel();

    int getStyle();
}

package unnamed;

/**
 * Told when the launcher's bars are to hide and show again, as around a drag.
 */
public interface VisibilityListener {
    void hide();

    void show();
}

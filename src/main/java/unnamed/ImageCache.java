package unnamed;

/**
 * A width and height in pixels, such as the screen's or the size icons are decoded to.
 */
public final class ImageCache {
    public int width;
    public int height;

    public ImageCache(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

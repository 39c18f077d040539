/*
 * Static scale holders; setScale stores density divided by 500, so a density of 250 gives 0.5.
 */
package unnamed;

public final class DensityScale {

    public static float scaleX = 0f;
    public static float scaleY = 0f;
    public static float scaleZ = 0f;

    public static double scale = 0.0;

    public static void setScale(final double density) {
        scale = density / 500.0;
    }
}

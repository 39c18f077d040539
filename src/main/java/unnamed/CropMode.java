/*
 * Touch states CropView moves between; each real change of state triggers a redraw.
 */
package unnamed;

enum CropMode {
    None,
    Move,
    Grow
}

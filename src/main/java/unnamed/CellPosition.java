package unnamed;

/**
 * A place on the desktop: screen, cell and span. Spans default to one cell.
 */
public final class CellPosition {
    public int screen;
    public int cellX;
    public int cellY;
    public int spanX = 1;
    public int spanY = 1;
}

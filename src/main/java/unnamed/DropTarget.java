/*
 * Contract for a receiver of dragged objects, with calls to bind, test, accept and clear them.
 */
package unnamed;

public interface DropTarget {
    public void bind(DragSource source, int dragImage, int startX, int startY, int xOffset, Object dragInfo);
    public boolean canDrop(Object dragInfo);
    public void clear();
    public void drop(Object dragInfo);
}

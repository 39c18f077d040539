package unnamed;

/**
 * A view that items can be dragged from, such as the desktop or a folder.
 */
public interface DragSource {
}

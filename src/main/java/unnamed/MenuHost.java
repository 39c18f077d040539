package unnamed;

/**
 * A screen whose menu can be built again while it shows.
 */
public interface MenuHost {
    void refresh();
}

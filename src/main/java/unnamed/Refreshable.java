package unnamed;

/**
 * Something that reads its data again, e.g. a scrollable widget's list after its data changed.
 */
interface Refreshable {
    void refresh();
}

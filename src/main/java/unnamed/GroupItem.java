package unnamed;

/**
 * An entry of the drawer's group choice: a group's id and name.
 */
public final class GroupItem {
    /** All applications. */
    static final int ALL = -1;
    /** The entry that makes a new group. */
    static final int NEW = -3;
    public final int id;
    public final String name;

    GroupItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

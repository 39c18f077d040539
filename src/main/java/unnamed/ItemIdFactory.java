package unnamed;

import android.util.SparseArray;

import com.android.launcher.Launcher2Provider;

/**
 * Hands out the ids of new favorites rows (from the provider's counter) and keeps the name each
 * new folder was asked for, until its row is written.
 */
public final class ItemIdFactory {
    private static ItemIdFactory instance;
    private final SparseArray names = new SparseArray();

    public static synchronized ItemIdFactory getInstance() {
        if (instance == null) {
            instance = new ItemIdFactory();
        }
        return instance;
    }

    /** A new id for an item of the name. */
    public final synchronized int nextId(String name) {
        int id = (int) Launcher2Provider.databaseHelper.generateNewId();
        names.put(id, name);
        return id;
    }

    public final synchronized String nameOf(int id) {
        return (String) names.get(id);
    }
}

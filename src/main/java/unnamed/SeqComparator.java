/*
 * Orders CoverInfo objects by ascending index, returning the difference of their indexes.
 */
package unnamed;

import java.util.Comparator;

final class SeqComparator implements Comparator {
    
    final WallpaperDataManager manager;
    
    SeqComparator(WallpaperDataManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final int compare(Object first, Object second) {
        return ((CoverInfo) first).index - ((CoverInfo) second).index;
    }
}

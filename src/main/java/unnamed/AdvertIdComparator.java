/*
 * Orders adverts by numeric id, highest first.
 */
package unnamed;

import java.util.Comparator;

final class AdvertIdComparator implements Comparator {
    final AdvertManager manager;

    AdvertIdComparator(AdvertManager manager) {
        this.manager = manager;
    }

    @Override
    public final int compare(Object first, Object second) {
        AdvertItem advert1 = (AdvertItem) first;
        AdvertItem advert2 = (AdvertItem) second;
        // The arguments are parsed swapped, so ids 7 and 3 give 3 minus 7 and 7 sorts first; a
        // non-numeric id throws NumberFormatException.
        int id1 = Integer.parseInt(advert2.id);
        int id2 = Integer.parseInt(advert1.id);
        return id1 - id2;
    }
}

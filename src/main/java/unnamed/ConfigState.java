/*
 * Plain holder of two maps, a key, a value and a list; it has no behaviour.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

final class ConfigState {
    HashMap extras;
    HashMap map;
    Object key;
    Object value;
    ArrayList list;
}

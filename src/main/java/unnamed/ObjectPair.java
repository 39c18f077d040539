/*
 * Mutable holder pairing two untyped values in public fields.
 */
package unnamed;

public final class ObjectPair {
    public Object first;
    public Object second;

    public ObjectPair(Object f, Object s) {
        this.first = f;
        this.second = s;
    }
}

/*
 * Operations on an opaque node handle, with one implementation for each platform level.
 */
package unnamed;

interface NodeInfoImpl {
    void addAction2(Object obj, int action);
    void setClassName2(Object obj, CharSequence className);
    void setScrollable2(Object obj, boolean scrollable);
}

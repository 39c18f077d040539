/*
 * Fallback accessibility-node backend, picked below API 14, whose methods ignore their arguments.
 */
package unnamed;

class NodeInfoBaseImpl implements NodeInfoImpl {

    @Override
    public void addAction2(Object obj, int action) {
    }

    @Override
    public void setClassName2(Object obj, CharSequence className) {
    }

    @Override
    public void setScrollable2(Object obj, boolean scrollable) {
    }
}

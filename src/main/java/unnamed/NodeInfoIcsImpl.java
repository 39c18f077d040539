/*
 * Backend for API 14 and up that casts the opaque node handle to AccessibilityNodeInfo and calls
 * the matching platform setter; a handle of any other type throws ClassCastException.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

class NodeInfoIcsImpl extends NodeInfoBaseImpl {

    @Override
    public final void addAction2(Object obj, int action) {
        ((AccessibilityNodeInfo) obj).addAction(action);
    }

    @Override
    public final void setClassName2(Object obj, CharSequence className) {
        ((AccessibilityNodeInfo) obj).setClassName(className);
    }

    @Override
    public final void setScrollable2(Object obj, boolean scrollable) {
        ((AccessibilityNodeInfo) obj).setScrollable(scrollable);
    }
}

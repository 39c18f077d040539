/*
 * Wraps an accessibility node object and sends each setter to a backend picked once by SDK level,
 * so callers use one code path on every platform level. Equality and hashing follow the wrapped
 * object, so two wrappers around equal nodes compare equal.
 */
package unnamed;

import android.os.Build;

public final class NodeInfoCompat {

    private final static NodeInfoImpl impl;

    static {
        // Levels are checked from the highest down: API 16 and up gets the Jelly Bean backend, 14
        // and 15 get the ICS backend, and lower levels get the no-op one.
        if (Build.VERSION.SDK_INT >= 16) {
            impl = new NodeInfoJellyBeanImpl();
        }
        else if (Build.VERSION.SDK_INT >= 14) {
            impl = new NodeInfoIcsImpl();
        }
        else {
            impl = new NodeInfoBaseImpl();
        }
    }

    /**
     * May be null; hashCode and equals both handle that case.
     */
    private final Object info;

    public NodeInfoCompat(Object info) {
        this.info = info;
    }

    public final Object getInfo() {
        return info;
    }

    public final void addAction(int action) {
        impl.addAction2(info, action);
    }

    public final void setScrollable(boolean scrollable) {
        impl.setScrollable2(info, scrollable);
    }

    public final void setClassName(CharSequence className) {
        impl.setClassName2(info, className);
    }

    @Override
    public final int hashCode() {
        // A null node hashes to 0, which matches equals treating two null-wrapping instances as
        // equal.
        return info == null ? 0 : info.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        // The same instance is equal without any further checks.
        if (this != obj) {
            if (obj == null) {
                result = false;
            }
            else if (getClass() != obj.getClass()) {
                result = false;
            }
            else if (info == null) {
                if (((NodeInfoCompat) obj).info != null) {
                    result = false;
                }
            }
            else if (!info.equals(((NodeInfoCompat) obj).info)) {
                result = false;
            }
        }
        return result;
    }
}

/*
 * Reads and writes a ViewGroup's mGroupFlags field through a FieldAccessor, which is set up once
 * when the class initializes. A ReflectiveMethod for setChildrenLayersEnabled(boolean) is resolved
 * at the same time.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewGroupFlags {
    private static final Class<?> viewGroupClass = ViewGroup.class;
    private static final FieldAccessor groupFlagsField = new FieldAccessor(viewGroupClass, "mGroupFlags");
    private static final ReflectiveMethod setChildrenLayersEnabledMethod = new ReflectiveMethod(viewGroupClass, "setChildrenLayersEnabled", new Class[]{Boolean.TYPE});

    public static final void setGroupFlags(ViewGroup v, int flags) {
        groupFlagsField.set(v, Integer.valueOf(flags));
    }

    public static final int getGroupFlags(ViewGroup v) {
        Integer ret = (Integer) groupFlagsField.get(v, Integer.class);
        // A null from the accessor is reported as 0, meaning no flags set.
        if (ret == null) {
            return 0;
        }
        return ret.intValue();
    }
}

/*
 * Reads Android system properties through android.os.SystemProperties, looked up by name when this
 * class initializes and called through ReflectiveMethod wrappers. getProperty calls its
 * get(String, String) with the property name and default and returns the result as a String.
 */
package unnamed;

public final class SystemProps {
    private static final Class<?> systemPropsClass = Reflect.findClass("android.os.SystemProperties");
    private static final ReflectiveMethod getMethod = new ReflectiveMethod(systemPropsClass, "get", new Class[]{String.class, String.class});
    private static final ReflectiveMethod getIntMethod = new ReflectiveMethod(systemPropsClass, "getInt", new Class[]{String.class, Integer.TYPE});

    public static final String getProperty(String propertyName, String def) {
        String ret = (String) getMethod.invokeAs(systemPropsClass, String.class, new Object[]{propertyName, def});
        getMethod.isMissing();
        return ret;
    }
}

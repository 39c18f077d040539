/*
 * Reflection lookups that return null instead of throwing. findClass loads a class by name and
 * logs when it is not found. findField and findMethod search a class and then its superclasses,
 * returning the first member that matches.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class Reflect {
    private static final String TAG = CommonUtils.simpleNameOf(Reflect.class);

    public static final Class<?> findClass(String className) {
        Class<?> clazz = null;

        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Can't find class: " + className);
        }

        return clazz;
    }

    public static Field findField(Class<?> clazz, String fieldName) {
        Class<?> currentClass = clazz;
        // Stops before Object, so Object's own fields are never searched; a null fieldName matches
        // the first declared field found.
        while ((currentClass != null) && (!Object.class.equals(currentClass))) {
            Field[] declaredFields = currentClass.getDeclaredFields();

            for (Field f : declaredFields) {
                if ((fieldName == null) || (fieldName.equals(f.getName()))) {
                    return f;
                }
            }
            currentClass = currentClass.getSuperclass();
        }
        return null;
    }

    public static Method findMethod(Class<?> clazz, String methodName, Class... paramTypes) {
        Class<?> currentClass = clazz;
        while (currentClass != null) {
            // An interface's superclass is null, so for an interface getMethods, which includes
            // inherited public methods, is the whole search and the loop runs once; for classes,
            // private methods count and Object is searched last.
            Method[] methods = (currentClass.isInterface()) ? currentClass.getMethods() : currentClass.getDeclaredMethods();

            for (Method m : methods) {
                // A null paramTypes matches by name alone and takes the first overload returned,
                // in no guaranteed order; calling with no varargs passes an empty array, which
                // matches only no-argument methods.
                if ((methodName.equals(m.getName())) && ((paramTypes == null) || (Arrays.equals(paramTypes, m.getParameterTypes())))) {
                    return m;
                }
            }
            currentClass = currentClass.getSuperclass();
        }
        return null;
    }
}

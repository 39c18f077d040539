/*
 * Calls methods by name through reflection, including non-public ones. findMethod searches the
 * class and then each superclass for the first method with the given name and exactly matching
 * parameter types, makeAccessible lifts access checks only when needed, and invokeMethod performs
 * the call.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

final class ReflectionUtil {
    
    public static final Object invokeNoArgs(Object obj, String name) {
        // A missing method makes findMethod return null, and makeAccessible then fails with
        // NullPointerException.
        Method method = findMethod(obj.getClass(), name, new Class[0]);
        makeAccessible(method);

        return invokeMethod(method, obj,  new Object[0]);
    }

    public static final Object invokeWithArg (
            final Object targetObject,
            final String methodName,
            final Class arg,
            final Object value) {

        Method method = findMethod(targetObject.getClass(), methodName, new Class[] { arg });
        makeAccessible(method);

        return invokeMethod(method, targetObject,  new Object[] { value });
    }

    private static Method findMethod(Class clazz, String name,
            Class... paramTypes) {
        for (Class searchType = clazz; searchType != null;) {
            // Interfaces use getMethods to see public inherited members; classes use
            // getDeclaredMethods to see private and protected ones declared on that class only,
            // and the loop moves up the superclasses.
            Method methods[] = searchType.isInterface() ? searchType.getMethods() : searchType.getDeclaredMethods();
            for (int i = 0, len = methods.length; i < len; i++) {
                Method method = methods[i];
                if (name.equals(method.getName())
                        && (paramTypes == null || Arrays.equals(paramTypes,
                                method.getParameterTypes()))) {
                    return method;
                }
            }
            searchType = searchType.getSuperclass();
        }

        return null;
    }

    private static void makeAccessible(Method method) {
        if ((!Modifier.isPublic(method.getModifiers()) || !Modifier
                .isPublic(method.getDeclaringClass().getModifiers()))
                && !method.isAccessible()) {
            method.setAccessible(true);
        }
    }

    private static Object invokeMethod(Method method, Object obj, Object... args) {
        try {
            return method.invoke(obj, args);
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflective failure becomes an IllegalStateException with no cause attached,
            // after the stack trace is printed.
            throw new IllegalStateException();
        }
    }
}

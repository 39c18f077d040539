/*
 * Looks up a method by reflection once, at construction, and lets callers invoke it later without
 * handling reflection exceptions. If the lookup fails, every call returns null; access errors, a
 * null target and bad arguments are logged and also give null. Exceptions thrown by the invoked
 * method itself are rethrown unchecked.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;

public final class ReflectiveMethod {
    private static final String TAG;

    static {
        TAG = CommonUtils.simpleNameOf(ReflectiveMethod.class);
    }

    private final String methodName;
    private Method method;

    /**
     * A null class skips the lookup without logging; only a non-null class whose method is not
     * found gets logged.
     */
    public ReflectiveMethod(Class clazz, String name, Class... parameters) {
        this.methodName = name;
        this.method = clazz != null ? Reflect.findMethod(clazz, name, parameters) : null;
        if (this.method == null && clazz != null) {
            Log.e(TAG, "Can't find method: " + this.methodName + " of class: " + clazz);
        }
    }

    /**
     * True when the class was null, the lookup failed, or an earlier call hit an access error.
     */
    public final boolean isMissing() {
        return this.method == null;
    }

    private Object invoke(Object target, Object... args) {
        Object obj = null;
        if (this.method != null) {
            try {
                obj = this.method.invoke(target, args);
            } catch (IllegalAccessException e) {
                // Inaccessible methods are not retried
                this.method = null;
                Log.e(TAG, "Can't access method: " + this.methodName + " : " + e.getMessage());
            } catch (NullPointerException e) {
                // A null target for an instance method ends up here; the method is kept, so later
                // calls with a real target can still succeed.
                Log.w(TAG, "Null target while calling reflection method: " + this.methodName + " : " + e.getMessage());
            } catch (IllegalArgumentException caught) {
                Log.w(TAG, "Illegal arguments while calling reflection method: " + this.methodName + " : " + caught.getMessage());
            } catch (InvocationTargetException e) {
                // Unwraps the exception from inside the invoked method so that callers see the
                // original RuntimeException or Error; a checked exception is wrapped in
                // UndeclaredThrowableException because this method declares none.
                Throwable cause = e.getTargetException();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                } else if (cause instanceof Error) {
                    throw ((Error) cause);
                } else {
                    throw new UndeclaredThrowableException(cause);
                }
            }
        }
        return obj;
    }

    public final Object invokeAs(Object target, Class type, Object... args) {
        // Each failure handled in invoke passes null into this cast step.
        return CommonUtils.castOrNull(invoke(target, args), type);
    }
}

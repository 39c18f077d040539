/*
 * Reads and writes one field by name through reflection, with the Field looked up once through
 * Reflect.findField. The first failure of a get or a set logs the exception and disables that
 * direction for good through its own flag, so later calls in that direction do nothing. get then
 * yields whatever CommonUtils.castOrNull returns for null.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Field;

public final class FieldAccessor {
    private final String fieldName;
    private final Field field;
    private boolean canSet;
    private boolean canGet;
    private static final String TAG = CommonUtils.simpleNameOf(FieldAccessor.class);

    public FieldAccessor(Class clazz, String wlField) {
        this.canSet = true;
        this.canGet = true;
        this.fieldName = wlField;
        this.field = Reflect.findField(clazz, this.fieldName);
        // A missing field is logged only when a class was given; the accessor still exists and
        // acts as a no-op.
        if (this.field == null && clazz != null) {
            Log.e(TAG, "Can't find field: " + this.fieldName + " of class: " + clazz);
        }
    }

    public final Object get(Object anObject, Class clazz) {
        Object anObject2 = null;
        if (this.field != null && this.canGet) {
            try {
                anObject2 = this.field.get(anObject);
            } catch (IllegalAccessException exception) {
                this.canGet = false;
                Log.e(TAG, "Can't access field: " + this.fieldName + " : " + exception.getMessage());
            } catch (NullPointerException exception2) {
                // A null target for an instance field lands here and also disables all later gets.
                this.canGet = false;
                Log.w(TAG, "Null target while getting reflection field: " + this.fieldName + " : " + exception2.getMessage());
            } catch (IllegalArgumentException exception3) {
                this.canGet = false;
                Log.w(TAG, "Illegal arguments while getting reflection field: " + this.fieldName + " : " + exception3.getMessage());
            } catch (Exception exception4) {
                this.canGet = false;
                Log.e(TAG, "Unknown exception while accessing field: " + this.fieldName + " : " + exception4.getMessage());
            }
        }
        // With no field, or with gets disabled, null is passed on for the cast.
        return CommonUtils.castOrNull(anObject2, clazz);
    }

    public final void set(Object anObject, Object anObject2) {
        if (this.field != null && this.canSet) {
            try {
                this.field.set(anObject, anObject2);
            } catch (IllegalAccessException exception) {
                this.canSet = false;
                Log.e(TAG, "Can't set field: " + this.fieldName + " : " + exception.getMessage());
            } catch (Exception exception2) {
                this.canSet = false;
                Log.e(TAG, "Unknown exception while setting field: " + this.fieldName + " : " + exception2.getMessage());
            }
        }
    }

}

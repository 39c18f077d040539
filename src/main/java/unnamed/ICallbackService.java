/*
 * Binder callback interface used to report progress percentages, a final result and flag values
 * back to the caller.
 */
package unnamed;

import android.os.IInterface;

public interface ICallbackService extends IInterface {
    void reportProgress(int processPercent, int totalPercent);

    void reportResult(int whatDo, int hasError, int needReboot);

    void reportFlag(int whatDo, int code, boolean premium);
}

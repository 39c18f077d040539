/*
 * Static helpers for string checks, type-checked casts, main-thread dispatch, short toasts,
 * human-readable byte sizes and external storage state. runOnMainThread chooses between running
 * inline and posting through postToMainThread.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class CommonUtils
{
	private static final String TAG = simpleNameOf(CommonUtils.class);
	
	@SuppressWarnings("unchecked")
	public static Object castOrNull(Object object, Class castTo) {
		// Returns the same reference when it is an instance of castTo, otherwise null; the caller
		// still has to cast.
		return (object == null || !castTo.isInstance(object)) ? null : object;
	}

	public static boolean isNotEmpty(final String str) {
		// Only null and "" count as empty; a string of spaces is not empty.
		return null != str && str.length() > 0;
	}

	public static boolean isEmpty(final String str) {
		return !isNotEmpty(str);
	}

	public static void runOnMainThread(final Runnable runnable) {
		final Looper mainLooper = Looper.getMainLooper();
		// On the main thread the runnable runs synchronously before this returns; from any other
		// thread it is queued and runs later.
		if (Thread.currentThread() == mainLooper.getThread()) {
			runnable.run();
		} else {
			postToMainThread(runnable);
		}
	}

	public static void postToMainThread(final Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static void postToMainThreadDelayed(final Runnable runnable, final long delay) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int msgResId) {
		Toast.makeText(context, msgResId, Toast.LENGTH_SHORT).show();
	}

	public static String formatFileSize(double size) {
		double preSize = size;
		String result = null;
		final String[] units = { "B", "KB", "MB", "GB", "TB" };
		int index = 0;
		while (true) {
			// Divides by 1024 until below 1024 or at TB, e.g. 1536 gives "1.50KB" and 2^52 gives
			// "4096.00TB". String.format uses the default locale, so the decimal mark can be a
			// comma.
			if (preSize < 1024 || 4 == index) {
				break;
			}
			preSize /= 1024;
			++index;
		}
		result = String.format("%.2f%s", preSize, units[index]);
		return result;
	}

	public static String simpleNameOf(Class c) {
		return c.getSimpleName();
	}
	
	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}

/*
 * Shows a short toast with the donwfiled_showinfor text; downloadBitmap posts it through uiHandler
 * after certain download failures.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.baidu.wallpaperex.R;

final class ToastRunnable implements Runnable {

	public final void run() {
		Toast.makeText(context, context.getString(R.string.donwfiled_showinfor), Toast.LENGTH_SHORT).show();
	}

	ToastRunnable(Context context) {
		this.context = context;
	}

	private final Context context;
}

/*
 * Runnable that, when run, shows a short toast with the download-failed string resource, read
 * through the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

final class ShowDownloadFailedTask implements Runnable {
   private final Context context;

   ShowDownloadFailedTask(Context context) {
      this.context = context;
   }

   @Override
   public final void run() {
      Context context = this.context;
      // Toast requires a thread with a Looper, so run this there.
      Toast.makeText(context, context.getString(StringResourceIds.donwfiled_showinfor), Toast.LENGTH_SHORT).show();
   }
}

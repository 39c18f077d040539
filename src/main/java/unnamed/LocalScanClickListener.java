/*
 * Dialog button listener that opens the downloaded tab through the handler's activity and then
 * sets tab index 2 as focused.
 */
package unnamed;

import android.content.DialogInterface;

import com.baidu.wallpaper.MainActivity;

final class LocalScanClickListener
  implements DialogInterface.OnClickListener
{
  LocalScanClickListener(MainHandler paramHandler)
  {
    this.handler = paramHandler;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    MainActivity.openTabByTag(this.handler.activity, "tag_downloaded");
    this.handler.activity.setFocusedTab(2);
  }

  final MainHandler handler;
}

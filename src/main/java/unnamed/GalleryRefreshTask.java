/*
 * On each timer tick, posts a message whose what is 1 to the gallery's handler, so the handling
 * runs on that handler's thread rather than the timer's.
 */
package unnamed;

import android.os.Message;

import com.baidu.common.ui.view.YoukuGallery;

import java.util.TimerTask;

public final class GalleryRefreshTask extends TimerTask
{
  final YoukuGallery gallery;

  public GalleryRefreshTask(YoukuGallery paramCommonGallery)
  {
    this.gallery = paramCommonGallery;
  }

  @Override
  public final void run()
  {
    Message localMessage = Message.obtain();
    localMessage.what = 1;
    this.gallery.handler.sendMessage(localMessage);
  }
}

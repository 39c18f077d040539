/*
 * One step of a 200 ms vertical fling on a MyImageView. It reposts itself on the view's handler
 * until the time is up, and the view's flingOffset holds the distance applied so far.
 */
package unnamed;

import com.baidu.wallpaper.ui.home.MyImageView;

public final class ScrollStepRunnable
  implements Runnable
{
  public ScrollStepRunnable(MyImageView myimageview, long startTime, float speed)
  {
    view = myimageview;
    this.startTime = startTime;
    this.speed = speed;
  }

  public final void run()
  {
    long now = System.currentTimeMillis();
    float elapsed = Math.min(200F, now - startTime);
    // Example: speed 0.3 with 100 ms elapsed gives offset 30. With flingOffset at 18, the view
    // moves 12 more.
    float offset = speed * elapsed;
    // Translate only by the part not yet applied
    view.translateBy(0.0F, offset - view.flingOffset);
    view.flingOffset = offset;
    if(elapsed < 200F)
    {
      view.handler.post(this);
    }
  }

  private final float duration = 200F;
  private final long startTime;
  private final float speed;
  final MyImageView view;
}

/*
 * Gesture listener for the guide pages that acts only on flings. Every callback returns false, so
 * no gesture is reported as handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.launcherex.view.Guide;

public final class GuideFlingListener extends GestureDetector.SimpleOnGestureListener
{
  final Guide guide;

  public GuideFlingListener(Guide owner)
  {
    guide = owner;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent event) {
    return false;
  }

  @Override
  public final boolean onDown(MotionEvent event) {
    return false;
  }

  @Override
  public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
    // A fling counts only if it moves left by more than 80 pixels, its horizontal speed exceeds
    // 80, and the last page is showing. With 4 pages, the current page must be 3. The guide then
    // hands over to the launcher.
    if ((start.getX() - end.getX() > 80.0F) && (Math.abs(velocityX) > 80.0F) && (Guide.getPageViews(guide).size() - 1 == Guide.getCurrentPage(guide)))
      guide.enterLauncher();
    return false;
  }

  @Override
  public final void onLongPress(MotionEvent event)
  {
  }

  @Override
  public final boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
    return false;
  }

  @Override
  public final boolean onSingleTapUp(MotionEvent event) {
    return false;
  }
}

/*
 * Click handler that calls the Guide's skipGuide(), whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.view.Guide;

public final class GuideNextClickListener
  implements View.OnClickListener
{
  final Guide guide;

  public GuideNextClickListener(Guide owner)
  {
    guide = owner;
  }

  @Override
  public final void onClick(View view) {
    guide.skipGuide();
  }
}

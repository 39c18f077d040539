/*
 * Click handler that calls the Guide's enterLauncher(), whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.baidu.launcherex.view.Guide;

public final class GuideCloseClickListener
  implements View.OnClickListener
{
  final Guide guide;

  public GuideCloseClickListener(Guide owner)
  {
    guide = owner;
  }

  @Override
  public final void onClick(View view) {
    guide.enterLauncher();
  }
}

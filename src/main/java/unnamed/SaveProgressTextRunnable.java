/*
 * Runnable that sets a fixed string on a TextView. The LargePicSaveListener argument is not kept.
 */
package unnamed;

import android.widget.TextView;

final class SaveProgressTextRunnable
  implements Runnable
{
  SaveProgressTextRunnable(LargePicSaveListener largepicsavelistener, TextView textview, String s)
  {
    this.view = textview;
    text = s;
  }

  public final void run()
  {
    view.setText(text);
  }

  private final TextView view;
  private final String text;
}

/*
 * A loading indicator built from R.layout.loading_view, with a logo, a progress image and a
 * message text. Either setText overload sets the message and makes it visible. hide() hides the
 * whole view.
 */
package unnamed;

import com.baidu.wallpaperex.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class LoadingView extends RelativeLayout
{
  protected ImageView logoView;
  protected ImageView progressView;
  private TextView messageView;

  public LoadingView(Context context)
  {
    super(context);
    LayoutInflater inflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
    // attachToRoot is true, so the inflated views become children of this layout and the returned
    // root is this view.
    ViewGroup root = (ViewGroup)inflater.inflate(R.layout.loading_view, this, true);
    logoView = ((ImageView)root.findViewById(R.id.loading_logo));
    progressView = ((ImageView)root.findViewById(R.id.loading_progress));
    messageView = ((TextView)root.findViewById(R.id.loading_msg));
    // Runs a LoadingViewPostRunnable for this view on the UI thread after construction.
    root.post(new LoadingViewPostRunnable(this));
  }

  public final void hide() {
    setVisibility(View.GONE);
  }

  public final void setText(String text) {
    messageView.setText(text);
    messageView.setVisibility(View.VISIBLE);
  }

  public final void setText(int textResId) {
    messageView.setText(textResId);
    messageView.setVisibility(View.VISIBLE);
  }

  /**
   * Color and size affect only the message text, not its visibility.
   */
  public final void setTextColor(int color) {
    messageView.setTextColor(color);
  }

  public final void setTextSize(float size) {
    messageView.setTextSize(size);
  }
}

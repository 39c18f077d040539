/*
 * Builds a StyledDialog from an inflated layout. Callers set the public title, message and icon
 * fields and the button texts and listeners, then call create(), which fills the layout's views
 * and wires the buttons. Button clicks go through small View.OnClickListener adapters that read
 * the listener fields back from this builder at click time and pass the dialog plus a button code.
 * The dialog field is set only in create(), so the default dismiss listeners need create() to have
 * run before any click.
 */
package unnamed;

import com.baidu.wallpaperex.R;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DialogBuilder
{
  /**
   * Assigned by create(); each call replaces it, and the click adapters and default listeners act
   * on whichever dialog was created last.
   */
  StyledDialog dialog;
  Context context;
  public String title;
  public String message;
  public int iconResId;
  private int layoutResId;
  private String positiveText;
  private String negativeText;
  private String neutralText;
  DialogInterface.OnClickListener positiveListener;
  DialogInterface.OnClickListener negativeListener;
  DialogInterface.OnClickListener neutralListener;
  private DialogInterface.OnClickListener defaultPositiveListener;
  private DialogInterface.OnClickListener defaultNegativeListener;
  private View customContent;
  final StyledDialog ownerDialog;

  public DialogBuilder(StyledDialog styledDialog, Context context, int layoutId)
  {
    ownerDialog = styledDialog;
    defaultPositiveListener = new DefaultPositiveDismissListener(this);
    defaultNegativeListener = new DefaultNegativeDismissListener(this);
    this.context = context;
    layoutResId = layoutId;
  }

  public final DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
    positiveText = text;
    // A null listener falls back to one that only dismisses the dialog, so a button with text
    // always gets a click handler.
    if (listener == null)
      positiveListener = defaultPositiveListener;
    else
      positiveListener = listener;
    return this;
  }

  public final DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
    negativeText = text;
    // Same fallback as the positive button, using the default negative dismiss listener.
    if (listener == null)
      negativeListener = defaultNegativeListener;
    else
      negativeListener = listener;
    return this;
  }

  public final StyledDialog create() {
    LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    dialog = new StyledDialog(context, StyleIds.RenameDialog);
    // Inflated without a parent; addContentView then gives it match-parent width (-1) and
    // wrap-content height (-2).
    View view = inflater.inflate(layoutResId, null);
    dialog.addContentView(view, new ViewGroup.LayoutParams(-1, -2));
    // A null or empty title or message leaves the layout's own text as it is; an icon id of 0
    // leaves the image unchanged.
    if ((title != null) && (!title.equals("")))
      ((TextView)view.findViewById(R.id.title)).setText(title);
    if ((message != null) && (!message.equals("")))
      ((TextView)view.findViewById(R.id.message)).setText(message);
    if (iconResId != 0)
      ((ImageView)view.findViewById(R.id.imageView)).setImageResource(iconResId);
    // Any exception while wiring the buttons is swallowed, for example a button id missing from
    // the layout. The remaining button and cancel setup is then skipped, but custom content is
    // still attached.
    try
    {
      if (positiveText != null) {
        ((Button)view.findViewById(R.id.positiveButton)).setText(positiveText);
        if (positiveListener != null)
          ((Button)view.findViewById(R.id.positiveButton)).setOnClickListener(new DialogPositiveClickListener(this));
      } else {
        // A button with no text is hidden with GONE, so it takes no space in the row.
        view.findViewById(R.id.positiveButton).setVisibility(View.GONE);
      }
      if (negativeText != null) {
        ((Button)view.findViewById(R.id.negativeButton)).setText(negativeText);
        if (negativeListener != null)
          ((Button)view.findViewById(R.id.negativeButton)).setOnClickListener(new DialogNegativeClickListener(this));
      } else {
        view.findViewById(R.id.negativeButton).setVisibility(View.GONE);
      }
      if (neutralText != null) {
        ((Button)view.findViewById(R.id.neutralButton)).setText(neutralText);
        if (neutralListener != null)
          ((Button)view.findViewById(R.id.neutralButton)).setOnClickListener(new DialogNeutralClickListener(this));
      } else {
        view.findViewById(R.id.neutralButton).setVisibility(View.GONE);
      }
      // Cancelling the dialog is routed to AdvertCancelListener along with this builder.
      dialog.setOnCancelListener(new AdvertCancelListener(this));
    }
    catch (Exception e) {
    }

    // Custom content replaces everything in the content container and is added at wrap-content
    // size.
    if (customContent != null) {
      ((LinearLayout)view.findViewById(R.id.content)).removeAllViews();
      ((LinearLayout)view.findViewById(R.id.content)).addView(customContent, new ViewGroup.LayoutParams(-2, -2));
    }
    dialog.setContentView(view);
    return dialog;
  }
}

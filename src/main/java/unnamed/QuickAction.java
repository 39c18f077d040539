/*
 * Popup window that shows a row of icon-and-title action items beside an anchor rectangle, with an
 * arrow pointing at the anchor. The constructor inflates the layout and finds the two arrows and
 * the item container; addItem appends items; show first displays the popup at the origin so it can
 * be measured, then moves it horizontally to stay on screen and vertically above or below the
 * anchor, aiming the matching arrow at the anchor's center. Releasing the back key dismisses it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.evvito.quickaction.QuickActionItem;

public final class QuickAction extends PopupWindow
  implements KeyEvent.Callback
{
  private ImageView arrowDown;
  private ImageView arrowUp;
  View contentView;
  private final Context context;
  /**
   * Pixel gap used by show both to test whether the popup fits centered and to keep it off the
   * right screen edge.
   */
  private final int edgeMargin = 10;
  private ViewGroup itemContainer;
  private final LayoutInflater inflater;
  private int screenWidth;
  private Animation showAnimation;
  /**
   * show starts x at the negative of this, placing the popup that many pixels left of the screen's
   * left edge.
   */
  private int shadowWidth;
  private final WindowManager windowManager;
  private View anchor;
  private Rect anchorRect;
  /**
   * With sourceId, decides in show whether the popup is forced below the anchor: position under 2
   * and source id -100.
   */
  private int anchorPosition;
  private long sourceId;
  
  /**
   * ctx must be an Activity, since the inflater comes from casting it; the inflated layout must
   * hold arrow_up, arrow_down and quickaction views.
   */
  public QuickAction(Context ctx, View w, Rect r, int pos, long sourceId) {
    super(ctx);
    anchor = w;
    anchorRect = r;
    anchorPosition = pos;
    this.sourceId = sourceId;
    context = ctx;
    windowManager = ((WindowManager)context.getSystemService("window"));
    inflater = ((Activity)context).getLayoutInflater();
    contentView = inflater.inflate(LayoutIds.quickaction, null);
    super.setContentView(contentView);
    screenWidth = windowManager.getDefaultDisplay().getWidth();
    setWindowLayoutMode(-2, -2);
    shadowWidth = context.getResources().getDimensionPixelSize(DimenRes.quickaction_shadow_horiz);
    setWidth(-2);
    setHeight(-2);
    // PopupWindow reacts to outside touches only when it has a background, so a transparent one is
    // set.
    setBackgroundDrawable(new ColorDrawable(0));
    arrowUp = ((ImageView)contentView.findViewById(ViewIds.arrow_up));
    arrowDown = ((ImageView)contentView.findViewById(ViewIds.arrow_down));
    itemContainer = ((ViewGroup)contentView.findViewById(ViewIds.quickaction));
    setFocusable(true);
    setTouchable(true);
    setOutsideTouchable(true);
    showAnimation = AnimationUtils.loadAnimation(context, AnimRes.quickaction);
    showAnimation.setInterpolator(new QuickActionInterpolator(this));
  }
  
  /**
   * Items are inflated against itemContainer without attaching, then added, so they appear in call
   * order and start unchecked.
   */
  public final void addItem(Drawable icon, int titleRes, View.OnClickListener listener) {
    String title = context.getResources().getString(titleRes);
    QuickActionItem quickActionItem = (QuickActionItem)inflater.inflate(LayoutIds.quickaction_item, itemContainer, false);
    quickActionItem.setChecked(false);
    quickActionItem.setImageDrawable(icon);
    quickActionItem.setText(title);
    quickActionItem.setOnClickListener(listener);
    itemContainer.addView(quickActionItem);
  } private void setArrowPosition(int arrowId, int offset) {
    View shownArrow;
    if (arrowId == ViewIds.arrow_up) {
      shownArrow = arrowUp;
    } else {
      shownArrow = arrowDown;
    } 
    View hiddenArrow = (arrowId == ViewIds.arrow_up) ? arrowDown : arrowUp;
    // The up arrow's width is used for both arrows.
    int arrowWidth = context.getResources().getDrawable(DrawableIds.quickaction_arrow_up).getIntrinsicWidth();
    shownArrow.setVisibility(View.VISIBLE);
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)shownArrow.getLayoutParams();
    // offset is the arrow's center from the popup's left edge; subtracting half the arrow width
    // gives the margin, e.g. offset 150 and width 30 give 135.
    marginLayoutParams.leftMargin = offset - arrowWidth / 2;
    // INVISIBLE rather than GONE keeps the hidden arrow's space in the layout.
    hiddenArrow.setVisibility(View.INVISIBLE);
  }
  
  public final void show() {
    int y;
    int arrowOffset = 0;
    int centerX = anchorRect.centerX();
    // The window is shown first so it can be measured; if it is not showing afterwards, no
    // positioning happens.
    super.showAtLocation(anchor, 0, 0, 0);
    if (isShowing()) {
      contentView.measure(0, 0);
      int popupWidth = contentView.getMeasuredWidth();
      getContentView().measure(-2, -2);
      int popupHeight = getContentView().getMeasuredHeight();
      int x = -shadowWidth;
      // Center the popup on the anchor, moving it away from a screen edge that is too close
      if (centerX >= (popupWidth / 2 + edgeMargin) && screenWidth - centerX >= (popupWidth / 2 + edgeMargin)) {
        // E.g. screenWidth 480, popupWidth 200, centerX 240: both sides have at least 110, so x is
        // 140 and the arrow sits at 100.
        x = centerX - popupWidth / 2;
        arrowOffset = popupWidth / 2;
      } else if (centerX >= (popupWidth / 2 + edgeMargin) && screenWidth - centerX < (popupWidth / 2 + edgeMargin)) {
        // Near the right edge: screenWidth 480, popupWidth 200, centerX 420 gives x 270 and
        // arrowOffset 150.
        x = screenWidth - edgeMargin - popupWidth;
        arrowOffset = centerX - x;
      } else if (centerX < (popupWidth / 2 + edgeMargin) && screenWidth - centerX >= (popupWidth / 2 + edgeMargin)) {
        // Near the left edge x stays at -shadowWidth; with no room on either side x and
        // arrowOffset both keep their defaults.
        arrowOffset = centerX - edgeMargin;
      }
      // Show below the anchor when there is no room above it
      if (anchorPosition < 2 && sourceId == -100L || anchorRect.top <= popupHeight) {
        // The test groups as (position under 2 and source -100) or anchor top at most the popup
        // height; top 150 with height 200 goes below.
        setArrowPosition(ViewIds.arrow_up, arrowOffset);
        y = anchorRect.bottom;
        setAnimationStyle(StyleIds.QuickActionBelowAnimation);
      } else {
        setArrowPosition(ViewIds.arrow_down, arrowOffset);
        // Above: the popup's bottom meets the anchor top, e.g. top 500 and height 200 give y 300.
        y = anchorRect.top - popupHeight;
        setAnimationStyle(StyleIds.QuickActionAboveAnimation);
      } 
      // Width and height of -1 tell update to keep the current size.
      update(x, y, -1, -1);
    } 
  }
  
  /**
   * Key down, long press and multiple events all return false, leaving them unhandled; only
   * onKeyUp acts.
   */
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    return false;
  }
  
  public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
    return false;
  }
  
  public final boolean onKeyMultiple(int keyCode, int count, KeyEvent event) {
    return false;
  }
  
  /**
   * Only a back key release dismisses and reports the event handled; other keys return false.
   */
  public final boolean onKeyUp(int keyCode, KeyEvent event) {
    boolean handled;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      dismiss();
      handled = true;
    } else {
      handled = false;
    } 
    return handled;
  }
}

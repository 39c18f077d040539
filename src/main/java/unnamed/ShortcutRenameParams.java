/*
 * Collects the state a rename dialog needs: the item, its current label and, for shortcuts, the
 * launch intent and icon. The constructor creates the confirm and cancel listeners bound to this
 * object and loads the item by id. Type 0 means a shortcut read through LauncherModel; any other
 * type means an item with a title, found in the loaded model.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class ShortcutRenameParams
{
  Intent.ShortcutIconResource iconResourceRef;
  Bitmap icon;
  Intent intent;
  public EditText nameEdit;
  public DialogInterface.OnClickListener negativeListener;
  public DialogInterface.OnClickListener positiveListener;
  public DialogInterface.OnClickListener confirmListener;
  public DialogInterface.OnClickListener cancelListener;
  public ImageView iconView;
  public Context context;
  public ShortcutDialog dialog;
  public String label;
  public String extraTitle;
  public String extraSummary;
  public String extraSubtitle;
  public String extraHint;
  public View customView;
  final ShortcutDialog owner;
  ItemInfo itemInfo;
  long itemId;

  public ShortcutRenameParams(ShortcutDialog shortcutDialog, Context context, long id, PackageManager packageManager, int type)
  {
    owner = shortcutDialog;
    confirmListener = new ShortcutRenameConfirmListener(this);
    cancelListener = new ShortcutRenameCancelListener(this);
    this.context = context;
    itemId = id;
    // With type 0, the id must identify a ShortcutInfo, or the casts below throw.
    if (type == 0) {
      itemInfo = LauncherModel.getItemById(context, id);
      label = ((ShortcutInfo)itemInfo).title.toString();
      intent = ((ShortcutInfo)itemInfo).intent;
      ComponentName component = intent.getComponent();
      // Icon data is loaded only for intents with an explicit component.
      if (component != null) {
        try {
          ActivityInfo activityInfo = packageManager.getActivityInfo(component, 0);
          icon = ShortcutDialog.createIconBitmap(LauncherModel.loadActivityIcon(context, activityInfo));
          iconResourceRef = new Intent.ShortcutIconResource();
          iconResourceRef.packageName = activityInfo.packageName;
          Resources resources = packageManager.getResourcesForApplication(iconResourceRef.packageName);
          iconResourceRef.resourceName = resources.getResourceName(activityInfo.getIconResource());
        } catch (Exception e) {
          iconResourceRef = null;
        }
      }
      // Returns early so the model lookup below runs only for other types, whose intent and icon
      // fields stay unset.
      return;
    }
    itemInfo = Launcher.model.findItemById(id);
    label = ((LabeledItemInfo)itemInfo).getTitle();
  }
}

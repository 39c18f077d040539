/*
 * Builds and drives the group-choice list dialog. createDialog wires this one object in as the
 * dialog's click, cancel, dismiss and show listener, so the workspace overlay appears with the
 * dialog and is hidden when it closes. A pick either opens group creation or stores the chosen
 * group id and refreshes the launcher. The shared launcher.dialogOpen flag is raised on creation
 * and lowered on cancel or pick.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public final class AppGroupDialogHelper implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener
{
  private GroupAdapter adapter;
  final Launcher launcher;

  protected AppGroupDialogHelper(Launcher launcher)
  {
    this.launcher = launcher;
  }

  /**
   * Hides the overlay and removes dialog id 3. Activity.dismissDialog throws when no dialog with
   * that id was shown; that failure is ignored, so closing stays best effort.
   */
  private void closeDialog()
  {
    this.launcher.workspace.hideOverlay();
    try
    {
      this.launcher.dismissDialog(3);
    }
    catch (Exception e)
    {
    }
  }

  final Dialog createDialog()
  {
    this.launcher.dialogOpen = true;
    // A new adapter is made for each dialog, and onClick reads items from this same instance, so
    // createDialog must run before any click is handled.
    this.adapter = new GroupAdapter(this.launcher);
    AlertDialog.Builder builder = new AlertDialog.Builder(this.launcher);
    String title = this.launcher.getString(StringResourceIds.AppGroupChoose);
    builder.setTitle(title);
    GroupAdapter groupAdapter = this.adapter;
    builder.setAdapter(groupAdapter, this);
    builder.setInverseBackgroundForced(true);
    AlertDialog dialog = builder.create();
    dialog.setOnCancelListener(this);
    dialog.setOnDismissListener(this);
    dialog.setOnShowListener(this);
    return dialog;
  }

  @Override
  public final void onCancel(DialogInterface dialog)
  {
    this.launcher.dialogOpen = false;
    closeDialog();
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.launcher.dialogOpen = false;
    closeDialog();
    int groupId = ((GroupItem)this.adapter.getItem(which)).id;
    // -3 is the entry for creating a new group
    if (groupId == -3)
      this.launcher.showCreateGroup();
    else
    {
      LauncherModel.getInstance().getSettings().setGroup(groupId);
      FolderUtils.assignGroup(this.launcher, groupId);
      this.launcher.appsView.refresh();
      this.launcher.refreshAll();
    }
  }

  @Override
  public final void onDismiss(DialogInterface dialog)
  {
    this.launcher.workspace.hideOverlay();
  }

  @Override
  public final void onShow(DialogInterface dialog)
  {
    this.launcher.workspace.showOverlay();
  }
}

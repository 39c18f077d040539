/*
 * Finishes a home-screen copy on the UI thread. It trims and adds workspace screens to match what
 * HomeCopyTask wrote, then branches on the replace flag. Without replace, it closes the progress
 * dialog and shows a result dialog. With replace, it places the two widgets, loads local adverts
 * and closes the launcher's progress dialog. Both paths then save the screen count and restart the
 * model loader. It relies on the lastIndex and index values that HomeCopyTask left on the
 * controller.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.Objects;

final class CopyCompleteRunnable implements Runnable {
	final PostCompleteRunnable owner;
	private final int added;
    private final boolean replace;
    CopyCompleteRunnable(PostCompleteRunnable owner, int count, boolean replace) {
        this.owner = owner;
        added = count;
        this.replace = replace;
    }
    public final void run() {
        // lastIndex marks the first of the trailing empty screens found by HomeCopyTask. It is -1
        // when there are none or when replace is set. Removing runs from the highest index down,
        // so each removal leaves the lower indices still valid.
        if (this.owner.task.workspace.lastIndex != -1) {
            for (int screen = this.owner.task.workspace.workspace.getChildCount() - 1; screen >= this.owner.task.workspace.lastIndex; screen--) {
    			this.owner.task.workspace.workspace.removeScreen(screen);
            }
        }
        // added is the number of target screens past the existing desktop count. Each new screen
        // is appended at the current end.
        for (int screen = 0; screen < added; screen++) {
			this.owner.task.workspace.workspace.addScreen(this.owner.task.workspace.workspace.getChildCount());
		}
        if (!replace) {
            if (this.owner.task.workspace.progressDialog != null) {
                this.owner.task.workspace.progressDialog.dismiss();
				this.owner.task.workspace.progressDialog = null;
            }
            String title, message;
			// index 2 is set when copying could not start because the first free screen was
			// already 9 or beyond. Every value other than 2 and 0 gets the not-all message,
			// including 1 (the copy hit screen 9 partway) and 3 (nothing was inserted).
			if (this.owner.task.workspace.index == 2) {
				title = this.owner.task.workspace.context.getString(StringResourceIds.title_dialog_home_copy_fail);
				message = this.owner.task.workspace.context.getString(StringResourceIds.home_copy_no_space);
			} else if (this.owner.task.workspace.index == 0) {
				title = this.owner.task.workspace.context.getString(StringResourceIds.title_dialog_home_copy);
				message = this.owner.task.workspace.context.getString(StringResourceIds.home_copy_ok);
			}
			else {
				title = this.owner.task.workspace.context.getString(StringResourceIds.title_dialog_home_copy);
				message = this.owner.task.workspace.context.getString(StringResourceIds.home_copy_not_all);
			}
			DialogStrings dialogStrings = DialogStrings.getInstance(this.owner.task.workspace.context);
			DialogBuilder2 builder = new DialogBuilder2(Objects.requireNonNull(new CustomDialog(this.owner.task.workspace.context)), this.owner.task.workspace.context, -1, dialogStrings);
			builder.title = title;
			builder.message = message;
			builder.setPositiveButton(this.owner.task.workspace.context.getResources().getString(android.R.string.ok), new DismissClickListener3(this));
            builder.create().show();
        } else {
			// index 3 means HomeCopyTask inserted no rows.
			if (this.owner.task.workspace.index == 3) {
				
				this.owner.task.workspace.workspace.removeScreen(0);
			}
			try {
	            // Failures in the widget placement are swallowed, so the advert load and dialog
	            // dismissal below still run.
	            final boolean tryPlaceItem = this.owner.task.workspace.tryPlaceItem(0, HomeWidgetInfo.create());
				if (tryPlaceItem) {
					ContentResolver contentResolver = owner.task.workspace.context.getContentResolver();
					try {
						// Clears any favorites row in cell 0,0 of screen 1 with container -100
						// before the second tryPlaceItem call.
						contentResolver.delete(FavoritesTable.CONTENT_URI, "screen=1 and container=-100 and cellX=0 and cellY=0", null);
					} catch (Exception localException) {
					}
					owner.task.workspace.tryPlaceItem(1, SwitchWidgetInfo.create());
				}
			} catch (Exception localException) {
			}
			new AdvertManager(owner.task.workspace.launcher).loadLocalAdverts();
			if (this.owner.task.workspace.launcher.progressDialog != null)
			{
				this.owner.task.workspace.launcher.progressDialog.dismiss();
				this.owner.task.workspace.launcher.progressDialog = null;
			}
        }
        // Persists the final child count only after all the adds and removes above.
        GridSettings.setScreenCount(this.owner.task.workspace.context, this.owner.task.workspace.workspace.getChildCount());
        this.owner.task.workspace.launcher.dataLoaded = true;
		Launcher.model.startLoader(false,this.owner.task.workspace.launcher, false,false);
    }
}

package unnamed;

import android.content.ContentResolver;

import java.util.Objects;

final class CopyCompleteRunnable implements Runnable {
	final PostCompleteRunnable localRunnable;
	private final int added;
    private final boolean replace;
    CopyCompleteRunnable(PostCompleteRunnable localRunnable1, int count, boolean replace) {
        localRunnable = localRunnable1;
        added = count;
        this.replace = replace;
    }
    public final void run() {
        if (this.localRunnable.task.workspace.lastIndex != -1) {
            for (int screen = this.localRunnable.task.workspace.workspace.getChildCount() - 1; screen >= this.localRunnable.task.workspace.lastIndex; screen--) {
    			this.localRunnable.task.workspace.workspace.removeScreen(screen);
            }
        }
        for (int screen = 0; screen < added; screen++) {
			this.localRunnable.task.workspace.workspace.addScreen(this.localRunnable.task.workspace.workspace.getChildCount());
		}
        if (!replace) {
            if (this.localRunnable.task.workspace.progressDialog != null) {
                this.localRunnable.task.workspace.progressDialog.dismiss();
				this.localRunnable.task.workspace.progressDialog = null;
            }
            String title, message;
			if (this.localRunnable.task.workspace.index == 2) {
				title = this.localRunnable.task.workspace.context.getString(StringResourceIds.title_dialog_home_copy_fail);
				message = this.localRunnable.task.workspace.context.getString(StringResourceIds.home_copy_no_space);
			} else if (this.localRunnable.task.workspace.index == 0) {
				title = this.localRunnable.task.workspace.context.getString(StringResourceIds.title_dialog_home_copy);
				message = this.localRunnable.task.workspace.context.getString(StringResourceIds.home_copy_ok);
			}
			else {
				title = this.localRunnable.task.workspace.context.getString(StringResourceIds.title_dialog_home_copy);
				message = this.localRunnable.task.workspace.context.getString(StringResourceIds.home_copy_not_all);
			}
			DialogStrings dialogStrings = DialogStrings.getInstance(this.localRunnable.task.workspace.context);
			DialogBuilder2 builder = new DialogBuilder2(Objects.requireNonNull(new CustomDialog(this.localRunnable.task.workspace.context)), this.localRunnable.task.workspace.context, -1, dialogStrings);
			builder.title = title;
			builder.message = message;
			builder.setPositiveButton(this.localRunnable.task.workspace.context.getResources().getString(android.R.string.ok), new DismissClickListener3(this));
            builder.create().show();
        } else {
			if (this.localRunnable.task.workspace.index == 3) {
				
				this.localRunnable.task.workspace.workspace.removeScreen(0);
			}
			try {
	            final boolean tryPlaceItem = this.localRunnable.task.workspace.tryPlaceItem(0, HomeWidgetInfo.create());
				if (tryPlaceItem) {
					ContentResolver contentResolver = localRunnable.task.workspace.context.getContentResolver();
					try {
						contentResolver.delete(FavoritesTable.CONTENT_URI, "screen=1 and container=-100 and cellX=0 and cellY=0", null);
					} catch (Exception localException) {
					}
					localRunnable.task.workspace.tryPlaceItem(1, SwitchWidgetInfo.create());
				}
			} catch (Exception localException) {
			}
			new AdvertManager(localRunnable.task.workspace.launcher).loadLocalAdverts();
			if (this.localRunnable.task.workspace.launcher.progressDialog != null)
			{
				this.localRunnable.task.workspace.launcher.progressDialog.dismiss();
				this.localRunnable.task.workspace.launcher.progressDialog = null;
			}
        }
        GridSettings.setScreenCount(this.localRunnable.task.workspace.context, this.localRunnable.task.workspace.workspace.getChildCount());
        this.localRunnable.task.workspace.launcher.dataLoaded = true;
		Launcher.model.startLoader(false,this.localRunnable.task.workspace.launcher, false,false);
    }
}

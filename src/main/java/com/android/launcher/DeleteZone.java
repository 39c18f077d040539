/*
 * A drop target that deletes the item dropped on it from the launcher's model and database and
 * takes its view off the screen. bind and clear light and unlight the zone around a drag, canDrop
 * filters the dragged object, and drop picks the deletion by kind: folder, widget, desktop item or
 * folder member.
 */
package com.android.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import unnamed.AppWidgetInfo;
import unnamed.DragSource;
import unnamed.DropTarget;
import unnamed.FavoritesTable;
import unnamed.ItemInfo;
import unnamed.LabeledItemInfo;
import unnamed.Launcher;
import unnamed.LauncherModel;
import unnamed.UserFolderInfo;

/**
 * Shown in the dock's place while an item is dragged: a desktop item or a folder's item dropped
 * on it is deleted, a folder with its contents. Items of the drawer are not taken.
 */
public class DeleteZone extends ImageView implements DropTarget {

    public DeleteZone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void bind(DragSource source, int dragImage, int x, int y, int xOffset, Object dragInfo) {
        setPressed(true);
    }

    @Override
    public final boolean canDrop(Object dragInfo) {
        // Only an ItemInfo whose container is not -1 is taken.
        return dragInfo instanceof ItemInfo && ((ItemInfo) dragInfo).container != -1;
    }

    @Override
    public final void drop(Object dragInfo) {
        // The zone must live in the Launcher activity, whose context it casts to reach the
        // workspace and the app widget host.
        Launcher launcher = (Launcher) getContext();
        ItemInfo item = (ItemInfo) dragInfo;
        // The view is looked up before the model changes and removed from its parent at the end,
        // if it still has one.
        View view = launcher.workspace.getViewForItem(item);
        if (item instanceof UserFolderInfo) {
            // The folder's contents are deleted before the folder leaves the model's folder list
            // and desktop items.
            LauncherModel.deleteFolderContents(launcher, (UserFolderInfo) item);
            Launcher.model.removeFolder((UserFolderInfo) item);
            Launcher.model.removeDesktopItem(item);
        } else if (item instanceof AppWidgetInfo) {
            Launcher.model.removeDesktopWidget((AppWidgetInfo) item);
            LauncherModel.deleteItemFromDatabase(launcher, item);
            // Besides model and database, the widget's id is released with the app widget host.
            launcher.getAppWidgetHost().deleteAppWidgetId(((AppWidgetInfo) item).appWidgetId);
        } else if (item.container == FavoritesTable.CONTAINER_DESKTOP) {
            LauncherModel.deleteItem(launcher, item);
        } else {
            // Otherwise the item sits in a folder whose id is its container; only a UserFolderInfo
            // drops it from its list, but the database row is deleted either way.
            LabeledItemInfo folder = Launcher.model.findFolderById(launcher, item.container);
            if (folder instanceof UserFolderInfo) {
                LauncherModel.removeFromFolder((UserFolderInfo) folder, item);
            }
            LauncherModel.deleteItemFromDatabase(launcher, item);
        }
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public final void clear() {
        setPressed(false);
    }
}

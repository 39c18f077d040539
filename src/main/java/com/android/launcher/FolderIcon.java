/*
 * Inflated by create, which binds it to a UserFolderInfo and makes the launcher its click
 * listener. During a drag it lights up when the dragged object could be added, and onDrop adds the
 * shortcut to the folder's items and moves its database row into the folder.
 */
package com.android.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.DragSource;
import unnamed.DrawableIds;
import unnamed.Launcher;
import unnamed.LauncherModel;
import unnamed.ShortcutInfo;
import unnamed.UserFolderInfo;

/**
 * A folder on the desktop: the folder icon with its title. A shortcut dropped on it goes into the
 * folder.
 */
public class FolderIcon extends TextView {
    private UserFolderInfo info;

    public FolderIcon(Context context) {
        super(context);
    }

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FolderIcon create(int resId, Launcher launcher, ViewGroup group, UserFolderInfo folderInfo) {
        // The layout resource's root must be a FolderIcon for this cast; it is inflated without
        // being attached to the group.
        FolderIcon icon = (FolderIcon) LayoutInflater.from(launcher).inflate(resId, group, false);
        icon.setCompoundDrawablesWithIntrinsicBounds(0, DrawableIds.a002_folder_normal, 0, 0);
        icon.setText(folderInfo.title);
        icon.setTag(folderInfo);
        icon.setOnClickListener(launcher);
        icon.info = folderInfo;
        return icon;
    }

    public boolean acceptDrop(Object dragInfo) {
        // info is set only by create, so an icon built by a constructor accepts nothing; a
        // shortcut already in the folder is refused too.
        return dragInfo instanceof ShortcutInfo && info != null && !info.items.contains(dragInfo);
    }

    public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset, Object dragInfo) {
        ShortcutInfo item = (ShortcutInfo) dragInfo;
        info.addItem(item);
        // Stored under the folder's id, with zeros for the other position values.
        LauncherModel.moveItemInDatabase(getContext(), item, info.id, 0, 0, 0);
    }

    public void onDragEnter(Object dragInfo) {
        // Lights only for a drop that acceptDrop would allow.
        setPressed(acceptDrop(dragInfo));
    }

    public void onDragEnd() {
        setPressed(false);
    }
}

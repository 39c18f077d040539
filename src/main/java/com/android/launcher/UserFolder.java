package com.android.launcher;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import unnamed.DragSource;
import unnamed.FolderAdapter;
import unnamed.FolderBase;
import unnamed.LabeledItemInfo;
import unnamed.LayoutIds2;
import unnamed.ShortcutInfo;
import unnamed.UserFolderInfo;

/**
 * A folder of the user's shortcuts, opened over the desktop; a tap starts the shortcut and closes
 * the folder.
 */
public class UserFolder extends FolderBase implements DragSource {
    public UserFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static UserFolder inflate(Context context) {
        return (UserFolder) LayoutInflater.from(context).inflate(LayoutIds2.user_folder, null);
    }

    @Override
    public void bind(LabeledItemInfo folderInfo) {
        super.bind(folderInfo);
        contents.setAdapter(new FolderAdapter(this, getContext(), ((UserFolderInfo) folderInfo).items));
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        ShortcutInfo item = (ShortcutInfo) parent.getItemAtPosition(position);
        launcher.startActivitySafely(new Intent(item.intent));
        unnamed.Launcher.closeFolder(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View v, int position, long id) {
        // A long press drags the shortcut out of the folder, to the desktop or the delete zone.
        if (launcher.startDrag(v, this, parent.getItemAtPosition(position), null)) {
            unnamed.Launcher.closeFolder(this);
            return true;
        }
        return false;
    }
}

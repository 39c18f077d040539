/*
 * Shows the contents of a live folder in a list or grid, filled in the background by a
 * LiveFolderLoadTask that bind starts for the folder info. A click on a row launches either a
 * per-item intent built from the folder's base intent or the row's own intent, then closes the
 * folder if the launcher reports it open. At most one load task is tracked at a time: rebinding or
 * clearing cancels a running one, and clearing also releases the adapter.
 */
package com.android.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import unnamed.FolderBase;
import unnamed.LabeledItemInfo;
import unnamed.Launcher;
import unnamed.LiveFolderAdapter;
import unnamed.LiveFolderInfo;
import unnamed.LiveFolderLoadTask;
import unnamed.LayoutIds2;
import unnamed.ViewHolder;

public class LiveFolder extends FolderBase {
    private AsyncTask loadTask;

    public LiveFolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Display mode 2 selects the list layout and any other mode the grid layout; the returned view
     * has no info yet, and bind must be called to attach it and start loading.
     */
    public static LiveFolder inflate(Context context, LabeledItemInfo folderInfo) {
        LiveFolder folder;
        boolean useList = ((LiveFolderInfo) folderInfo).displayMode == 2;
        int layoutId = useList ? LayoutIds2.live_folder_list : LayoutIds2.live_folder_grid;
        folder = (LiveFolder) LayoutInflater.from(context).inflate(layoutId, null);
        return folder;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Folder entries carry no intent of their own, so one is derived from the folder's base
        // intent, whose data URI must be non-null.
        if (holder.isFolderEntry) {
            Intent baseIntent = ((LiveFolderInfo) this.info).baseIntent;
            if (baseIntent != null) {
                Intent intent = new Intent(baseIntent);
                // The row id is appended as a final path segment, so a base data URI ending in
                // /items and id 7 become /items/7.
                intent.setData(baseIntent.getData().buildUpon().appendPath(Long.toString(holder.id)).build());
                if (v != null) {
                    Rect r = new Rect();
                    v.getGlobalVisibleRect(r);
                    try {
                        // setSourceBounds does not exist on the oldest platform versions, where
                        // the call throws NoSuchMethodError and the launch goes ahead without
                        // bounds.
                        intent.setSourceBounds(r);
                    } catch (NoSuchMethodError nsme) {
                        // Ignore
                    }
                }
                launcher.startActivitySafely(intent);
                if (launcher.isFolderOpen) {
                    Launcher.closeFolder(this);
                }
            }
        } else if (holder.intent != null) {
            if (v != null) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                try {
                    holder.intent.setSourceBounds(r);
                } catch (NoSuchMethodError nsme) {
                    // Ignore
                }
            }
            launcher.startActivitySafely(holder.intent);
            if (launcher.isFolderOpen) {
                Launcher.closeFolder(this);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View v, int position, long id) {
        // Returning false leaves long presses unconsumed, so rows have no long-press action.
        return false;
    }

    @Override
    public final void bind(LabeledItemInfo folderInfo) {
        super.bind(folderInfo);
        // A load still running for the previous info is cancelled so it cannot fill this view
        // after the new load starts.
        if ((loadTask != null) && (loadTask.getStatus() == AsyncTask.Status.RUNNING)) {
            loadTask.cancel(true);
        }
        // The folder info is passed to the task, which is expected to fill this folder's contents.
        loadTask = new LiveFolderLoadTask(this).execute((LiveFolderInfo) folderInfo);
    }

    @Override
    public final void focusContents() {
        super.focusContents();
        // After the base class moves focus to the contents, focus is requested on the folder view
        // itself.
        requestFocus();
    }

    @Override
    public final void clearItems() {
        super.clearItems();
        if ((loadTask != null) && (loadTask.getStatus() == AsyncTask.Status.RUNNING)) {
            loadTask.cancel(true);
        }
        // Releasing the adapter frees whatever it holds once the items are cleared; there may be
        // no adapter if nothing was ever loaded.
        final LiveFolderAdapter adapter = (LiveFolderAdapter) contents.getAdapter();
        if (adapter != null) {
            adapter.release();
        }
    }
}

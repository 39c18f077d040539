/*
 * Fetches the next page of the online theme list on ThemeManager's executor, appends it under a
 * lock, and reports success (1) or failure (2) to the given handler.
 */
package unnamed;

import android.os.Handler;

final class ListLoadTask implements Runnable {
    final ThemeManager manager;
    private final Handler handler;

    ListLoadTask(ThemeManager manager2, Handler handler2) {
        this.manager = manager2;
        this.handler = handler2;
    }

    @Override
    public final void run() {
        ThemeList2 list = null;
        if (this.manager.themeList == null) {
            this.manager.themeList = new ThemeList2();
        }
        try {
            // The page starts at the number of entries already loaded, so each run continues where
            // the previous one ended.
            list = WallpaperApi.fetchWallpaperList(this.manager.loadedCount, this.manager.pageSize);
            this.manager.markInstalledStatus(list, this.manager.loadedCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null) {
            this.manager.lastPageSize = list.themes.size();
            // A short page means the server has no more. Example: pageSize 12 but 8 returned sets
            // reachedEnd.
            if (this.manager.lastPageSize < this.manager.pageSize) {
                this.manager.reachedEnd = true;
            }
            // Appending and recounting happen under the list's lock so readers never see a count
            // that disagrees with the list.
            synchronized (this.manager.themeList) {
                this.manager.themeList.addAll(list);
                this.manager.loadedCount = this.manager.themeList.themes.size();
            }
        } else {
            // -1 marks a failed fetch and selects message 2 below.
            this.manager.lastPageSize = -1;
        }
        // Clearing the flag lets ThemeManager.startLoadingList queue the next page.
        this.manager.loading = false;
        if (this.manager.lastPageSize == -1) {
            this.handler.sendEmptyMessage(2);
        } else {
            this.handler.sendEmptyMessage(1);
        }
    }
}

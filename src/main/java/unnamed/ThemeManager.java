/*
 * A process-wide singleton holding the online theme list (paged), the local theme list and the
 * search results, with a single-thread executor that runs list-page loads and searches one at a
 * time. init must supply the installed packages and the current package before statuses are
 * marked; until then marking is skipped. Entries are marked 2 for the current package, 1 when the
 * package is installed and 5 when its file exists in the theme directory, using a cached listing
 * of ".apk" files there. release tears everything down, and the next getInstance builds a fresh
 * manager.
 */
package unnamed;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThemeManager {
    private static ThemeManager instance = new ThemeManager();
    public static int shortTimeout = 5000;
    public static int longTimeout = 30000;
    private String currentPackage;
    /**
     * Set by startLoadingList and cleared by ListLoadTask, so at most one page load is queued at a
     * time.
     */
    boolean loading = false;
    public ThemeList2 localThemes = new ThemeList2();
    private List apkFiles = new ArrayList();
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private ArrayList installedPackages;
    public ThemeList2 searchResults = new ThemeList2();
    public boolean reachedEnd = false;
    /**
     * Offset of the next page, equal to the online list's size after each append.
     */
    int loadedCount = 0;
    /**
     * Index in the online list of the entry marked as current, or -1.
     */
    private int selectedIndex = -1;
    public ThemeList2 themeList = new ThemeList2();
    /**
     * 24 for the first page of a new query, 12 for later pages.
     */
    int pageSize = 24;
    /**
     * -1 after a failed fetch, otherwise the size of the last page received.
     */
    int lastPageSize = 0;

    public final String getApkFileName(String packageName) {
        for (int i = 0; i < this.themeList.themes.size(); i++) {
            // Returns the first matching entry's id plus ".apk", or null when no entry has that
            // package.
            if (packageName.equals(this.themeList.getTheme(i).getPackageName())) {
                return String.valueOf(this.themeList.getTheme(i).getThemeId()) + ".apk";
            }
        }
        return null;
    }

    public static ThemeManager getInstance() {
        // After release nulls the instance, this builds a new one with a fresh executor.
        if (instance == null) {
            instance = new ThemeManager();
        }
        return instance;
    }

    public static boolean isInstanceCreated() {
        return instance != null;
    }

    public final void release() {
        this.themeList.themes.clear();
        this.localThemes.themes.clear();
        this.searchResults.themes.clear();
        // The executor accepts no further tasks after shutdown, which is why the instance is
        // discarded with it.
        this.executor.shutdown();
        instance = null;
    }

    private ThemeManager() {
    }

    public final void resetState() {
        // Local themes and the executor are kept; only paging state, search results and the file
        // cache start over.
        this.themeList.themes.clear();
        this.searchResults.themes.clear();
        this.pageSize = 24;
        this.lastPageSize = 0;
        this.reachedEnd = false;
        this.loadedCount = 0;
        this.selectedIndex = -1;
        if (this.apkFiles == null) {
            this.apkFiles = new ArrayList();
        } else {
            this.apkFiles.clear();
        }
    }

    public final void setCurrentPackage(String packageName) {
        int newSelectedIndex;
        try {
            this.currentPackage = packageName;
            int i;
            if (this.themeList != null) {
                newSelectedIndex = -1;
                // The loop does not break, so with duplicate package names the last match wins.
                for (i = 0; i < this.themeList.themes.size(); i++) {
                    if (this.currentPackage.equals(this.themeList.getTheme(i).getPackageName())) {
                        newSelectedIndex = i;
                    }
                }
                if (this.selectedIndex != newSelectedIndex) {
                    if (this.selectedIndex != -1) {
                        int current = 0;
                        ThemeInfo2 oldSelected = this.themeList.getTheme(this.selectedIndex);
                        String oldPkg = this.themeList.getTheme(this.selectedIndex).getPackageName();
                        // The previously selected entry gets 2 if it still has the current
                        // package, 1 if that package is installed, and 0 otherwise.
                        if (this.currentPackage.equals(oldPkg)) {
                            current = 2;
                        } else {
                            i = 0;
                            while (true) {
                                if (i >= this.installedPackages.size()) {
                                    break;
                                } else if (((ThemeInfo) this.installedPackages.get(i)).packageName.equals(oldPkg)) {
                                    current = 1;
                                    break;
                                } else {
                                    i++;
                                }
                            }
                        }
                        oldSelected.setStatus(current);
                    }
                    if (newSelectedIndex != -1) {
                        this.themeList.getTheme(newSelectedIndex).setStatus(2);
                    }
                    this.selectedIndex = newSelectedIndex;
                }
            }
        } catch (Exception e) {
        }
    }

    public final void init(ArrayList warningsList, String currentPackage) {
        this.installedPackages = warningsList;
        this.currentPackage = currentPackage;
    }

    public final void startLoadingList(boolean newQuery, Handler handler) {
        // While a load is in flight, further calls are ignored rather than queued.
        if (!this.loading) {
            this.loading = true;
            if (newQuery) {
                this.pageSize = 24;
            } else {
                this.pageSize = 12;
            }
            this.executor.execute(new ListLoadTask(this, handler));
        }
    }

    public final void checkThemeExists(String themeOrPackage, Handler handler) {
        // Shares the single executor, so a search waits behind any page load already queued.
        this.executor.execute(new ThemeCheckTask(this, themeOrPackage, handler));
    }

    final boolean fetchSearchResults(String themeOrPackage) {
        ThemeList2 list = null;
        if (this.searchResults == null) {
            this.searchResults = new ThemeList2();
        }
        // The previous results are cleared before fetching, so a failed search leaves the list
        // empty.
        this.searchResults.themes.clear();
        try {
            list = WallpaperApi.fetchWallpaperByPackage(themeOrPackage);
            // Offset -1 marks the entries without moving the online list's selection.
            markInstalledStatus(list, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            return false;
        }
        synchronized (this.searchResults) {
            this.searchResults.addAll(list);
        }
        return this.searchResults != null && this.searchResults.themes.size() > 0;
    }

    // Status 2: currently applied, 1: installed, 5: apk already downloaded; other entries keep their status
    void markInstalledStatus(ThemeList2 themeList, int offset) {
        try {
            if (themeList != null && this.installedPackages != null) {
                for (int j = 0; j < themeList.themes.size(); j++) {
                    if (this.currentPackage.equals(themeList.getTheme(j).getPackageName())) {
                        // Maps the page index to its index in the whole list. Example: offset 24
                        // with j = 3 selects 27.
                        if (offset >= 0) {
                            this.selectedIndex = offset + j;
                        }
                        themeList.getTheme(j).setStatus(2);
                    } else {
                        boolean installed = false;
                        int i = 0;
                        while (i < this.installedPackages.size()) {
                            if (((ThemeInfo) this.installedPackages.get(i)).packageName.equals(themeList.getTheme(j).getPackageName())) {
                                themeList.getTheme(j).setStatus(1);
                                installed = true;
                                break;
                            }
                            i++;
                        }
                        // Uses the cached directory listing, scanning only if the cache is empty.
                        if (!installed && isApkDownloaded(themeList.getTheme(j).getThemeId(), false)) {
                            themeList.getTheme(j).setStatus(5);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Remarks the whole online list with a fresh directory scan for each entry that is not
     * installed, so a file that has just been downloaded is seen.
     */
    public final void refreshStatus() {
        int j;
        int i;
        try {
            if (this.themeList != null && this.installedPackages != null) {
                for (j = 0; j < this.themeList.themes.size(); j++) {
                    if (this.currentPackage.equals(this.themeList.getTheme(j).getPackageName())) {
                        this.selectedIndex = j;
                        this.themeList.getTheme(j).setStatus(2);
                    } else {
                        boolean installed = false;
                        i = 0;
                        while (i < this.installedPackages.size()) {
                            if (((ThemeInfo) this.installedPackages.get(i)).packageName.equals(this.themeList.getTheme(j).getPackageName())) {
                                this.themeList.getTheme(j).setStatus(1);
                                installed = true;
                                break;
                            }
                            i++;
                        }
                        if (!installed && isApkDownloaded(this.themeList.getTheme(j).getThemeId(), true)) {
                            this.themeList.getTheme(j).setStatus(5);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isApkDownloaded(String apkname, boolean rescan) {
        boolean ret = false;
        if (!rescan) {
            // An empty cache triggers a scan on every call, so a theme directory without packages
            // is listed again each time.
            if (this.apkFiles == null || this.apkFiles.size() <= 0) {
                scanApkFiles(StoragePaths.themeDir, ".apk");
            }
        } else {
            scanApkFiles(StoragePaths.themeDir, ".apk");
        }
        if (this.apkFiles != null && this.apkFiles.size() > 0) {
            for (int i = 0; i < this.apkFiles.size(); i++) {
                // Matches the full path, the theme directory string followed directly by the id
                // and ".apk", against the cached paths.
                if (((String) this.apkFiles.get(i)).equals(String.valueOf(StoragePaths.themeDir) + apkname + ".apk")) {
                    return true;
                }
            }
            return ret;
        }
        return ret;
    }

    private void scanApkFiles(String path, String fileType) {
        if (this.apkFiles == null) {
            this.apkFiles = new ArrayList();
        }
        this.apkFiles.clear();
        // listFiles returns null when the directory does not exist or cannot be read, which leaves
        // the cache empty.
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Keeps regular files whose path ends with the given suffix, compared
            // case-sensitively.
            if (f.isFile() && f.getPath().substring(f.getPath().length() - fileType.length()).equals(fileType)) {
                this.apkFiles.add(f.getPath());
            }
        }
    }
}

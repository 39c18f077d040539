/*
 * Holds one theme's descriptive text, filled from the server JSON, plus two mutable integers
 * shared across screens: a status code and a download percentage. Status is written by
 * ThemeManager (1 installed, 2 current, 5 package downloaded) and by ThemeDownloadTask (0 after a
 * failed or stopped download, 5 after success), and 4 is read as "download in progress". Progress
 * holds the last published percentage and is reset to 0 when a download ends.
 */
package unnamed;

import java.io.Serializable;

public final class ThemeInfo2 implements Serializable {
    /**
     * Also names the downloaded package file, as this id plus ".apk".
     */
    private String themeId = "";
    private String packageName = "";
    private String picUrl = "";
    private String resourceUrl = "";
    private String themeName = "";
    private String author = "";
    private String downloadNum = "";
    private String size = "";
    public Theme detail;
    private String unused = "";
    /**
     * Starts at 0; the other codes are listed above.
     */
    private int status = 0;
    /**
     * Percentage from 0 up to 99 while downloading, 0 otherwise.
     */
    private int progress = 0;

    public final String getThemeId() {
        return this.themeId;
    }

    public final void setThemeId(String id) {
        this.themeId = id;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String pkg) {
        this.packageName = pkg;
    }

    public final String getThemeName() {
        return this.themeName;
    }

    public final void setThemeName(String name) {
        this.themeName = name;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final void setPicUrl(String url) {
        this.picUrl = url;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final void setAuthor(String auth) {
        this.author = auth;
    }

    public final String getDownloadNum() {
        return this.downloadNum;
    }

    public final void setDownloadNum(String dn) {
        this.downloadNum = dn;
    }

    public final String getSize() {
        return this.size;
    }

    public final void setSize(String sz) {
        this.size = sz;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int st) {
        this.status = st;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int p) {
        this.progress = p;
    }
}

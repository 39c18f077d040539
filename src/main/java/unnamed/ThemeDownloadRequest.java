/*
 * Describes one theme download: its list index, URL, target file name, title and expected size. It
 * also keeps process-wide soft references to the grid and handler that ThemeDownloadTask uses to
 * report progress.
 */
package unnamed;

import android.os.Handler;
import android.widget.GridView;

import java.lang.ref.SoftReference;

public final class ThemeDownloadRequest {
    public int index;
    public String downloadUrl = "";
    public String fileName = "";
    public String title = "";
    /**
     * Expected size used as the divisor for percentages; 1200000 is the fallback whenever no
     * usable size is supplied.
     */
    public int totalBytes = 1200000;
    private final int timeoutMs = 1200000;
    /**
     * Static and shared by every request, so the most recently built request decides which grid
     * and handler receive updates; soft references let the views be collected, after which the
     * getters return null.
     */
    static SoftReference gridViewRef;
    static SoftReference handlerRef;

    public static void setHandler(Handler h) {
        handlerRef = new SoftReference(h);
    }

    public static GridView getGridView() {
        return gridViewRef == null ? null : (GridView) gridViewRef.get();
    }

    public static Handler getHandler() {
        return handlerRef == null ? null : (Handler) handlerRef.get();
    }

    public ThemeDownloadRequest(Handler handler, GridView gv, int position, String url, String fileName2, String title2, String size) {
        this.downloadUrl = url;
        this.fileName = fileName2;
        this.title = title2;
        gridViewRef = new SoftReference(gv);
        handlerRef = new SoftReference(handler);
        this.index = position;
        try {
            // A size that is not an integer keeps the default, and zero or a negative value is
            // replaced below. Example: "abc" or "0" both give 1200000.
            this.totalBytes = Integer.parseInt(size);
        } catch (Exception e) {
        }
        if (this.totalBytes <= 0) {
            this.totalBytes = 1200000;
        }
    }
}

/*
 * Presents the database rows of one image type as a list. size reports totalCount, append stores a
 * page after the existing rows, and get serves rows from a cached window that is reloaded when the
 * index falls outside it. Every database call is followed by close.
 */
package unnamed;

import android.content.Context;

import com.baidu.wallpaper.WallpaperApp;

import java.util.ArrayList;

public final class PagedImageList extends ArrayList {
    
    private int totalCount;
    
    private int offset;
    
    private int type;
    
    private ArrayList page;
    
    private Context context;
    
    private WallpaperDatabase db;
    
    private boolean largeWindow;
    
    public PagedImageList() {
        super();
        totalCount = 0;
        offset = 0;
        type = -1;
        page = new ArrayList();
        context = WallpaperApp.getInstance().getBaseContext();
        db = null;
        largeWindow = false;
        db = new WallpaperDatabase(context);
    }
    
    public final void setType(int type) {
        this.type = type;
    }
    
    public final int getType() {
        return type;
    }
    
    public final int size() {
        return totalCount;
    }
    
    public final boolean append(ArrayList arrList) {
        // Rows are written starting at totalCount, and the count grows only when the save
        // succeeds.
        final boolean result = db.saveImageDatas(type, totalCount, arrList);
        db.close();
        if (result) {
            totalCount += arrList.size();
            return true;
        } else {
            return false;
        }
    }
    
    public final void clear() {
        final boolean deleted = db.clearImageDatas(type);
        db.close();
        if (deleted) {
            page.clear();
            totalCount = 0;
        }
    }
    
    public final Object get(int index) {
        // Outside the window a new one is loaded: in the small mode, index 100 loads rows from 75
        // to 125 and is read as element 25, while index 10 starts the window at 0.
        if ((index < offset) || (index > offset + page.size() + -1)) {
            int startIndex;
            int endIndex;
            
            if (largeWindow) {
                startIndex = index;
                endIndex = startIndex + 300;
            } else {
                startIndex = Math.max(0, index - 25);
                endIndex = startIndex + 50;
            }
            
            page = db.loadImageDatas(type, startIndex, endIndex);
            
            offset = startIndex;
            db.close();
        }
        return (ImageData) page.get(index - offset);
    }
}

/*
 * Keeps one paged image search per data type, numbered 0 to 2. Pages fetched through
 * HttpClient.requestWallpaperPage are queued in pending and then moved one at a time into a
 * PagedImageList, whose rows live in a database. generation tags the current search, so a
 * DataLoadTask started for an earlier search drops its page. dateKey fixes one timestamp for all
 * pages of a search, and busy lets only one follow-up load run at a time. Page loading is
 * synchronized on the manager, while list and pending are changed under the pending lock.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

public final class ImageDataManager {
    
    /**
     * These are static, so each fetched page of any instance overwrites them.
     */
    public static String nextKey;
    public static String nextToken;
    private static ImageDataManager[] instances = new ImageDataManager[3];
    private String keyword;
    private int loadedCount;
    private int offset;
    private String lastMessage;
    int generation;
    private boolean exhausted;
    volatile boolean busy;
    /**
     * Timestamp key sent with every page request; it is set when a search starts and rebuilt only
     * if it is empty.
     */
    private volatile String dateKey;
    private ExecutorService executor;
    private PagedImageList list;
    private ArrayList pending;
    
    private ImageDataManager() {
        loadedCount = 0;
        offset = 0;
        lastMessage = "";
        generation = 0;
        exhausted = false;
        busy = false;
        dateKey = "";
        executor = Executors.newFixedThreadPool(1);
        list = new PagedImageList();
        pending = new ArrayList();
    }
    
    /**
     * Types outside 0 to 2 are logged and return null; each valid type gets its own instance,
     * created on first request with its list typed to match.
     */
    public static ImageDataManager getInstance(int type) {
        if (type < 0 || type >= 3) {
            DebugLog.error("ImageDataManager", "can't find suitable data type");
            return null;
        }
        
        if (instances[type] == null) {
            instances[type] = new ImageDataManager();
            instances[type].list.setType(type);
        }
        return instances[type];
    }
    
    public final String getKeyword() {
        return keyword;
    }
    
    /**
     * Returns the PagedImageList itself, so callers see later appends.
     */
    public final ArrayList getList() {
        ArrayList arrList;
        
        synchronized (pending) {
            arrList = list;
        }
        return arrList;
    }
    
    /**
     * Resets all search state with generation 0, then loads the first page synchronously on the
     * caller's thread.
     */
    public final int startSearch(String path) {
        synchronized (pending) {
            list.clear();
            pending.clear();
            
            loadedCount = 0;
            lastMessage = "";
            offset = 0;
            keyword = path;
            busy = false;
            generation = 0;
            exhausted = false;
            
            long timeGap = 0;
            try {
                timeGap = AppConfig.getInstance().getLong(AppConfig.keyTimeGap);
            } catch (Exception e) {
                
            }
            
            // timeGap is in seconds, hence the factor of 1000; with timeGap 60 the key is one
            // minute after the device clock, and a missing setting leaves the gap at 0.
            dateKey = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(timeGap * 1000 + System.currentTimeMillis()));
        }
        
        return loadNext();
    }
    
    /**
     * Returns the size of the page moved into the list, 0 once exhausted, -1 when no page arrived,
     * or the negative fetch code, so a socket timeout gives -22.
     */
    public final synchronized int loadNext() {
        if (!isExhausted()) {
            // 这里ArrayList是存放ImageData
            ArrayList wallpapers = null;
            if (pending.size() == 0) {
                // 从网络加载数据
                int hits = fetchPage(loadedCount, offset, keyword, generation, lastMessage, 0);
                if (pending.size() == 0) {
                    // 没有下一页了
                    return hits >= 0 ? -1 : hits;
                }
            }
            
            synchronized (pending) {
                if (pending.size() == 0) {
                    return -1;
                }
                
                wallpapers = (ArrayList) pending.get(0);
                pending.remove(0);
                list.append(wallpapers);
            }
            return wallpapers.size();
        } else
            return 0;
    }
    
    public final synchronized int loadPage(int gen, String key, int orderType) {
        if (!isExhausted()) {
            ArrayList wallpapers = null;
            
            // A stale generation never triggers a network fetch.
            if (pending.size() == 0 && gen == generation) {
                // 从网络加载数据
                fetchPage(loadedCount, offset, key, gen, lastMessage, orderType);
                if (pending.size() == 0)
                    return -1;
            }
            
            synchronized (pending) {
                if (pending.size() == 0)
                    return -1;
                
                wallpapers = (ArrayList) pending.get(0);
                pending.remove(0);
                // A queued page taken by a stale generation is discarded rather than appended,
                // though its size is still returned.
                if (gen == generation) {
                    list.append(wallpapers);
                }
                
            }
            
            return wallpapers.size();
        } else
            return 0;
    }
    
    /**
     * A first page resets state to the given offset and generation without marking busy; a later
     * page is skipped while another load is in progress. The task records the generation current
     * at this moment.
     */
    public final void requestLoad(boolean firstPage, int searchOffset, String key, int searchGeneration, Handler callback, int orderType) {
        if (firstPage) {
            synchronized (pending) {
                list.clear();
                pending.clear();
                
                loadedCount = 0;
                offset = searchOffset;
                keyword = key;
                busy = false;
                generation = searchGeneration;
                exhausted = false;
                
                long timeGap = 0;
                try {
                    timeGap = AppConfig.getInstance().getLong(AppConfig.keyTimeGap);
                } catch (Exception e) {
                    
                }
                
                dateKey = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(timeGap * 1000 + System.currentTimeMillis()));
            }
        } else if (busy) {
            return;
        } else {
            busy = true;
        }
        
        int currentGeneration = generation;
        executor.execute(new DataLoadTask(this, currentGeneration, orderType, callback, key));
    }
    
    public final boolean isExhausted() {
        // True only when the server has signalled the end and no queued page remains.
        return pending.size() == 0 && exhausted;
    }
    
    private synchronized int fetchPage(int itemsCount, int startIndex, String searchKey, int searchGeneration, String pageMessage, int orderType) {
        SearchResult result = null;
        int hits = 0;
        
        try {
            String order = "";
            
            // Type 0 always asks for recommended order, type 1 with orderType 100 asks for hot
            // order, and everything else asks for latest.
            if (list.getType() == 0) {
                order = "recommend";
            } else if (list.getType() == 1 && orderType == 100) {
                order = "hot";
            } else {
                order = "latest";
            }
            
            long timeGap = 0;
            
            if (dateKey == null || dateKey.trim().equals("")) {
                try {
                    timeGap = AppConfig.getInstance().getLong(AppConfig.keyTimeGap);
                } catch (Exception e) {
                    
                }
                dateKey = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(timeGap * 1000 + System.currentTimeMillis()));
            }
            
            result = HttpClient.requestWallpaperPage(itemsCount, startIndex, searchKey, searchGeneration, dateKey, order, pageMessage);
        } catch (SocketTimeoutException exception) {
            exception.printStackTrace();
            // Only a socket timeout changes the returned code; other failures return 0 with
            // nothing queued.
            hits = -22;
        } catch (MalformedURLException exception) {
            exception.printStackTrace();
        } catch (IOException exception1) {
            exception1.printStackTrace();
        } catch (JSONException exception2) {
            exception2.printStackTrace();
        }
        
        if (result != null) {
            loadedCount += result.getItems().size();
            lastMessage = result.getMessage();
            // A return code of 0 marks the end of the results; the page is still queued, even if
            // it has no items.
            if (result.getRetCode() == 0) {
                exhausted = true;
            }
            nextKey = result.getKeyword();
            nextToken = result.getPageToken();
            synchronized (pending) {
                ArrayList items = result.getItems();
                pending.add(items);
            }
        }
        return hits;
    }
}

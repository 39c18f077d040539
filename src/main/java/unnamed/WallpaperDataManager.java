/*
 * Holds the parsed resource list in a single shared instance: banners keyed by zero-based
 * position, cover entries and hot words. load starts one DataFetchTask on a single-thread executor
 * unless a fetch is running or has already succeeded. That task sets loading and loaded and calls
 * parseResponse, which sorts the JSON data entries into these collections, then orders covers by
 * position and records bannerCount. Static helpers report whether the config files exist and
 * whether the first-start flag is still unset.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.baidu.wallpaper.WallpaperApp;
import com.baidu.wallpaperex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WallpaperDataManager {
    
    /**
     * Retries left for fetch tasks, shared by all runs and decremented by DataFetchTask.
     */
    static int retryCount = 3;
    
    public int bannerCount;
    
    /**
     * Position reserved by the last dump entry, 100 until one is parsed; it is static, so it
     * carries over between responses.
     */
    public static int dumpIndex = 100;
    
    private HashMap banners = null;
    
    private ArrayList covers = null;
    
    private ArrayList hotWords = null;
    
    /**
     * Replaced on every load call, so only the latest handler gets the completion message.
     */
    Handler handler;
    
    private ExecutorService executor = null;
    
    boolean loading = false;
    
    boolean loaded = false;
    
    static WallpaperDataManager instance = null;
    
    private WallpaperDataManager() {
        banners = new HashMap();
        covers = new ArrayList();
        hotWords = new ArrayList();
        executor = Executors.newSingleThreadExecutor();
    }
    
    public final static synchronized WallpaperDataManager getInstance() {
        if (instance == null) {
            instance = new WallpaperDataManager();
        }

        return instance;
    }
    
    public final HashMap getBanners() {
        return banners;
    }
    
    public final ArrayList getCovers() {
        return covers;
    }
    
    public final ArrayList getHotWords() {
        return hotWords;
    }
    
    public final void load(Handler handler, Context context) {
        this.handler = handler;
        
        // A call made while loading, or after a successful fetch, only swaps the handler.
        if (!loading && !loaded) {
            loading = true;
            executor.execute(new DataFetchTask(this, context));
        }
    }
    
    public static boolean isConfigReady() {
        final Context context = WallpaperApp.getInstance().getBaseContext();
        final String firstStartName = context.getString(R.string.app_firstStartApp);
        
        // Config counts as ready when the first-start marker file exists under the data root;
        // otherwise it is ready when the config XML exists at the data root, config path, a slash,
        // configName and .xml.
        if (!(new File(WallpaperFiles.getAppDataRoot(context) + firstStartName).exists())) {
            final String configPath = context.getString(R.string.app_configpath);
            return new File(new StringBuilder(String.valueOf(WallpaperFiles.getAppDataRoot(context))).append(configPath).append("/").append(AppConfig.configName).append(".xml").toString()).exists();
        } else
            return true;
    }
    
    /**
     * Both this check and the next are true while ISFIRSTSTARTAPP is unset or "false";
     * DataFetchTask writes "true" after a successful fetch.
     */
    public static boolean isFirstLaunch() {
        return AppConfig.getInstance().getString("ISFIRSTSTARTAPP", "false").equals("false");
    }
    
    public static boolean isFirstStartPending() {
        return AppConfig.getInstance().getString("ISFIRSTSTARTAPP", "false").equals("false");
    }
    
    public final boolean isLoaded() {
        return loaded;
    }
    
    public final boolean isLoading() {
        return loading;
    }
    
    public static boolean shouldShowAds(Context context) {
        AppSettings settings = AppSettings.getInstance(context);
        // Ads show for channel A until a fixed cutoff time, and always for channel B;
        // parseResponse uses the negation as hideAds.
        if (settings.isSpecialChannelA() && System.currentTimeMillis() <= 1352995200000L) {
            return true;
        }
        if (settings.isSpecialChannelB()) {
            return true;
        }
        return false;
    }
    
    /**
     * Only a response that is not a JSON object throws. Without a data array nothing is added, yet
     * covers are still sorted and bannerCount is refreshed. Entries are added to the existing
     * collections.
     */
    final void parseResponse(final String cloudResponse, Context context) throws JSONException {
        boolean hideAds = !shouldShowAds(context);
        
        JSONObject jsonObject = new JSONObject(cloudResponse);
        
        final JSONArray jsonData = jsonObject.optJSONArray("data");
        
        if (jsonData != null) {
            for (int i = 0; i < jsonData.length(); i++) {
                final JSONObject currentData = jsonData.optJSONObject(i);
                
                if (currentData == null)
                    continue;
                
                // Entries are classed in order, cover first, then banner or dump, then hot word;
                // an entry that matches several goes only to the first.
                DebugLog.info("SEARCH", currentData.toString());
                
                // 分类tag 数据
                if (currentData.has("iscover") && (currentData.optInt("iscover") == 1)) {
                    final CoverInfo cover = new CoverInfo();
                    
                    // seq counts from 1, so seq 3 becomes position 2.
                    int seq = currentData.optInt("seq") - 1;
                    
                    // 是Tag名称
                    cover.tagName = currentData.optString("tagname");
                    // tagNo
                    cover.tagNo = currentData.optInt("tagno");
                    // 是否hot
                    cover.hot = currentData.optInt("ishot") == 1;
                    // 显示图片
                    cover.objUrl = currentData.optString("objurl");
                    // 显示顺序
                    cover.index = seq;
                    //宽高
                    cover.width = currentData.optInt("width");
                    cover.height = currentData.optInt("height");
                    
                    
                    covers.add(cover);
                }
                
                // BANNER 数据
                else if ((currentData.has("isbanner") && (currentData.optInt("isbanner") == 1))
                        || currentData.has("isdump")) {
                    
                    // The mere presence of isdump makes this a dump entry, whatever its value.
                    if (currentData.has("isdump")) {
                        // 数据中有个索引是标识显示dump页
                        // 如果数据中不带isdump而是正好在dumpIndex位置上
                        // 则该数据会被覆盖
                        dumpIndex = currentData.optInt("seq") - 1;
                        
                        final BannerInfo dumpInfo = new BannerInfo();
                        
                        dumpInfo.imageUrl = currentData.optString("objurl");
                        dumpInfo.width = currentData.optInt("width");
                        dumpInfo.height = currentData.optInt("height");
                        dumpInfo.type = 1;
                        dumpInfo.popularization = currentData.optInt("ispopularization") == 1;
                        // targetUrl stays null for an ad entry when ads are shown.
                        if (hideAds || !dumpInfo.popularization) {
                            dumpInfo.targetUrl = currentData.optString("tourl");
                        }
                        
                        
                        // A dump entry overwrites any banner already stored at its position; seq
                        // 5, for example, claims key 4.
                        banners.put(currentData.optInt("seq") - 1, dumpInfo);
                    } else {
                        // Banners at the reserved position are skipped only if the dump entry came
                        // earlier, as with a banner of seq 5 that follows that dump.
                        if (currentData.optInt("seq") - 1 == dumpIndex) {
                            // 如果当前索引等于之前所保留的dump位置
                            // 则跳过该块接着处理下一块数据
                            continue;
                        }
                        
                        // Banner数据 - 普链或者广告
                        final BannerInfo bannerInfo = new BannerInfo();
                        
                        bannerInfo.imageUrl = currentData.optString("objurl");
                        bannerInfo.width = currentData.optInt("width");
                        bannerInfo.height = currentData.optInt("height");
                        bannerInfo.popularization = (currentData.optInt("ispopularization") == 1);
                        
                        // Ad banners for users with ads on get a fixed page address instead of
                        // their own target.
                        if ((true == hideAds) || !((true == bannerInfo.popularization))) {
                            // 非测试组，或者非广告
                            bannerInfo.targetUrl = currentData.optString("tourl");
                        } else {
                            // 测试组用户
                            bannerInfo.targetUrl = "http://wap.wallpaper.example/static/img/vsapp/nativeappimageanroid.html";
                        }
                        
                        banners.put(currentData.optInt("seq") - 1, bannerInfo);
                    }
                } else if ((currentData.has("ishot")) && currentData.optInt("ishot") == 1) {
                    // 热词来源
                    DebugLog.info("SEARCH", "ishot" + currentData.toString());
                    
                    // Hot words come from fromurl split on '|': 'a||b' gives 'a' and 'b' because
                    // empty pieces are skipped, and a missing fromurl adds nothing.
                    final String[] fromUrls = currentData.optString("fromurl").split("\\|");
                    
                    if (fromUrls != null) {
                        // 分割后的热词
                        for (int j = 0; j < fromUrls.length; j++) {
                            if ((fromUrls[j] != null) && fromUrls[j].length() != 0) {
                                final HotWordInfo hotWord = new HotWordInfo();
                                hotWord.word = fromUrls[j];
                                hotWords.add(hotWord);
                            }
                        }
                    }
                }
                
            }
        }
        // 对Cover按照Seq顺序重新排序
        Collections.sort(covers, new SeqComparator(this));
        // bannerCount counts distinct positions, so an overwritten banner counts once.
        this.bannerCount = banners.size();
    }
}

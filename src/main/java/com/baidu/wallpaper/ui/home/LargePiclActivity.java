/*
 * Shows wallpaper images full screen in a swipeable gallery, with bars for setting the wallpaper,
 * applying a theme, previewing, sharing, downloading and deleting. onCreate reads the launching
 * intent to pick one of three sources. The first is a recommendation or banner list taken from
 * shared data managers. The second is one pushed or linked image, or images found by a contsign
 * lookup. The third is the saved download records from the local database, and the choice sets
 * both the list and the adapter type. The shared `position` index selects the current entry for
 * every action. onResume re-wires the click listeners and registers a connectivity receiver, which
 * onPause removes again. Network work runs on a one-thread executor, and its results return to the
 * UI thread; the static accessors give separate listener and runnable classes access to private
 * state.
 */
package com.baidu.wallpaper.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.common.ui.main.TitleBar;
import com.baidu.wallpaper.WallpaperApp;
import com.baidu.wallpaper.push.VSPushReceiverEx;
import com.baidu.wallpaper.ui.downloadmanage.LargePicPreActivity;
import com.baidu.wallpaper.ui.widget.ArcProgressView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WallpaperDataManager;
import unnamed.BannerInfo;
import unnamed.ImageDataManager;
import unnamed.LargePicAdapter;
import unnamed.ScrollListener;
import unnamed.ActivityHandler;
import unnamed.ActionClickListener;
import unnamed.BackClickListener;
import unnamed.HomeClickListener;
import unnamed.DetailClickListener;
import unnamed.ReloadClickListener2;
import unnamed.ShareClickListener;
import unnamed.DownloadClickListener;
import unnamed.DeleteClickListener2;
import unnamed.ViewVisibilityAnimationListener;
import unnamed.ActivityHolder;
import unnamed.ToggleThrottleClickListener;
import unnamed.BackKeyListener;
import unnamed.LargePicDownloadListener;
import unnamed.LargePicApplyListener;
import unnamed.LargePicLoadRunnable;
import unnamed.LargePicRefreshRunnable;
import unnamed.LargePicSaveListener;
import unnamed.LargePicSaveSilentListener;
import unnamed.ApplyThemeButtonListener;
import unnamed.ApplyThemeMenuListener;
import unnamed.ApplyThemeGalleryListener;
import unnamed.HideBannerClickListener;
import unnamed.GalleryItemSelectedListener;
import unnamed.ModeSwitchClickListener;
import unnamed.RetryClickListener2;
import unnamed.NetworkChangeReceiver;
import unnamed.LargePicTabType;
import unnamed.GalleryAdapter;
import unnamed.BaseFragment;
import unnamed.WallpaperServiceHelper;
import unnamed.AppConfig;
import unnamed.WallpaperFiles;
import unnamed.WallpaperImageLoader;
import unnamed.WallpaperUtils;
import unnamed.ImageLoader3;
import unnamed.ImageData;
import unnamed.DownloadRecord;
import unnamed.WallpaperDatabaseManager;
import unnamed.DebugLog;
import unnamed.NetworkState;
import unnamed.FileNameUtils;
import unnamed.InstallInfoStore;
import unnamed.Analytics;
import unnamed.NetUtil;
import unnamed.PreferenceStore;
import unnamed.HttpClient;

/**
 * Implements OnTouchListener only so that touching a bottom-bar button puts its icon and label
 * into the pressed state; onTouch returns false, so the view's own click listener still runs.
 */
public class LargePiclActivity extends Activity implements View.OnTouchListener
{
    /**
     * Screen size is static, so it is shared by every instance. onCreate sets it, and so do
     * onConfigurationChanged on each change and onResume in landscape. showInformation prints it
     * as the picture size.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * A weak reference, so getInstance never keeps a finished activity alive; it is set in
     * onCreate, and getInstance returns null once the activity has been collected.
     */
    private static WeakReference<LargePiclActivity> instanceRef;
    static int initialFlag = 1;
    public String sourceId = null;
    /**
     * Tracks whether the title and tab bars are shown; setBarsVisible compares the requested state
     * against it and does nothing when they match, so repeated calls do not restart the
     * animations.
     */
    public boolean barVisible = true;
    /**
     * Index of the current image. It indexes items in the recommend and push tabs and managerItems
     * in the manager tab. Several actions call get(position) without a bounds check, so it must
     * stay inside the active list.
     */
    public int position = 0;
    public static int PORTRAIT = 0;
    public static int LANDSCAPE = 1;
    /**
     * Static orientation flag, written in onConfigurationChanged and onResume and read by
     * setBarsVisible to decide whether the two portrait bottom bars take part in the animation.
     */
    public static int orientation = PORTRAIT;
    private TitleBar titleBar;
    private LinearLayout previewLayout;
    private LinearLayout shareLayout;
    private LinearLayout downLayout;
    private LinearLayout wallPaperSetLayout;
    private Button wallPaperSetButton;
    private Button themeSetButton;
    private LinearLayout wallPaperSetUpLayout;
    private LinearLayout wallPaperSetUpBtnLayout;
    private LinearLayout themeSetUpBtnLayout;
    private TextView wallPaperSetUpText;
    private LinearLayout wallPaperSetInnerLayout;
    private LinearLayout themeSetInnerLayout;
    private LinearLayout deleteLayout;
    private Timer cancelTimer = null;

    private TextView downloadNotifyText;
    private Timer notifyTimer;
    /**
     * Delay of 5 * 1000 = 5000 ms.
     */
    private final int notifyDelay = 5 * 1000;
    TimerTask hideTask = null;

    ImageView setInnerImage;
    TextView setInnerText;
    ImageView previewImage;
    TextView previewText;
    ImageView downImage;
    TextView downText;
    ImageView shareImage;
    TextView shareText;
    ImageView deleteImage;
    TextView deleteText;
    public View informationView;
    public NetworkChangeReceiver networkReceiver;
    /**
     * Starts as the wifi state before any refresh; it is read and written only through the static
     * getter and setter below, which take the activity as their first argument.
     */
    private int networkState = NetworkState.NETWORK_WIFI;

    /**
     * One of many static accessors that take the activity as an argument, so that separate
     * listener and handler classes can read or change private fields without instance getters.
     */
    public static int getNetworkState(LargePiclActivity l)
    {
        return l.networkState;
    }

    public static void setNetworkState(LargePiclActivity l, int state)
    {
        l.networkState = state;
    }
    public ProgressBar loadingProgress;
    private ArcProgressView downloadProgress;
    private LinearLayout progressLayout;

    public static TextView getDownloadNotifyText(LargePiclActivity l)
    {
        return l.downloadNotifyText;
    }
    
    /**
     * Index last reported to setCurrentIndex; unlike position, it only drives the adapter's
     * imageShown flag.
     */
    private int currentIndex = 0;
    public static int getCurrentIndex(LargePiclActivity l)
    {
        return l.currentIndex;
    }

    /**
     * retTag, retType and retNo are written from the executor thread when the contsign lookup in
     * loadFromIntent gets a response.
     */
    private int retTag;
    private int retType;
    private int retNo;
    private LinearLayout specialTabBar;
    public LargePicGallery gallery;
    /**
     * Raw list of ImageData for the recommend and push tabs. In the recommend tab with a
     * dataSource other than 3, onCreate replaces it with the list object from ImageDataManager
     * itself, so both refer to the same list.
     */
    public ArrayList items = null;
    /**
     * Raw list of DownloadRecord entries loaded from the database for the manager tab;
     * deleteCurrent removes entries from it in place.
     */
    private ArrayList managerItems = null;
    final int minIndex = 0;

    private final int pageLimit = 4;

    /**
     * Cleared to false on every onResume.
     */
    public boolean pendingReload = false;
    // 详情图保存的时候需要的数据库操作类
    private WallpaperDatabaseManager databaseManager = null;
    public LargePicAdapter adapter = null;
    private GalleryAdapter galleryAdapter = null;
    /**
     * ImageData entries whose full image has been requested and not yet finished. contains() on
     * this list blocks duplicate requests in downloadCurrent and setCurrentWallpaper, and
     * removeDownloading takes one entry out by contsign.
     */
    private ArrayList downloadingItems = null;
    /**
     * A CopyOnWriteArraySet, so iterating it never throws ConcurrentModificationException even if
     * another thread changes it during the loop.
     */
    private Set pendingSet = null;
    
    
    private Button dismissButton = null;
    
    
    public static ArrayList getManagerItems(LargePiclActivity l)
    {
        return l.managerItems;
    }
    
    
    public static ArrayList getDownloadingItems(LargePiclActivity l)
    {
        return l.downloadingItems;
    }
    

    private long lastShowTime = 0;

    private long lastHideTime = 0;

    private Toast toast;
    private Toast edgeToast = null;
    /**
     * Starts at -2, a value that no gallery index can take.
     */
    private int pendingPosition = -2;
    public static int statusBarHeight;
    private final int defaultTab = 0;
    private final int altTab = 1;
    private LargePicTabType tabType;
    /**
     * Taken from the "dataSource" extra in the recommend and banner case; 3 makes onCreate build
     * the list from banners, and any other value picks the ImageDataManager instance for that
     * number.
     */
    private int dataSource = 0;
    /**
     * Both durations are 500 ms.
     */
    private long inDuration = 500;
    private long outDuration = 500;

    public static long getLastShowTime(LargePiclActivity a)
    {
        return a.lastShowTime;
    }
    
    public static void setLastShowTime(LargePiclActivity a, long time)
    {
        a.lastShowTime = time;
    }
    
    public static long getLastHideTime(LargePiclActivity a)
    {
        return a.lastHideTime;
    }
    
    
    public static void setPendingPosition(LargePiclActivity a, int pos)
    {
        a.pendingPosition = pos;
    }
    
    
    public static void setLastHideTime(LargePiclActivity a, long time)
    {
        a.lastHideTime = time;
    }
    
    public static int getPendingPosition(LargePiclActivity a)
    {
        return a.pendingPosition;
    }
    
    
    public static LargePicTabType getTabType(LargePiclActivity a)
    {
        return a.tabType;
    }
    
    public static int getDataSource(LargePiclActivity a)
    {
        return a.dataSource;
    }
    
    public static long getInDuration(LargePiclActivity a)
    {
        return a.inDuration;
    }
    
    public static long getOutDuration(LargePiclActivity a)
    {
        return a.outDuration;
    }
    
    public static Toast getToast(LargePiclActivity a)
    {
        return a.toast;
    }
    
    public static ArcProgressView getDownloadProgress(LargePiclActivity a)
    {
        return a.downloadProgress;
    }
    
    public static LinearLayout getProgressLayout(LargePiclActivity a)
    {
        return a.progressLayout;
    }
    
    public boolean titleShown = true;
    public boolean bottomHidden = false;

    /**
     * One worker thread, so loadMore, refresh and the contsign lookup run one at a time in the
     * order they were submitted, never at the same time.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private Message pendingMessage = null;

    public Handler uiHandler = new ActivityHandler(this);

    ScrollListener scrollListener = new ActivityHolder(this);
    /**
     * loading is set to true before a load or refresh is submitted. While it or loadBlocked is
     * true, loadMore and refresh return without doing anything.
     */
    public boolean loading = false;
    public boolean loadBlocked = false;
    private ArrayList bannerItems = null;

    
    /**
     * Called by the platform when this activity handles a configuration change itself instead of
     * being recreated, so the views and lists stay as they are and only the bars are laid out
     * again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {

        super.onConfigurationChanged(newConfig);
        // Stops any slide animation still running from setBarsVisible before the visibility of
        // these two layouts is changed.
        wallPaperSetUpLayout.clearAnimation();
        wallPaperSetLayout.clearAnimation();
        // In landscape, the set and theme buttons move into the tab bar as the inner layouts, and
        // both portrait bottom bars are removed.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            orientation = LANDSCAPE;
            screenWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
            gallery.setOrientationMode(LANDSCAPE);
            wallPaperSetInnerLayout.setVisibility(View.VISIBLE);
            themeSetInnerLayout.setVisibility(View.VISIBLE);
            wallPaperSetLayout.setVisibility(View.GONE);
            wallPaperSetUpLayout.setVisibility(View.GONE);
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            orientation = PORTRAIT;
            screenWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
            gallery.setOrientationMode(PORTRAIT);
            wallPaperSetInnerLayout.setVisibility(View.GONE);
            themeSetInnerLayout.setVisibility(View.GONE);
            // setBarsVisible always sets titleShown and bottomHidden to opposite values, so
            // normally only one of the two branches below runs. If both flags were true, the
            // second branch would run last and win.
            if (titleShown)
            {
                // 底栏于是就显示出来了
                wallPaperSetUpLayout.setVisibility(View.VISIBLE);
                wallPaperSetLayout.setVisibility(View.GONE);
            }
            if(bottomHidden){
                wallPaperSetLayout.setVisibility(View.VISIBLE);
                wallPaperSetUpLayout.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Returns null before the first onCreate and after the activity has been garbage collected.
     */
    public static LargePiclActivity getInstance(){
        return instanceRef != null ? instanceRef.get() : null;
    }
    
    /**
     * True only while the download notice is visible and the stored flag is still "false". A
     * missing key also counts as "false", because "false" is the default passed to getString.
     */
    public static boolean shouldShowNote(LargePiclActivity a){
        boolean note = a.downloadNotifyText.getVisibility() == View.VISIBLE;
        String isFirstShowSuccessNote = AppConfig.getInstance().getString("ISFIRSTSHOWSUCCESSNOTE", "false");
        return note && isFirstShowSuccessNote.equals("false");

    }

    /**
     * loadFromIntent runs first and always sets tabType to push with position 0. The extras
     * branches below then override this for the recommend, banner and manager ids, so any other id
     * keeps the push layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.baidu.wallpaperex.R.layout.largepic);
        gallery = (LargePicGallery) findViewById(com.baidu.wallpaperex.R.id.img_gallery);
        gallery.setParentActivity(this);
        gallery.setVerticalFadingEdgeEnabled(false);
        gallery.setHorizontalFadingEdgeEnabled(false);
        gallery.setSpacing(20);
        previewLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.Preview);
        shareLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.share);
        wallPaperSetLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.WallPaperSet);
        wallPaperSetButton = (Button) findViewById(com.baidu.wallpaperex.R.id.WallPaperSet_btn);
        themeSetButton = (Button) findViewById(com.baidu.wallpaperex.R.id.themeSet);
        themeSetButton.setOnClickListener(new ApplyThemeButtonListener(this));
        wallPaperSetUpLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.WallPaperSetUp);
        wallPaperSetUpBtnLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.WallPaperSetUp_btn);
        themeSetUpBtnLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.ThemeSetUp_btn);
        themeSetUpBtnLayout.setOnClickListener(new ApplyThemeMenuListener(this));
        wallPaperSetUpText = (TextView) findViewById(com.baidu.wallpaperex.R.id.WallPaperSetUpText);
        wallPaperSetInnerLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.WallPaperSetInner);
        themeSetInnerLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.themeSetInner);
        themeSetInnerLayout.setOnClickListener(new ApplyThemeGalleryListener(this));
        specialTabBar = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.Specialtabbar);
        downLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.down);
        deleteLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.delete);
        progressLayout = (LinearLayout) findViewById(com.baidu.wallpaperex.R.id.progress);
        downloadProgress = (ArcProgressView) findViewById(com.baidu.wallpaperex.R.id.download_progress);
        setInnerImage = (ImageView) findViewById(com.baidu.wallpaperex.R.id.ImageViewWallPaperSetInner);
        setInnerText = (TextView) findViewById(com.baidu.wallpaperex.R.id.TextViewWallPaperSetInner);
        previewImage = (ImageView) findViewById(com.baidu.wallpaperex.R.id.ImageViewPreview);
        previewText = (TextView) findViewById(com.baidu.wallpaperex.R.id.TextViewPreview);
        downImage = (ImageView) findViewById(com.baidu.wallpaperex.R.id.ImageViewDown);
        downText = (TextView) findViewById(com.baidu.wallpaperex.R.id.TextViewDown);
        shareImage = (ImageView) findViewById(com.baidu.wallpaperex.R.id.ImageViewShare);
        shareText = (TextView) findViewById(com.baidu.wallpaperex.R.id.TextViewShare);
        deleteImage = (ImageView) findViewById(com.baidu.wallpaperex.R.id.ImageViewDelete);
        deleteText = (TextView) findViewById(com.baidu.wallpaperex.R.id.TextViewDelete);
        downloadNotifyText = (TextView) findViewById(com.baidu.wallpaperex.R.id.downloadnotify);
        informationView = findViewById(com.baidu.wallpaperex.R.id.informationnotify);
        dismissButton = (Button) findViewById(com.baidu.wallpaperex.R.id.dissmissbutton);
        loadingProgress = (ProgressBar) findViewById(com.baidu.wallpaperex.R.id.loading_large_pic);
        // One reusable toast, so repeated messages replace its text instead of queuing new toasts.
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        dismissButton.setOnClickListener(new HideBannerClickListener(this));
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        Rect rect = new Rect();
        // The status bar height is read as the top edge of the window's visible frame.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        statusBarHeight = rect.top;
        titleBar = (TitleBar) findViewById(com.baidu.wallpaperex.R.id.mainTitleBar);
        titleBar.setTitle("");
        titleBar.setCancelButtonVisible(false);
        titleBar.setLargePicBackVisible(false);
        titleBar.setLargePicHomeVisible(false);
        barVisible = true;
        titleBar.setVisibility(View.VISIBLE);
        // Clears any hide timer left over, so no pending task fires against the new views.
        cancelHideTask();
        loadingProgress.setVisibility(View.GONE);
        // These lists must exist before loadFromIntent runs, because loadFromIntent clears items
        // and adds to it.
        items = new ArrayList<>();
        managerItems = new ArrayList<>();
        instanceRef = new WeakReference<>(this);
        downloadingItems = new ArrayList<>();
        gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
        databaseManager = new WallpaperDatabaseManager(this);
        pendingSet = new CopyOnWriteArraySet<>();
        loadFromIntent();
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // A true "check" extra is stored through InstallInfoStore as "yes"; a false or missing
            // value leaves the stored value as it was.
            if (extras.containsKey("check") && extras.getBoolean("check"))
            {
                new InstallInfoStore(getBaseContext()).setIsCheck("yes");
            }
            if (extras.containsKey("id") && extras.getString("id").equalsIgnoreCase("Banner"))
            {
                titleBar.setTitle(getString(com.baidu.wallpaperex.R.string.largepiclactivity_recommend));
            }
            // The recommend and banner ids share one path. With dataSource 3 the list is rebuilt
            // from the banners; otherwise items becomes the shared ImageDataManager list, so
            // changes made through that manager show up here too.
            if (extras.containsKey("id") && (extras.getString("id").equalsIgnoreCase("RecommendActivity")
                    || extras.getString("id").equalsIgnoreCase("Banner")))
            {
                dataSource = extras.getInt("dataSource");
                tabType = LargePicTabType.mRecommand;
                if (dataSource == 3)
                {
                    loadBanners();
                }
                else
                {
                    items = ImageDataManager.getInstance(dataSource).getList();
                }
                sourceId = extras.getString("id");
                position = extras.getInt("position");
                // Being offline only produces a warning toast; the list and adapter are still set
                // up below.
                if (!NetUtil.isNetworkAvailable(this))
                {
                    Toast.makeText(getBaseContext(),
                            getResources().getString(com.baidu.wallpaperex.R.string.mainactivity_networkconnectionfail),
                            Toast.LENGTH_SHORT).show();
                }
            }
            else if (extras.containsKey("id") && extras.getString("id").equalsIgnoreCase("Manager"))
            {
                tabType = LargePicTabType.mManager;
                sourceId = extras.getString("id");
                position = extras.getInt("position");
                managerItems = databaseManager.database.loadRecords();
            }
            else if (extras.containsKey("id") && extras.getString("id").equalsIgnoreCase("push"))
            {
                tabType = LargePicTabType.push;
                position = 0;
                String objUrl = extras.getString("objurl");
                String sourceUrl = extras.getString("SourceImageURL");
                String contsign = extras.getString("constsign");
                int height = extras.getInt("height");
                int width = extras.getInt("width");
                ArrayList list = new ArrayList<>();
                list.clear();
                if (items != null)
                {
                    items.clear();
                }
                else
                {
                    items = new ArrayList<>();
                }
                ImageData item = new ImageData();
                item.setObjUrl(objUrl);
                item.setSmallImageUrl(sourceUrl);
                item.contsign = contsign;
                item.setHeight(height);
                item.setWidth(width);
                items.add(item);
                list.add(item);
            }
            else
            {
                // Any other id keeps the push tab that loadFromIntent chose; the selection is
                // applied before any adapter has been set.
                gallery.setSelection(position);
            }
            // Overwrites "id" on the stored intent, so a later read of these extras falls into the
            // default branch above instead of rebuilding the list.
            getIntent().putExtra("id", "Default");
        }
        // The recommend tab preloads the pictures next to the current one. For position 5 it
        // requests 6, 7 and 4; for position 0 it passes -1 to loadLargeImage.
        if (tabType == LargePicTabType.mRecommand)
        {
            adapter = new LargePicAdapter(this, screenWidth, screenHeight, items);
            gallery.setAdapter(adapter);
            gallery.setManagerView(false);
            adapter.loadLargeImage(position + 1);
            adapter.loadLargeImage(position + 2);
            adapter.loadLargeImage(position - 1);
            // Re-enables image loading, which openPreview turns off before leaving for the preview
            // screen.
            ImageLoader3.disabled = false;
        }
        else if (tabType == LargePicTabType.push)
        {
            adapter = new LargePicAdapter(this, screenWidth, screenHeight, items);
            gallery.setAdapter(adapter);
            gallery.setManagerView(false);
            adapter.loadLargeImage(position);
            ImageLoader3.disabled = false;
        }
        else
        {
            // The manager tab uses GalleryAdapter over the database records; tabType is not
            // checked again here.
            galleryAdapter = new GalleryAdapter(this, screenWidth, screenHeight, managerItems);
            gallery.setAdapter(galleryAdapter);
            gallery.setManagerView(true);
        }
        // Registered for the press highlight only; each button's click listener is set separately
        // in onResume.
        deleteLayout.setOnTouchListener(this);
        wallPaperSetInnerLayout.setOnTouchListener(this);
        themeSetInnerLayout.setOnTouchListener(this);
        downLayout.setOnTouchListener(this);
        shareLayout.setOnTouchListener(this);
        previewLayout.setOnTouchListener(this);
    }

    /**
     * Fills items from the launching intent. A "url" extra gives one image at once, while a
     * "contsign" extra without a url starts a background lookup that can return several images.
     * Whenever an intent is present, it ends by choosing the push tab at position 0.
     */
    private void loadFromIntent()
    {
        Intent intent = getIntent();
        String contsign = null;
        if (intent != null)
        {
            ArrayList list = new ArrayList<>();
            list.clear();
            if (items != null)
            {
                items.clear();
            }
            else
            {
                items = new ArrayList<>();
            }
            // contsign is read first, so it is also attached to an image given by url.
            if (intent.hasExtra("contsign"))
            {
                contsign = intent.getStringExtra("contsign");
            }
            // Width and height come from string extras; a missing or empty value falls back to the
            // screen size. For example, height "1920" gives 1920 and "" gives the screen height. A
            // non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
            // caught here.
            if (intent.hasExtra("url"))
            {
                Analytics.onEvent(this, "47", "\u6846\u540a\u8d77\u58c1\u7eb8");
                String url = intent.getStringExtra("url");
                int height = intent.getStringExtra("height") != null && !"".equals(intent.getStringExtra("height"))
                        ? Integer.parseInt(intent.getStringExtra("height"))
                        : WallpaperUtils.getScreenHeight(WallpaperApp.getInstance().getBaseContext());
                int width = intent.getStringExtra("width") != null && !"".equals(intent.getStringExtra("width"))
                        ? Integer.parseInt(intent.getStringExtra("width"))
                        : WallpaperUtils.getScreenWidth(WallpaperApp.getInstance().getBaseContext());
                // The url is trimmed before it is stored; a null or empty url adds no entry, so
                // items stays empty.
                if (url != null && !"".equals(url))
                {
                    ImageData item = new ImageData();
                    item.setObjUrl(url.trim());
                    item.contsign = contsign;
                    item.setHeight(height);
                    item.setWidth(width);
                    items.add(item);
                    list.add(item);
                }
            }
            else if (contsign != null && !"".equals(contsign))
            {
                final String requestUrl = HttpClient.infoUrl + "tag=0&startid=0&sesstime=20120908232000&reqno=1&netenv=wifi&devtype=5.100000&ie=utf-8&reqtype=getsign&func=list&appname=wallpaper&uuid=YOUR_UUID&cont="
                        + URLEncoder.encode(contsign);
                // The lookup blocks, so it runs on the executor; the items it finds join the list
                // on the UI thread.
                final ArrayList target = items;
                final ArrayList found = new ArrayList<>();
                executor.submit(new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            // requestJson blocks on the network, so it must stay off the main
                            // thread.
                            JSONObject response = requestJson(requestUrl);
                            if (response != null)
                            {
                                // getInt throws JSONException when a key is missing. The catch
                                // below then ends the parse with an empty result, which happens,
                                // for example, with the object requestJson builds for a "0" body,
                                // since it has no "retno".
                                retNo = response.getInt("retno");
                                retTag = response.getInt("tag");
                                retType = response.getInt("retType");
                                JSONArray data = response.optJSONArray("data");
                                if (data != null)
                                {
                                    for (int i = 0; i < data.length(); i++)
                                    {
                                        JSONObject entry = data.optJSONObject(i);
                                        ImageData item = new ImageData();
                                        // Null entries in the array are skipped. An entry with a
                                        // missing field throws and ends the loop, but entries
                                        // already parsed stay in found.
                                        if (entry != null)
                                        {
                                            item.setObjUrl(entry.getString("objurl"));
                                            item.setSmallImageUrl(entry.getString("smallImageUrl"));
                                            item.contsign = entry.getString("contsign");
                                            item.setHeight(entry.getInt("height"));
                                            item.setWidth(entry.getInt("width"));
                                            found.add(item);
                                            list.add(item);
                                        }
                                    }
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Posted whether the request succeeded or not, so the UI thread always
                        // receives found, even when it is empty. Items are added only on the UI
                        // thread, so the adapter's list is never changed from the worker.
                        runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                target.addAll(found);
                                // The adapter is null in the manager tab, where GalleryAdapter is
                                // used; in that case the entries are added to the list but nothing
                                // is refreshed.
                                if (adapter != null)
                                {
                                    refreshItems();
                                }
                            }
                        });
                    }
                });
            }
            // Runs for any non-null intent, even when neither "url" nor "contsign" was given.
            tabType = LargePicTabType.push;
            position = 0;
        }
    }

    /**
     * Sends a GET request with connect and read timeouts taken from VSPushReceiverEx and follows
     * redirects. The whole body is read into memory in 1024-byte chunks and parsed as one JSON
     * object. HttpURLConnection throws IOException from getInputStream on an error status, and the
     * caller catches it.
     */
    private static JSONObject requestJson(String url) throws IOException, JSONException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(VSPushReceiverEx.connectTimeout);
        connection.setReadTimeout(VSPushReceiverEx.readTimeout);
        connection.setAllowUserInteraction(false);
        connection.setInstanceFollowRedirects(true);
        connection.setRequestMethod("GET");
        connection.connect();
        InputStream inputStream = connection.getInputStream();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true)
        {
            int read = inputStream.read(buffer);
            if (read < 0)
            {
                // The bytes are decoded with the platform's default charset, because no charset is
                // passed to the String constructor.
                String body = new String(stream.toByteArray());
                // a bare "0" body is turned into an empty result object
                String json = body.equals("0") ? "{ 'retcode' : '0', 'detail' : '' }" : body;
                return new JSONObject(json);
            }
            stream.write(buffer, 0, read);
        }
    }

    /**
     * Shows the "already set" state when the current item is the active wallpaper. A match means
     * the stored wallpaper sign contains the item's contsign as a substring. When matched, the set
     * buttons get no click listener and the alternate label; otherwise they get listeners and the
     * normal label. The push tab never has a contsign here, so its buttons always stay active.
     */
    public final void updateSetButtons()
    {
        String currentWallpaper = PreferenceStore.getInstance(this).getCurrentWallpaperSign();
        String contsign;
        if (tabType == LargePicTabType.mRecommand)
        {
            // An index outside the list counts as no match instead of throwing.
            if (position < items.size())
            {
                contsign = ((ImageData) items.get(position)).contsign;
            }
            else
            {
                contsign = null;
            }
        }
        else if (tabType == LargePicTabType.mManager && position < managerItems.size())
        {
            contsign = ((DownloadRecord) managerItems.get(position)).largeUid;
        }
        else
        {
            contsign = null;
        }
        if (currentWallpaper != null && contsign != null && currentWallpaper.contains(contsign))
        {
            wallPaperSetInnerLayout.setOnClickListener(null);
            setInnerText.setText(com.baidu.wallpaperex.R.string.app_largepic_btn_title2_set);
            wallPaperSetUpText.setText(com.baidu.wallpaperex.R.string.app_largepic_btn_title2_set);
            wallPaperSetUpBtnLayout.setOnClickListener(null);
            wallPaperSetButton.setText(com.baidu.wallpaperex.R.string.app_largepic_btn_title2_set);
            wallPaperSetButton.setOnClickListener(null);
        }
        else
        {
            wallPaperSetInnerLayout.setOnClickListener(new ModeSwitchClickListener(this));
            setInnerText.setText(com.baidu.wallpaperex.R.string.app_largepic_btn_title_set);
            wallPaperSetUpText.setText(com.baidu.wallpaperex.R.string.app_largepic_btn_title_set);
            wallPaperSetUpBtnLayout.setOnClickListener(new RetryClickListener2(this));
            wallPaperSetButton.setText(com.baidu.wallpaperex.R.string.app_largepic_btn_title_set);
            wallPaperSetButton.setOnClickListener(new ActionClickListener(this));
        }
    }

    /**
     * Runs each time the activity comes to the front. It rebuilds the title bar for the current
     * tab, re-creates every click listener and registers a new connectivity receiver. It then lays
     * out the bottom bars for the current orientation.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        Analytics.onResume(this);
        informationView.setVisibility(View.INVISIBLE);
        DebugLog.info("moon", "LargePicActivity-onResume");
        pendingReload = false;
        // Pushed images show a home button and no detail button; the other tabs show back and
        // detail.
        if (tabType == LargePicTabType.push)
        {
            titleBar.setTitle(null);
            titleBar.setLargePicHomeVisible(true);
            titleBar.setLargePicBackVisible(false);
            titleBar.setDetailVisible(false);
            titleBar.getDetailButton().setEnabled(false);
        }
        else
        {
            titleBar.setTitle(null);
            titleBar.setLargePicHomeVisible(false);
            titleBar.setLargePicBackVisible(true);
            titleBar.setDetailVisible(true);
            titleBar.getDetailButton().setEnabled(true);
        }
        // Undoes the ImageLoader3.disabled = true set by openPreview when returning from the
        // preview screen.
        if ((tabType == LargePicTabType.mRecommand || tabType == LargePicTabType.push) && adapter != null)
        {
            ImageLoader3.disabled = false;
        }
        // Restores the gallery to position, which the selection listener may have changed while
        // the activity was in the background.
        gallery.setSelection(position);
        titleBar.setIconButtonOnClicker(new BackClickListener(this));
        titleBar.setIconHomeButtonOnClicker(new HomeClickListener(this));
        gallery.setOnScrollChangeLisener(scrollListener);
        titleBar.setDetailBtnOnClicker(new DetailClickListener(this));
        if (titleShown)
        {
            titleBar.setVisibility(View.VISIBLE);
        }
        else
        {
            titleBar.setVisibility(View.GONE);
        }
        previewLayout.setOnClickListener(new ReloadClickListener2(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        // Downloaded records can be deleted but not downloaded again, so the manager tab swaps the
        // download button for a delete button.
        if (tabType == LargePicTabType.mManager)
        {
            deleteLayout.setVisibility(View.VISIBLE);
            downLayout.setVisibility(View.GONE);
        }
        else
        {
            deleteLayout.setVisibility(View.GONE);
            downLayout.setVisibility(View.VISIBLE);
        }
        downLayout.setOnClickListener(new DownloadClickListener(this));
        // Runs after the listeners above and may replace the set-button listeners with null when
        // the current image is already the wallpaper.
        updateSetButtons();
        deleteLayout.setOnClickListener(new DeleteClickListener2(this));
        NetworkState.getInstance(this).refreshNetworkState();
        // A new receiver is created on every resume and stored in the field, so onPause
        // unregisters the one from the latest resume. Registration failures are ignored.
        try
        {
            networkReceiver = new NetworkChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, filter);
        }
        catch (Exception e)
        {
        }
        // The same landscape layout as in onConfigurationChanged. In portrait, only one of the two
        // bottom bars is shown, chosen by whether wallPaperSetLayout is currently visible. The
        // screen size is not refreshed in portrait here.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            orientation = LANDSCAPE;
            screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
            screenHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
            gallery.setOrientationMode(LANDSCAPE);
            wallPaperSetInnerLayout.setVisibility(View.VISIBLE);
            themeSetInnerLayout.setVisibility(View.VISIBLE);
            wallPaperSetLayout.setVisibility(View.GONE);
            wallPaperSetUpLayout.setVisibility(View.GONE);
        }
        else
        {
            orientation = PORTRAIT;
            if (wallPaperSetLayout.getVisibility() == View.VISIBLE)
            {
                wallPaperSetUpLayout.setVisibility(View.GONE);
            }
            else
            {
                wallPaperSetUpLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Animates the title bar and the special tab bar in or out over 350 ms. In portrait it also
     * swaps the expanded and collapsed bottom bars with a slide, while in landscape it removes
     * both of them.
     */
    public final void setBarsVisible(boolean visible)
    {
        // Asking for the current state again is ignored, so the same animation is never restarted.
        if (barVisible != visible)
        {
            wallPaperSetUpLayout.clearAnimation();
            wallPaperSetLayout.clearAnimation();
            AnimationSet titleAnimation;
            AnimationSet tabAnimation;
            if (visible)
            {
                titleBar.setVisibility(View.VISIBLE);
                specialTabBar.setVisibility(View.VISIBLE);
                // Showing slides the title down from its own height above (for example, from -80
                // px to 0) and the tab bar up from below, fading both in; no listener is needed
                // because the bars were made visible first.
                titleAnimation = createBarAnimation(-titleBar.getHeight(), 0, 0.0F, 1.0F, null, true);
                tabAnimation = createBarAnimation(specialTabBar.getHeight(), 0, 0.0F, 1.0F, null, true);
                bottomHidden = false;
                titleShown = true;
                if (orientation == PORTRAIT)
                {
                    wallPaperSetUpLayout.setVisibility(View.VISIBLE);
                    wallPaperSetLayout.setVisibility(View.INVISIBLE);
                    // The expanded bar starts at the collapsed bar's position and slides to its
                    // own place. If wallPaperSetLayout's top is 1700 and the expanded bar's is
                    // 1500, it starts 200 px lower and moves up. The alpha stays at 1.
                    AnimationSet slideAnimation = createBarAnimation(
                            wallPaperSetLayout.getTop() - wallPaperSetUpLayout.getTop(), 0, 1.0F, 1.0F, null, true);
                    wallPaperSetUpLayout.startAnimation(slideAnimation);
                }
                else
                {
                    wallPaperSetLayout.setVisibility(View.GONE);
                    wallPaperSetUpLayout.setVisibility(View.GONE);
                }
            }
            else
            {
                // Hiding reverses the motion and fades out. The bar is passed to
                // ViewVisibilityAnimationListener together with false, to be handled when the
                // animation's events fire.
                titleAnimation = createBarAnimation(0, -titleBar.getHeight(), 1.0F, 0.0F, titleBar, false);
                tabAnimation = createBarAnimation(0, specialTabBar.getHeight(), 1.0F, 0.0F, specialTabBar, false);
                bottomHidden = true;
                titleShown = false;
                if (orientation == PORTRAIT)
                {
                    wallPaperSetLayout.setVisibility(View.VISIBLE);
                    wallPaperSetUpLayout.setVisibility(View.INVISIBLE);
                    // The offset is mirrored here: the collapsed bar starts at the expanded bar's
                    // top and slides down into place.
                    AnimationSet slideAnimation = createBarAnimation(
                            wallPaperSetUpLayout.getTop() - wallPaperSetLayout.getTop(), 0, 1.0F, 1.0F, null, true);
                    wallPaperSetLayout.startAnimation(slideAnimation);
                }
                else
                {
                    wallPaperSetLayout.setVisibility(View.GONE);
                    wallPaperSetUpLayout.setVisibility(View.GONE);
                }
            }
            titleBar.startAnimation(titleAnimation);
            specialTabBar.startAnimation(tabAnimation);
            // The flag changes only after both animations have started, and only when the state
            // actually changed.
            barVisible = visible;
        }
    }

    /**
     * Builds a vertical slide combined with a fade. AnimationSet(false) lets each child keep its
     * own interpolator, while setDuration on the set applies 350 ms to both children. The listener
     * is attached only when a layout is passed.
     */
    private AnimationSet createBarAnimation(int fromY, int toY, float fromAlpha, float toAlpha, LinearLayout layout,
            boolean show)
    {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(new TranslateAnimation(0.0F, 0.0F, fromY, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(350L);
        if (layout != null)
        {
            set.setAnimationListener(new ViewVisibilityAnimationListener(this, layout, show));
        }
        return set;
    }

    /**
     * Cancels the hide task and then purges and cancels its timer. Both fields are set to null, so
     * a second call does nothing.
     */
    private void cancelHideTask()
    {
        if (hideTask != null)
        {
            hideTask.cancel();
            hideTask = null;
        }
        if (cancelTimer != null)
        {
            cancelTimer.purge();
            cancelTimer.cancel();
            cancelTimer = null;
        }
    }

    /**
     * Leaves the title bar visible with its large-picture buttons hidden, stops the
     * download-notice timer and hides the notice. Unregistering the receiver throws if onResume
     * never managed to register it; that exception is only printed.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        Analytics.onPause(this);
        titleBar.setLargePicBackVisible(false);
        titleBar.setLargePicHomeVisible(false);
        titleBar.setDetailVisible(false);
        titleBar.setVisibility(View.VISIBLE);
        if (notifyTimer != null)
        {
            notifyTimer.cancel();
        }
        downloadNotifyText.setVisibility(View.GONE);
        BaseFragment.backEnabled = false;
        try
        {
            unregisterReceiver(networkReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Closes the database handle used by the manager tab and by saveDownloadRecord, and cancels
     * the hide timer, before calling super.onStop.
     */
    @Override
    public void onStop()
    {
        titleBar.setLargePicBackVisible(false);
        titleBar.setDetailVisible(false);
        titleBar.setLargePicHomeVisible(false);
        databaseManager.database.close();
        cancelHideTask();
        super.onStop();
    }

    /**
     * Fills the information panel. The size line uses the static screen dimensions, giving for
     * example "<size label>1080 × 1920", not the picture's own size. The source is the third path
     * segment of the item's source url.
     */
    public static void showInformation(LargePiclActivity activity)
    {
        String size = activity.getString(com.baidu.wallpaperex.R.string.largepiclactivity_size)
                + screenWidth + " \u00d7 " + screenHeight;
        String sourceUrl = "";
        if (activity.tabType == LargePicTabType.mRecommand)
        {
            if (activity.position < activity.items.size())
            {
                sourceUrl = ((ImageData) activity.items.get(activity.position)).getFromUrl();
            }
        }
        else if (activity.position < activity.managerItems.size())
        {
            sourceUrl = ((DownloadRecord) activity.managerItems.get(activity.position)).objFromUrl;
        }
        String source = WallpaperUtils.getThirdPathSegment(sourceUrl);
        ((TextView) activity.informationView.findViewById(com.baidu.wallpaperex.R.id.picsize)).setText(size);
        ((TextView) activity.informationView.findViewById(com.baidu.wallpaperex.R.id.filefrom)).setText(source);
        activity.informationView.setVisibility(View.VISIBLE);
        activity.informationView.setOnClickListener(new ToggleThrottleClickListener(activity));
        activity.informationView.setOnKeyListener(new BackKeyListener(activity));
    }

    /**
     * Opens LargePicPreActivity for the current entry, sending the position and the entry itself
     * as a Serializable in the bundle.
     */
    public static void openPreview(LargePiclActivity activity)
    {
        Analytics.onClickEvent(activity, "LargePicPreView", "PreView");
        Bundle bundle = new Bundle();
        bundle.putInt("position", activity.position);
        if ((activity.tabType == LargePicTabType.mRecommand || activity.tabType == LargePicTabType.push)
                && activity.adapter != null)
        {
            // Image loading is paused while the preview is open; onResume turns it back on when
            // this activity returns.
            ImageLoader3.disabled = true;
        }
        // largepicstate 1 sends a DownloadRecord and 0 sends an ImageData. position must be inside
        // the chosen list, or get() throws.
        if (activity.tabType != LargePicTabType.mRecommand && activity.tabType != LargePicTabType.push)
        {
            bundle.putSerializable("Images", (DownloadRecord) activity.managerItems.get(activity.position));
            bundle.putInt("largepicstate", 1);
        }
        else
        {
            bundle.putInt("largepicstate", 0);
            bundle.putSerializable("Images", (ImageData) activity.items.get(activity.position));
        }
        Intent intent = new Intent();
        intent.setClass(activity, LargePicPreActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Sends a new request for every non-null entry still in downloadingItems, each with a fresh
     * LargePicDownloadListener, after showing a toast. Entries are not removed here, and nothing
     * happens when the list is empty.
     */
    public final void resumeDownloads()
    {
        if (downloadingItems != null && downloadingItems.size() > 0)
        {
            toast.setText(getString(com.baidu.wallpaperex.R.string.largepiclactivity_networkrecover));
            toast.show();
            for (int i = 0; i < downloadingItems.size(); i++)
            {
                if (downloadingItems.get(i) != null)
                {
                    ImageLoader3.getInstance().requestImage(this, (ImageData) downloadingItems.get(i),
                            new LargePicDownloadListener(this));
                }
            }
        }
    }

    /**
     * Handles the download button in three cases. If the entry is already downloading, or if its
     * file is cached and the database has a record for it, only a toast is shown. Otherwise the
     * entry is marked as downloading, the progress view is reset to 0 and shown, and the image is
     * requested. position must lie inside items, and onResume hides this button in the manager
     * tab.
     */
    public static void downloadCurrent(LargePiclActivity activity)
    {
        Analytics.onClickEvent(activity, "LargePicDownload", "Download");
        ImageData item = (ImageData) activity.items.get(activity.position);
        String contsign = item.contsign;
        // contains() compares entries with ImageData.equals, so a download is recognised as
        // already running only when that check matches this entry.
        if (activity.downloadingItems.contains(item))
        {
            activity.toast.setText(activity.getResources().getString(com.baidu.wallpaperex.R.string.downloadingnotify));
            activity.toast.show();
        }
        else if (WallpaperFiles.isJpgCached(item.contsign) && activity.databaseManager.isDownloaded(contsign))
        {
            activity.toast.setText(activity.getResources().getString(com.baidu.wallpaperex.R.string.downloadednotify));
            activity.toast.show();
        }
        else
        {
            activity.downloadingItems.add(item);
            activity.downloadProgress.setProgress(0);
            activity.progressLayout.setVisibility(View.VISIBLE);
            TextView progressText = (TextView) activity.findViewById(com.baidu.wallpaperex.R.id.progressText);
            progressText.setText(activity.getString(com.baidu.wallpaperex.R.string.loading));
            ImageLoader3.getInstance().requestImage(activity, item, new LargePicApplyListener(activity, progressText));
        }
    }

    /**
     * All three uid fields of the record are set to the image's contsign. The save paths come from
     * string resources, and the record goes through databaseManager, whose database onStop closes.
     */
    public final void saveDownloadRecord(ImageData item)
    {
        DownloadRecord record = new DownloadRecord();
        record.sourceUid = item.contsign;
        record.thumbSavePath = getString(com.baidu.wallpaperex.R.string.download_thum_save_path);
        record.thumbUid = item.contsign;
        record.largeSavePath = getString(com.baidu.wallpaperex.R.string.download_large_save_path);
        record.largeUid = item.contsign;
        record.objFromUrl = item.getFromUrl();
        databaseManager.insertRecord(record);
    }

    public final void toggleBars()
    {
        if (barVisible)
        {
            setBarsVisible(false);
        }
        else
        {
            setBarsVisible(true);
        }
    }

    /**
     * Starts at most one background load. loading is set before submitting and is not cleared
     * here, so further calls are ignored until something else resets it.
     */
    public final void loadMore()
    {
        if (!loading && !loadBlocked)
        {
            loading = true;
            executor.submit(new LargePicLoadRunnable(this));
        }
    }

    public final void refresh()
    {
        if (!loading && !loadBlocked)
        {
            loading = true;
            executor.submit(new LargePicRefreshRunnable(this));
        }
    }

    /**
     * Both methods require adapter, which exists only in the recommend and push tabs; in the
     * manager tab adapter is null and they throw NullPointerException.
     */
    public final void appendItems()
    {
        adapter.setItems(items);
    }

    public final void refreshItems()
    {
        adapter.updateItems(items);
    }

    /**
     * Applies the current image as the wallpaper. A cached image is applied at once; if the
     * network is down, a toast is shown. Otherwise the image is downloaded first, with a listener
     * that finishes the job. Every exception, including an out-of-range position, is swallowed, so
     * a failed step leaves no message.
     */
    public final void setCurrentWallpaper()
    {
        try
        {
            Analytics.onClickEvent(this, "LargePicSetWallpaper", "SetWallpaper");
            if (tabType == LargePicTabType.mRecommand)
            {
                ImageData item = (ImageData) items.get(position);
                if (WallpaperFiles.isJpgCached(item.contsign))
                {
                    // The cached file path is the pictures directory plus contsign plus ".jpg";
                    // for contsign "abc" that is the directory followed by "abc.jpg".
                    setWallpaperFromFile(WallpaperImageLoader.getPicturesDirectory() + item.contsign + ".jpg");
                }
                else if (NetworkState.getInstance(getBaseContext()).refreshNetworkState() == NetworkState.NETWORK_DISCONNECTED)
                {
                    toast.setText(getResources()
                            .getString(com.baidu.wallpaperex.R.string.mainactivity_networkconnectionfail));
                    toast.show();
                }
                else if (!downloadingItems.contains(item) && !WallpaperFiles.isJpgCached(item.contsign))
                {
                    downloadProgress.setProgress(0);
                    progressLayout.setVisibility(View.VISIBLE);
                    TextView progressText = (TextView) findViewById(com.baidu.wallpaperex.R.id.progressText);
                    progressText.setText(getString(com.baidu.wallpaperex.R.string.loading));
                    downloadingItems.add(item);
                    ImageLoader3.getInstance().requestImage(this, item, new LargePicSaveListener(this, progressText));
                }
            }
            else if (tabType == LargePicTabType.push)
            {
                ImageData item = (ImageData) items.get(position);
                if (WallpaperFiles.isJpgCached(item.contsign))
                {
                    setWallpaperFromFile(WallpaperImageLoader.getPicturesDirectory() + item.contsign + ".jpg");
                }
                else if (NetworkState.getInstance(getBaseContext()).refreshNetworkState() == NetworkState.NETWORK_DISCONNECTED)
                {
                    toast.setText(getResources()
                            .getString(com.baidu.wallpaperex.R.string.mainactivity_networkconnectionfail));
                    toast.show();
                }
                else if (downloadingItems.contains(item))
                {
                    Toast.makeText(this, getResources().getString(com.baidu.wallpaperex.R.string.downloadingnotify),
                            Toast.LENGTH_SHORT).show();
                }
                else if (!WallpaperFiles.isJpgCached(item.contsign))
                {
                    Toast.makeText(this, getResources().getString(com.baidu.wallpaperex.R.string.setstartdownload),
                            Toast.LENGTH_SHORT).show();
                    downloadingItems.add(item);
                    ImageLoader3.getInstance().requestImage(this, item, new LargePicSaveSilentListener(this));
                }
            }
            else
            {
                // Manager records were saved earlier, so the file is applied directly;
                // setWallpaperFromFile reports a failure if the file no longer exists.
                DownloadRecord record = (DownloadRecord) managerItems.get(position);
                setWallpaperFromFile(WallpaperImageLoader.getPicturesDirectory() + record.largeUid + ".jpg");
            }
        }
        catch (Exception e)
        {
        }
    }

    public static boolean applyWallpaper(LargePiclActivity activity, String path)
    {
        return activity.setWallpaperFromFile(path);
    }

    /**
     * Applies the image file through WallpaperServiceHelper and returns whether that worked. Both
     * a missing file and a failed apply show the failure toast and return false. On success the
     * set buttons get the same "already set" state that updateSetButtons shows.
     */
    private boolean setWallpaperFromFile(String path)
    {
        boolean success = false;
        File file = new File(path);
        if (file.exists())
        {
            if (WallpaperServiceHelper.setWallpaperFromFile(this, file.getPath()))
            {
                Toast.makeText(this, getString(com.baidu.wallpaperex.R.string.app_wallpaperchosser_setsuccess),
                        Toast.LENGTH_SHORT).show();
                wallPaperSetInnerLayout.setOnClickListener(null);
                setInnerText.setText(com.baidu.wallpaperex.R.string.app_largepic_btn_title2_set);
                wallPaperSetUpText.setText(com.baidu.wallpaperex.R.string.app_largepic_btn_title2_set);
                wallPaperSetUpBtnLayout.setOnClickListener(null);
                wallPaperSetButton.setText(com.baidu.wallpaperex.R.string.app_largepic_btn_title2_set);
                wallPaperSetButton.setOnClickListener(null);
                success = true;
            }
            else
            {
                Toast.makeText(this, getString(com.baidu.wallpaperex.R.string.app_wallpaperchosser_setfailed),
                        Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(this, getString(com.baidu.wallpaperex.R.string.app_wallpaperchosser_setfailed),
                    Toast.LENGTH_SHORT).show();
        }
        return success;
    }

    /**
     * Deletes the current record from the database and its saved image, then fixes the list and
     * the selection. Size 3 at position 2 removes index 2 and moves to 1. Size 3 at position 0
     * removes index 0, and the former index 1 takes its place. Size 1 closes the activity without
     * changing the list.
     */
    public final void deleteCurrent()
    {
        databaseManager.deleteRecord(((DownloadRecord) managerItems.get(position)).largeUid);
        WallpaperImageLoader.deleteSavedImage(this, ((DownloadRecord) managerItems.get(position)).largeUid);
        if (position >= managerItems.size() - 1)
        {
            if (position == 0)
            {
                finish();
            }
            else
            {
                managerItems.remove(position);
                position--;
                galleryAdapter.setItems(managerItems);
                gallery.setSelection(position, true);
            }
        }
        else
        {
            managerItems.remove(position);
            galleryAdapter.setItems(managerItems);
            gallery.setSelection(position, true);
        }
    }

    /**
     * Removes at most the first entry whose contsign matches, ignoring case. Each entry checked
     * needs a non-null contsign, because equalsIgnoreCase is called on it.
     */
    public final void removeDownloading(String contsign)
    {
        for (int i = 0; i < downloadingItems.size(); i++)
        {
            if (((ImageData) downloadingItems.get(i)).contsign.equalsIgnoreCase(contsign))
            {
                downloadingItems.remove(i);
                break;
            }
        }
    }

    public static void visitPendingSet(LargePiclActivity activity)
    {
        for (Object pending : activity.pendingSet)
        {
        }
    }

    /**
     * Back first closes the information panel if it is showing, and otherwise finishes. Every key
     * returns true without calling super, so no other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (informationView.isShown())
            {
                informationView.setVisibility(View.GONE);
            }
            else
            {
                finish();
            }
        }
        return true;
    }

    /**
     * Records the reported index and sets the adapter's imageShown to true only when that index
     * equals position; any exception here is ignored.
     */
    public final void setCurrentIndex(int index)
    {
        currentIndex = index;
        try
        {
            if (adapter != null)
            {
                if (index != position)
                {
                    adapter.imageShown = false;
                }
                else
                {
                    adapter.imageShown = true;
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Shows "last image" when moving forward from the last entry and "first image" when moving
     * back from position 0. The push tab never counts as last, while position 0 counts as first in
     * every tab. One toast is kept and its text is replaced each time.
     */
    public final void showEdgeToast(boolean forward)
    {
        if (forward)
        {
            boolean isLast;
            if (tabType == LargePicTabType.mRecommand)
            {
                isLast = position == items.size() - 1;
            }
            else
            {
                isLast = tabType == LargePicTabType.mManager && position == managerItems.size() - 1;
            }
            if (isLast)
            {
                if (edgeToast == null)
                {
                    edgeToast = Toast.makeText(this, getResources().getString(com.baidu.wallpaperex.R.string.lasttimage),
                            Toast.LENGTH_SHORT);
                }
                else
                {
                    edgeToast.setText(com.baidu.wallpaperex.R.string.lasttimage);
                }
                edgeToast.show();
            }
        }
        else if (position == 0)
        {
            if (edgeToast == null)
            {
                edgeToast = Toast.makeText(this, getResources().getString(com.baidu.wallpaperex.R.string.firstimage),
                        Toast.LENGTH_SHORT);
            }
            else
            {
                edgeToast.setText(com.baidu.wallpaperex.R.string.firstimage);
            }
            edgeToast.show();
        }
    }

    public final void showLoading(boolean show)
    {
        if (show)
        {
            loadingProgress.setVisibility(View.VISIBLE);
        }
        else
        {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds items and bannerItems from the banner map, emptying both lists in place first.
     * Because items is cleared rather than replaced, any other holder of the same list object sees
     * it emptied as well.
     */
    private void loadBanners()
    {
        if (bannerItems == null)
        {
            bannerItems = new ArrayList<>();
        }
        if (bannerItems != null)
        {
            bannerItems.clear();
        }
        if (items != null)
        {
            items.clear();
        }
        else
        {
            items = new ArrayList<>();
        }
        // A null map leaves both lists empty. With size 4 and dumpIndex 1, the loop reads keys 0,
        // 2 and 3; a missing key yields null, and reading popularization on it throws.
        HashMap banners = WallpaperDataManager.getInstance().getBanners();
        if (banners != null)
        {
            for (int i = 0; i < banners.size(); i++)
            {
                // The entry at dumpIndex is skipped. Keys are expected to
                // be the Integer indices 0 to size-1.
                if (i == WallpaperDataManager.dumpIndex)
                {
                    continue;
                }
                BannerInfo banner = (BannerInfo) banners.get(i);
                // Popularization (advert) banners are left out; each one kept goes into both items and
                // bannerItems, with its contsign taken from the file name of its url.
                if (!banner.popularization)
                {
                    ImageData item = new ImageData();
                    item.setObjUrl(((BannerInfo) banners.get(Integer.valueOf(i))).imageUrl);
                    item.setSmallImageUrl(((BannerInfo) banners.get(Integer.valueOf(i))).imageUrl);
                    item.contsign = FileNameUtils.getName(((BannerInfo) banners.get(i)).imageUrl);
                    item.setHeight(banner.height);
                    item.setWidth(banner.width);
                    items.add(item);
                    bannerItems.add(item);
                }
            }
        }
    }

    public static ArrayList getBannerItems(LargePiclActivity activity)
    {
        return activity.bannerItems;
    }

    /**
     * Puts the icon and label of the touched button into the pressed state on every touch event;
     * touches on views with other ids are ignored. Returning false leaves the event to the view,
     * so its click listener still fires.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        switch (view.getId())
        {
            case com.baidu.wallpaperex.R.id.down:
                downImage.setPressed(true);
                downText.setPressed(true);
                break;
            case com.baidu.wallpaperex.R.id.WallPaperSetInner:
                setInnerImage.setPressed(true);
                setInnerText.setPressed(true);
                break;
            case com.baidu.wallpaperex.R.id.Preview:
                previewImage.setPressed(true);
                previewText.setPressed(true);
                break;
            case com.baidu.wallpaperex.R.id.share:
                shareImage.setPressed(true);
                shareText.setPressed(true);
                break;
            case com.baidu.wallpaperex.R.id.delete:
                deleteImage.setPressed(true);
                deleteText.setPressed(true);
                break;
            default:
                break;
        }
        return false;
    }
    
}

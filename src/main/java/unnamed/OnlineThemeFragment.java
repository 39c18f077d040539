/*
 * Shows the online theme catalogue in a grid. onCreateView inflates the layout once into rootView,
 * scans installed themes through getThemes to seed the shared ThemeManager, then binds a
 * ThemeListAdapter and wires the click, scroll, refresh and network listeners. List loads go
 * through ThemeManager.startLoadingList, which is given the handler field; ThemeListHandler turns
 * its messages into hiding the progress views and either refreshing the grid or showing the
 * failure state. The static fields are read and written by adapters and listeners in other files.
 * onDestroy detaches the adapter, unregisters the receiver, cancels downloads and releases the
 * manager.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.baidu.theme.ThemeMainActivity;

import java.util.ArrayList;

public class OnlineThemeFragment extends BaseFragment2 {

    private static final String TAG = CommonUtils.simpleNameOf(OnlineThemeFragment.class);
    public static int selectedPosition = -1;
    public static int pendingPosition = -1;
    /**
     * Starts as a default package name and is overwritten in getThemes with the theme unique name
     * stored in settings.
     */
    public static String currentThemePackage = "com.baidu.launcherex.theme.default";
    /**
     * Set by ThemeListScrollListener; while true, ThemeListAdapter skips image loading and shows
     * the default drawable instead.
     */
    public static boolean isFlinging = false;

    private GridView themeGrid;

    /**
     * Package-private so RefreshClickListener2 and ThemeListHandler can show and hide it.
     */
    ProgressBar progressBar;

    /**
     * Paging footer: the scroll listener shows it when it requests another page, and
     * ThemeListHandler hides it on every message.
     */
    LinearLayout footer;
    /**
     * Visible only when the host activity is not ThemeMainActivity.
     */
    private LinearLayout endFooter;
    /**
     * Shown by ThemeListHandler when a load fails with no themes at all, and hidden again by the
     * refresh button.
     */
    RelativeLayout failLayout;

    private Button refreshButton;
    private Button networkButton;

    /**
     * Null until onCreateView builds it and again after onDestroy, which is why refreshList checks
     * it.
     */
    ThemeListAdapter themeAdapter = null;
    /**
     * ThemeListHandler sets this false on success (what 1) and true on failure (what 2); the
     * scroll listener only requests more pages while it is false.
     */
    public boolean isLoading = false;
    /**
     * Chooses WallpaperThemeDetail over ThemeDetail when a grid item is tapped; true whenever the
     * host is not ThemeMainActivity.
     */
    boolean isWallpaperMode = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * With a null container nothing is built and null is returned. Otherwise rootView persists
     * across calls, so layout setup and receiver registration run only once per fragment instance,
     * and every call ends by delegating to the base class.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = null;
        if (container != null) {
            if (rootView == null) {
                appContext = activity.getApplicationContext();

                // 读取布局文件
                rootView = (ViewGroup) inflater.inflate(LayoutIds2.theme_online, null);
                rootView.setFocusableInTouchMode(true);
                rootView.requestFocus();

                progressBar = (ProgressBar) rootView.findViewById(ResourceIds2.progressBarload);
                footer = (LinearLayout) rootView.findViewById(ResourceIds2.footer);
                // Hidden until the scroll listener asks for the next page.
                footer.setVisibility(View.GONE);

                endFooter = (LinearLayout) rootView.findViewById(ResourceIds2.endfooter);

                if (activity instanceof ThemeMainActivity) {
                    endFooter.setVisibility(View.GONE);
                    isWallpaperMode = false;
                } else {
                    isWallpaperMode = true;
                    endFooter.setVisibility(View.VISIBLE);
                }

                themeGrid = (GridView) rootView.findViewById(ResourceIds2.thmelist);

                failLayout = (RelativeLayout) rootView.findViewById(ResourceIds2.fail);
                refreshButton = (Button) rootView.findViewById(ResourceIds2.buttonRefresh);
                networkButton = (Button) rootView.findViewById(ResourceIds2.buttonSetNetwork);

                refreshButton.setOnClickListener(new RefreshClickListener2(this));
                networkButton.setOnClickListener(new NetworkSettingsClickListener(this));

                // Resets the shared manager before it is seeded and before any load starts.
                ThemeManager.getInstance().resetState();

                // Seeds the manager with locally scanned themes and the current package before the
                // adapter is created and before the list load below.
                getThemes();

                themeAdapter = new ThemeListAdapter(activity, themeGrid);
                themeGrid.setAdapter(themeAdapter);

                themeGrid.setOnItemClickListener(new ThemeItemClickListener2(this));

                // Loads more themes near the end of the list.
                themeGrid.setOnScrollListener(new ThemeListScrollListener(this));

                // 仅在列表为空时加载列表。
                if (ThemeManager.getInstance().themeList.themes.size() <= 0) {
                    // The handler is passed so ThemeListHandler hides this progress bar when the
                    // result arrives; true is used here and on refresh, while scroll and
                    // page-change paging pass false.
                    progressBar.setVisibility(View.VISIBLE);
                    ThemeManager.getInstance().startLoadingList(true, handler);
                }

                // Package broadcasts carry package: URIs and MEDIA_MOUNTED carries a file: URI, so
                // both data schemes are needed for the filter to match them.
                IntentFilter mIntentFilter = new IntentFilter("android.intent.action.MEDIA_MOUNTED");
                mIntentFilter.addAction("android.intent.action.PACKAGE_ADDED");
                mIntentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
                mIntentFilter.addDataScheme("package");
                mIntentFilter.addDataScheme("file");

                // Registered on the application context, so onDestroy must unregister it from that
                // same context.
                appContext.registerReceiver(networkReceiver, mIntentFilter);
            }

            view = super.onCreateView(inflater, container, savedInstanceState);
        }

        return view;
    }

    /**
     * Does nothing before the adapter exists or after onDestroy has cleared it.
     */
    public final void refreshList() {
        if (themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires appContext to be set, which onCreateView does before calling this; the stored theme
     * name is copied into the static currentThemePackage and handed to the manager with the
     * scanned list.
     */
    final void getThemes() {
        ThemeList themeScanner = new ThemeList();
        ArrayList list;
        list = themeScanner.loadThemes(appContext);
        currentThemePackage = SettingsPrefs.getInstance(appContext).getThemeUniqueName();
        ThemeManager.getInstance().init(list, currentThemePackage);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds every row on return, so status changes made on a detail screen show in the grid.
        refreshList();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        Log.e(TAG, "onDestroy");
        if (themeAdapter != null) {
            // The adapter is detached from the grid before release so the grid no longer binds
            // rows through it.
            themeGrid.setAdapter(null);
            ThemeListAdapter.release();
            themeAdapter = null;
        }

        // unregisterReceiver throws if the receiver was never registered, which happens when
        // onCreateView only ever saw a null container; that exception is ignored here.
        try {
            if (networkReceiver != null) {
                appContext.unregisterReceiver(networkReceiver);
            }
        } catch (Exception ex) {
        }

        ThemeDownloadTask.cancelAll();
        // Clears the static grid and handler references kept by ThemeDownloadRequest so they no
        // longer point at this fragment's views.
        ThemeDownloadRequest.gridViewRef = null;
        ThemeDownloadRequest.handlerRef = null;

        ThemeManager.getInstance().release();

        super.onDestroy();
    }

    /**
     * Initialised with the fragment, so it exists before onCreateView registers it for media and
     * package broadcasts.
     */
    private BroadcastReceiver networkReceiver = new OnlineThemePackageReceiver(this);

    /**
     * Passed to startLoadingList by this fragment, the refresh button and the scroll listener, so
     * every list result reaches ThemeListHandler.
     */
    public Handler handler = new ThemeListHandler(this);
}

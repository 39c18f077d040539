/*
 * Shows the installed themes in a grid and rebuilds ThemeManager's shared local list from the
 * themes found on the device. The view is built once per instance, and the list is loaded there.
 * Each resume after the first reloads the list and refreshes the adapter, so installs and removals
 * done elsewhere appear. The host activity decides the mode: under ThemeMainActivity the footer is
 * hidden; under any other activity wallpaper mode is on and taps open the wallpaper detail screen.
 * The static fields are shared state that the apply listeners and the scroll listener write.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.baidu.theme.ThemeMainActivity;

import java.util.ArrayList;

public class LocalThemeFragment extends BaseFragment2 {

    private static final String TAG = CommonUtils.simpleNameOf(LocalThemeFragment.class);
    /**
     * Package name of the applied theme; it is overwritten from preferences on create and on
     * resume, and by the listeners that apply a theme.
     */
    public static String currentTheme = "com.baidu.launcherex.theme.default";
    /**
     * Static, so it is shared by every instance; ThemeScrollListener sets it while the grid is
     * scrolling.
     */
    public static boolean scrolling = false;
    private GridView gridView;
    ThemeGridAdapter adapter;
    private ArrayList localThemeNames;
    private ArrayList localThemeInfos;
    private LinearLayout footerLayout;
    private boolean firstResume = true;
    boolean wallpaperMode = false;

    public LocalThemeFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = null;
        if (container != null) {
            // rootView is kept across calls, so a repeated onCreateView reuses the same grid and
            // adapter instead of loading again.
            if (rootView == null) {
                context = activity.getApplicationContext();
                rootView = (ViewGroup) inflater.inflate(LayoutIds2.theme_local, null);
                rootView.setFocusableInTouchMode(true);
                rootView.requestFocus();

                gridView = (GridView) rootView.findViewById(ResourceIds2.thmelist);
                gridView.setOnItemClickListener(new ThemeItemClickListener(this));
                gridView.setOnScrollListener(new ThemeScrollListener(this));

                BaseActivity activity = (BaseActivity) this.activity;
                footerLayout = (LinearLayout) rootView.findViewById(ResourceIds2.endfooter);
                // The footer is shown only in wallpaper mode; ThemeItemClickListener reads
                // wallpaperMode to choose which detail screen to open.
                if ((activity instanceof ThemeMainActivity)) {
                    wallpaperMode = false;
                    footerLayout.setVisibility(View.GONE);
                } else {
                    wallpaperMode = true;
                    footerLayout.setVisibility(View.VISIBLE);
                }
                currentTheme = SettingsPrefs.getInstance(context).getThemeUniqueName();
                localThemeInfos = new ArrayList();
                loadThemes();
                adapter = new ThemeGridAdapter(context);
                gridView.setAdapter(adapter);
            }
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    /**
     * Empties the shared local list and fills it again from two parallel lists, pairing entry i of
     * each. The lists must be the same length; a shorter info list makes get(i) throw. Detail
     * screens opened with from 1 index this list by position, so its order is their page order.
     */
    private void loadThemes() {
        ThemeManager.getInstance().localThemes.themes.clear();
        ThemeList themelist = new ThemeList();
        localThemeNames = new ArrayList();
        localThemeInfos = new ArrayList();
        themelist.fillThemes(context, localThemeNames, localThemeInfos);
        for (int i = 0; i < localThemeNames.size(); i++) {
            ThemeInfo2 themeinfo = new ThemeInfo2();
            themeinfo.detail = (Theme) localThemeInfos.get(i);
            themeinfo.setPackageName(((ThemeInfo) localThemeNames.get(i)).packageName);
            themeinfo.setThemeName(((ThemeInfo) localThemeNames.get(i)).label);
            ThemeManager.getInstance().localThemes.themes.add(themeinfo);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Skips the first resume because onCreateView has just loaded; later resumes pick up
            // changes made while another screen was in front. Exceptions here are swallowed.
            if (!firstResume) {
                currentTheme = SettingsPrefs.getInstance(activity).getThemeUniqueName();
                loadThemes();
                adapter.notifyDataSetChanged();
            }
            firstResume = false;
        } catch (Exception exception) {
        }
    }

    @Override
    public final void onDestroy() {
        Log.e(TAG, "onDestroy");
        // The grid is detached before release, and the field is nulled so a second call skips this
        // block.
        if (adapter != null) {
            gridView.setAdapter(null);
            adapter.release();
            adapter = null;
        }
        super.onDestroy();
    }
}

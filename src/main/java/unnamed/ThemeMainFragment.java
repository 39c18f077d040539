/*
 * Hosts the two theme tabs, local at index 0 and online at index 1, and switches between them with
 * fragment transactions. onCreateView builds the tab bar and both fragments once. Each resume then
 * shows either the tab requested through the static pendingTab or the remembered currentTab. The
 * tab index survives recreation through the saved-state bundle. selectTab reads the fragment list,
 * so onCreateView must have run before it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcherex.view.TabBar;

import java.util.LinkedList;
import java.util.List;

public class ThemeMainFragment extends BaseFragment2 {

    private BaseFragment2 currentFragment;
    private BaseFragment2 localFragment;
    private BaseFragment2 onlineFragment;
    private TabBar tabBar;
    private int currentTab = 0;
    private final String TAB_TAG_KEY = "tab_tag";
    /**
     * Lets other code request a tab for the next resume; 0 means no request, so it cannot force
     * tab 0 over a remembered tab 1.
     */
    public static int pendingTab = 0;
    private List fragments;
    public static boolean pendingRefresh = false;

    public ThemeMainFragment() {
        fragments = new LinkedList();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            try {
                // Restores the tab saved in onSaveInstanceState; the first resume then reselects
                // it.
                currentTab = bundle.getInt(TAB_TAG_KEY);
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = null;
        if (container != null) {
            // The tab bar and both fragments are created only on the first call; later calls reuse
            // them, so the fragment list never holds more than two entries.
            if (rootView == null) {
                context = activity.getBaseContext();
                rootView = (ViewGroup) activity.getLayoutInflater()
                        .inflate(LayoutIds2.theme_main_fragment, null);

                tabBar = (TabBar) rootView.findViewById(ResourceIds2.mainTabBar);
                tabBar.setTabType(TabBar.TYPE_THEME);
                tabBar.tabButtons[0].setOnClickListener(new LocalTabClickListener(this));
                tabBar.tabButtons[1].setOnClickListener(new OnlineTabClickListener(this));

                localFragment = new LocalThemeFragment();
                onlineFragment = new OnlineThemeFragment();
                fragments.add(localFragment);
                fragments.add(onlineFragment);
            }

            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    /**
     * Ignored while the fragment is detached, since getFragmentManager is not usable then. A value
     * other than 0 or 1 keeps the current fragment but is still stored. For example, selectTab(2)
     * on the first call shows local and leaves currentTab at 2.
     */
    public final void selectTab(int tab) {
        if (isAdded()) {
            currentTab = tab;
            if (tab == 0) {
                tabBar.setFocusedButton(0);
                currentFragment = (BaseFragment2) fragments.get(0);
            } else if (tab == 1) {
                tabBar.setFocusedButton(1);
                currentFragment = (BaseFragment2) fragments.get(1);
            } else if (currentFragment == null) {
                tabBar.setFocusedButton(0);
                currentFragment = (BaseFragment2) fragments.get(0);
            }

            // A fragment not yet added goes into the container, one already added is shown again;
            // the other tab's fragment is hidden.
            if (currentFragment != null) {
                FragmentTransaction transition = getFragmentManager().beginTransaction();
                for (Object other : fragments) {
                    if (other != currentFragment && ((BaseFragment2) other).isAdded()) {
                        transition.hide((BaseFragment2) other);
                    }
                }
                if (!currentFragment.isAdded()) {
                    transition.add(ResourceIds2.container, currentFragment);
                } else {
                    transition.show(currentFragment);
                }
                // Tab switches stay off the back stack, so back leaves the screen instead of
                // undoing a switch. commitAllowingStateLoss lets a commit after state saving go
                // through instead of throwing.
                transition.disallowAddToBackStack();
                transition.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putInt(TAB_TAG_KEY, currentTab);
        } catch (Exception exception) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The pending request is cleared after use, so it applies to one resume only.
        if (pendingTab != 0) {
            selectTab(pendingTab);
            pendingTab = 0;
        } else {
            selectTab(currentTab);
        }
    }
}

/*
 * Switches the activity's content container between registered fragments, one per tag, hiding the
 * outgoing fragment and pushing it onto a per-tab stack kept by the activity. register must be
 * called for a tag before switchTo can show it; switchTo then pops a saved fragment from the
 * target tab's stack, reveals a hidden one, or instantiates a new one from the registered class.
 * currentTag tracks what is on screen and the tab index it belongs to.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaperex.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class FragmentSwitcher {

    /**
     * Maps each tag string to its FragmentTag; registering the same tag again replaces the earlier
     * entry.
     */
    private final HashMap fragmentTags = new HashMap();

    public final MainActivity activity;
    
    public FragmentSwitcher(MainActivity activity){
        this.activity = activity;
    }
    
    /**
     * Index -1 marks that nothing has been shown yet, which also disables the multiTab early
     * return below.
     */
    public FragmentTag currentTag = new FragmentTag(-1,"",null);

    public final int containerId = R.id.containerBody;
    
    /**
     * A fragment the manager already holds under this tag is reused and hidden, so it does not
     * stay visible until switched to.
     */
    public void register(int index,String tag, Class fragmentClass){
        FragmentTag ft = new FragmentTag(index, tag, fragmentClass);
        ft.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (ft.fragment != null) {
            if (!ft.fragment.isHidden()) {
                FragmentTransaction myft = activity.getSupportFragmentManager().beginTransaction();
                myft.hide(ft.fragment);
                myft.commit();
            }
        }
        
        
        fragmentTags.put(tag, ft);
    }
    
    public void switchTo(String tag, int focusedTab, boolean multiTab, Bundle args) {
        FragmentTag to = (FragmentTag) fragmentTags.get(tag);
        if(to==null){
            return;
        }
        
        int currentPage = activity.getTabBar().getFocusedButtonIndex();
        // Tab indices outside 0 to 6 fall back to the focused tab; for example -1 becomes the
        // current page.
        if(focusedTab<0||focusedTab>=7) focusedTab=currentPage;
        
        // same tab with multi-tab enabled: nothing to switch
        if(multiTab&&currentPage==focusedTab&&-1!=currentTag.index) return;
                
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if(currentTag.fragment!=null) {
            if(!currentTag.fragment.isHidden()){
                ft.hide(currentTag.fragment);
            }
            // The outgoing fragment is pushed onto the stack of the tab it was shown for, so a
            // later multiTab switch to that tab can pop it back.
            ArrayList tabStack = (ArrayList) MainActivity.getTabStacks(activity).get(currentTag.index);
            tabStack.add(currentTag.fragment);
        }
        
        // The discover fragment is dropped here, so unless a multiTab pop below supplies one, a
        // new instance is built, with default arguments when none are given.
        if(to.fragment != null && to.tag.equals("tag_discover"))
        {
            to.fragment = null;   
            if(args == null){
                args= new Bundle();
                args.putInt("dataSource", 0);
                args.putString("title", activity.getString(R.string.btn_discover)); 
                args.putString("title", activity.getString(R.string.btn_home));
                args.putBoolean("notRetrived", true);
                args.putBoolean("resetColor", true);
            
            }
        }
        
        ArrayList tabStack = (ArrayList) MainActivity.getTabStacks(activity).get(focusedTab);
        // Removing the last entry yields the most recently left fragment for that tab.
        if(multiTab && tabStack.size()>0){
            to.fragment = (Fragment) tabStack.remove(tabStack.size()-1);
        }
        if(to.fragment==null){
            to.fragment = Fragment.instantiate(activity, to.fragmentClass.getName(),args);
            ft.replace(containerId, to.fragment, to.tag);
        }else{
            if(to.fragment.isHidden()){
                ft.show(to.fragment);
            }else{
                ft.replace(containerId, to.fragment, to.tag);
            }
        }
        // Allowing state loss lets the switch commit after state is saved, and executing pending
        // transactions makes it take effect before returning.
        ft.disallowAddToBackStack();
        currentTag.fragment = to.fragment;
        currentTag.index = focusedTab;
        ft.commitAllowingStateLoss();
        activity.getSupportFragmentManager().executePendingTransactions();
    }

}

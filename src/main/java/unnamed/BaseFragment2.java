package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Base of the theme fragments. A subclass builds rootView once, on its first onCreateView, and
 * returns super.onCreateView, which hands back that same view on every later call.
 */
public abstract class BaseFragment2 extends Fragment {
    /** The host activity, set while the fragment is attached. */
    protected Activity activity;
    protected Context context;
    protected Context appContext;
    protected ViewGroup rootView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Returns rootView, first taking it out of the container it was shown in before, since a view
     * can have only one parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        return rootView;
    }
}

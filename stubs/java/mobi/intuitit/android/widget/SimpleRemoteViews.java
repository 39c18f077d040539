/*
 * Stand-in for the scrollable-widget library's SimpleRemoteViews (not to be had): a list of view
 * actions that a host applies to a widget's views.
 */
package mobi.intuitit.android.widget;

import java.util.ArrayList;

public class SimpleRemoteViews {
    /** The actions, in the order the widget gave them. */
    public final ArrayList a = new ArrayList();

    public abstract static class Action {
        public final int viewId;

        protected Action(int viewId) {
            this.viewId = viewId;
        }
    }
}

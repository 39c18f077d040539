/*
 * Base for LinearLayout views that build their children in initViews and send events to one
 * optional listener, wrapping each payload in a ViewEvent whose sender is the view.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseLinearLayoutView extends LinearLayout
{

	protected ViewEventListener listener;
	protected Context context;

	public BaseLinearLayoutView(Context context1, AttributeSet attributeset)
	{
		super(context1, attributeset);
		context = context1;
		// This runs during base construction, so subclass field initializers have not run yet when
		// initViews executes.
		initViews();
	}

	public BaseLinearLayoutView(Context context1)
	{
		super(context1);
		context = context1;
		initViews();
	}

	protected abstract void initViews();

	public void setListener(ViewEventListener vieweventlistener)
	{
		listener = vieweventlistener;
	}

	protected final void notifyListener(Object obj)
	{
		if(listener != null)
			listener.onEvent(new ViewEvent(this, obj));
	}
}

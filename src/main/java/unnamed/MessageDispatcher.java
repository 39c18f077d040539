/*
 * Routes view events by sender type: a tab bar event opens the tab whose index is carried as an
 * Integer in the event data, and a splash event enters the main UI; events with no sender are
 * dropped.
 */
package unnamed;

import com.baidu.common.ui.main.TabBar;
import com.baidu.wallpaper.MainActivity;
import com.baidu.wallpaper.ui.main.Splash;

public final class MessageDispatcher
 implements ViewEventListener
{
	public MessageDispatcher(final MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onEvent(final ViewEvent event) {
		if (event.sender != null) {
			if (event.sender instanceof TabBar) {
				activity.openTab(((Integer) event.data).intValue());
			} else if (event.sender instanceof Splash) {
				activity.enterMainUi(false);
			}
		}
	}

	private MainActivity activity;
}

/*
 * Holds one load-complete listener together with an id and four flags. unregisterListener clears
 * the listener only when that exact object is passed, and toString prints a short class tag and
 * the id.
 */
package unnamed;

import android.support.v4.content.Loader;
import android.support.v4.util.DebugUtils;

public final class Registration {
	public Loader.OnLoadCompleteListener listener;
	public boolean checkedFlag;
	public boolean lockedFlag;
	public boolean hiddenFlag;
	public boolean enabledFlag;
	public int registrationId;

	public final void unregisterListener(Loader.OnLoadCompleteListener listener) {
		if (this.listener == null) {
			throw new IllegalStateException("No listener register");
		}
		if (this.listener != listener) {
			throw new IllegalArgumentException(
					"Attempting to unregister the wrong listener");
		}
		this.listener = null;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder(64);
		DebugUtils.buildShortClassTag(this, sb);
		// buildShortClassTag writes the class tag including an opening '{', which the appended '}'
		// closes.
		sb.append(" id=").append(this.registrationId).append("}");

		return sb.toString();
	}
}

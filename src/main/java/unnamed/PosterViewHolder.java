/*
 * Caches one gallery item's poster image view and its loading spinner.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class PosterViewHolder {
	ImageView posterView;

	ProgressBar progressBar;
}

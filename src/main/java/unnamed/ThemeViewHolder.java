/*
 * Caches the child views of a theme cell so adapters find them once per inflated cell; the
 * constructor fills only the preview, title and action button, and ThemeGridAdapter fills
 * selectedIcon itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.theme.ThemeButton;

public final class ThemeViewHolder {
    ImageView previewImage;
    TextView titleView;
    TextView subtitleView;
    TextView statusView;
    TextView priceView;
    ThemeButton actionButton;
    public View itemView;
    ImageView selectedIcon;

    public ThemeViewHolder(View convertView) {
        this.itemView = convertView;

        this.previewImage = (ImageView) this.itemView.findViewById(ResourceIds2.preview);
        this.titleView = (TextView) this.itemView.findViewById(ResourceIds2.theme_title);
        this.actionButton = (ThemeButton) this.itemView.findViewById(ResourceIds2.theme_btn);
    }
}

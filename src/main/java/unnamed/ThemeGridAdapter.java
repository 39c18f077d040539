/*
 * Grid adapter for locally installed themes held in ThemeManager's localThemes. Each cell shows a
 * thumbnail, the theme name and a selected marker for the theme whose package equals
 * LocalThemeFragment.currentTheme. Cells are recycled through a ThemeViewHolder kept in the view
 * tag, and thumbnails are only decoded while LocalThemeFragment.scrolling is false.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class ThemeGridAdapter extends BaseAdapter {
    private final Context context;
    private final ThemeList2 themes;

    /**
     * Holds the width and height passed to getThumbnail, computed once from the screen size and
     * the default sample size.
     */
    private final ImageCache iconCache;

    public ThemeGridAdapter(Context context) {
        this.context = context;
        this.themes = ThemeManager.getInstance().localThemes;

        this.iconCache = ScreenUtil.getScaledScreenSize(context, ScreenUtil.defaultSampleSize);
    }

    @Override
    public final int getCount() {
        return this.themes.themes.size();
    }

    @Override
    public final Object getItem(int arg0) {
        return null;
    }

    @Override
    public final long getItemId(int arg0) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ThemeViewHolder holder;

        // New cells are inflated and given a holder; recycled cells reuse the holder from their
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds2.themegridviewcell, null);
            holder = new ThemeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }

        try {
            ImageView previewImageView = holder.previewImage;
            // Set first so a recycled cell never keeps the previous theme's picture, and keeps the
            // default while scrolling.
            previewImageView.setImageResource(DrawableIds.theme_default);

            if (!LocalThemeFragment.scrolling) {
                previewImageView.setImageDrawable(
                        this.themes.getTheme(position).detail.getThumbnail(iconCache.width, iconCache.height));
            }

            TextView titleView = holder.titleView;
            titleView.setText(this.themes.getTheme(position).getThemeName());

            // Looked up on every bind because the ThemeViewHolder constructor does not fill
            // selectedIcon.
            holder.selectedIcon = (ImageView) holder.itemView.findViewById(ResourceIds2.selected);

            ImageView selected = holder.selectedIcon;

            if (this.themes.getTheme(position).getPackageName().equals(LocalThemeFragment.currentTheme)) {
                selected.setVisibility(View.VISIBLE);
            } else {
                selected.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // Any failure, such as a position outside the list, is logged and the partly bound
            // cell is still returned.
            ex.printStackTrace();
        }

        return convertView;
    }

    public static void release() {
    }
}

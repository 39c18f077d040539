/*
 * Binds ThemeManager's themeList to the online grid. Each cell gets a preview tagged with the
 * theme id and loaded through ThemeImageLoader, the theme name, and a ThemeButton whose state
 * mirrors the theme's status. getView attaches a fresh ThemeButtonClickListener on every bind, and
 * ThemeImageCallback2 finds the preview by its tag once the bitmap arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.theme.ThemeButton;

public final class ThemeListAdapter extends BaseAdapter {
    public ThemeImageLoader imageLoader;
    final Context context;
    /**
     * The same list object the click listeners and detail screens index by position.
     */
    final ThemeList2 themes;
    /**
     * Public so the image callback and the download request can search it for tagged views.
     */
    public GridView gridView;

    final Activity activity;

    public ThemeListAdapter(Activity activity, GridView gridView) {
        this.context = activity;
        this.activity = activity;
        this.themes = ThemeManager.getInstance().themeList;
        this.imageLoader = ThemeImageLoader.getInstance();
        this.gridView = gridView;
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
        // The item id is simply the position.
        return arg0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ThemeViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds2.themeonlinecell, null);
            holder = new ThemeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }

        try {
            ImageView previewImageView = holder.previewImage;
            // The tag is "t" plus the theme id, e.g. "t42" for id 42; the same key goes to the
            // loader, so a recycled cell with a new tag no longer receives the old bitmap.
            previewImageView.setTag("t" + this.themes.getTheme(position).getThemeId());

            // While flinging only the default drawable is set; the scroll listener rebinds on idle
            // so images then load.
            if (!OnlineThemeFragment.isFlinging) {
                imageLoader.load(context, "t" + this.themes.getTheme(position).getThemeId(),
                        WallpaperUrls.buildSmallUrl(this.themes.getTheme(position).getPicUrl(), context)
                        , previewImageView
                        , new ThemeImageCallback2(this));
            } else {
                previewImageView.setImageResource(DrawableIds.theme_default);
            }

            TextView titleView = holder.titleView;
            ThemeInfo2 info = this.themes.getTheme(position);
            titleView.setText(info.getThemeName());

            ThemeButton btn = holder.actionButton;
            // The button state is taken straight from the stored status, and progress is applied
            // only in the downloading state.
            btn.setButtonState(info.getStatus());
            // 4: downloading
            if (this.themes.getTheme(position).getStatus() == 4) {
                btn.setButtonProcess(this.themes.getTheme(position).getProgress());
            }

            // Replaced on each bind, so a recycled button always acts on its current position and
            // theme.
            btn.setOnClickListener(new ThemeButtonClickListener(this, btn, position, info));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return convertView;
    }

    public static void release() {
    }
}

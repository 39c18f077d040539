/*
 * Builds the pages of a detail pager for one of ThemeManager's three lists: type 1 uses the local
 * themes, 0 the online list, and any other type the search results. Pages removed by the pager are
 * kept as soft references and reused for the next page created. Each page shows a preview image.
 * Local pages take it from the installed theme, while other pages load it through ThemeImageLoader
 * and fill in author, download count and size. The image view is tagged so ThemeImageCallback can
 * find the page when a bitmap arrives after a delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public final class ThemePagerAdapter extends PagerAdapter {

    /**
     * Soft references to pages removed by the pager; the garbage collector may clear them, so a
     * reference can yield null.
     */
    private final ArrayList recycledViews = new ArrayList();
    private final ThemeList2 themes;
    private final Context context;
    public ThemeImageLoader imageLoader;
    private int viewType;
    ViewPager viewPager;

    public ThemePagerAdapter(Activity activity, int type, ViewPager pager) {
        context = activity;
        viewType = type;
        viewPager = pager;
        imageLoader = ThemeImageLoader.getInstance();
        if (viewType == 1) {
            themes = ThemeManager.getInstance().localThemes;
        } else if (viewType == 0) {
            themes = ThemeManager.getInstance().themeList;
        } else {
            themes = ThemeManager.getInstance().searchResults;
        }
    }

    @Override
    public final int getCount() {
        // Reads the shared list's size live, so the list's owner must call notifyDataSetChanged
        // when it grows, as it does when more online pages load.
        return themes.themes.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View recycledView = null;
        // Each reference is removed as it is taken, and cleared ones are dropped; the loop stops
        // at the first live view. If all are cleared, a new page is inflated.
        for (Iterator itr = recycledViews.iterator(); itr.hasNext();) {
            SoftReference reference = (SoftReference) itr.next();
            recycledView = (View) reference.get();
            itr.remove();
            if (recycledView != null) {
                break;
            }
        }
        View view = createItemView(position, recycledView);
        // Index 0 puts the page at the front of the container's children; the pager positions
        // pages itself.
        container.addView(view, 0);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        View view = (View) obj;
        container.removeView(view);
        recycledViews.add(new SoftReference(view));
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    private View createItemView(int position, View convertView) {
        View view = null;
        ThemeViewHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The adapter's type never changes, so a recycled page always has the layout this type
            // inflates and holds a ThemeViewHolder tag.
            if (viewType == 1) {
                view = inflater.inflate(LayoutIds2.themedetailviewcell, null);
            } else {
                view = inflater.inflate(LayoutIds2.themedetailonlinecell, null);
            }
            holder = new ThemeViewHolder(view);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }
        try {
            ImageView previewImage = holder.previewImage;
            // The old bitmap is cleared first so a reused page never shows the previous theme
            // while the new preview loads.
            previewImage.setImageBitmap(null);
            // 标签用于在图片载入后查找对应的视图
            previewImage.setTag("l" + themes.getTheme(position).getThemeId());
            if (viewType == 1) {
                previewImage.setImageDrawable(themes.getTheme(position).detail.getPreview());
            } else {
                // 载入预览图
                imageLoader.load(
                        context,
                        "l" + themes.getTheme(position).getThemeId(),
                        WallpaperUrls.buildLargeUrl(themes.getTheme(position).getPicUrl(),
                                context),
                        previewImage,
                        new ThemeImageCallback(this));

                // The text views are looked up on every bind; only non-local pages have these
                // fields.
                holder.subtitleView = (TextView) holder.itemView.findViewById(ResourceIds2.author);
                holder.subtitleView.setText(context.getString(StringResourceIds.theme_author)
                        + themes.getTheme(position).getAuthor());
                holder.priceView = (TextView) holder.itemView.findViewById(ResourceIds2.download);
                holder.priceView.setText(context.getString(StringResourceIds.theme_download)
                        + themes.getTheme(position).getDownloadNum());
                holder.statusView = (TextView) holder.itemView.findViewById(ResourceIds2.size);
                // The label is cleared first so it stays empty if the size below fails to parse.
                holder.statusView.setText("");
                // Bytes become megabytes rounded half-up to two places; for example, 1000000 gives
                // 0.9537 and shows as 0.95MB. A non-numeric size throws and is only printed.
                holder.statusView.setText(context.getString(StringResourceIds.theme_size)
                        + new BigDecimal(Double.parseDouble(themes.getTheme(position).getSize())
                                / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
                        + "MB");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}

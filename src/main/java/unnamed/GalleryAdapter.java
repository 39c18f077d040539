/*
 * Feeds a Gallery with one full-screen MyImageView per DownloadRecord, drawing each image from
 * local storage only. getView checks a fixed order of sources and stops at the first one that
 * reports the file. setItems swaps the backing list and triggers a redraw. Bitmaps come from the
 * shared ImageLoader3 instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.baidu.wallpaper.ui.home.MyImageView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter
{

    /**
     * The list is stored by reference, so later changes the caller makes through that same
     * ArrayList show up on the next getView. width and height go into static fields.
     */
    public GalleryAdapter(Context context, int width, int height, ArrayList list)
    {
        selecting = false;
        this.context = context;
        thumbWidth = width;
        thumbHeight = height;
        items = list;
        imageCache = ImageLoader3.getInstance();
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        return 0L;
    }

    public final void setItems(ArrayList arraylist)
    {
        items = arraylist;
        // notifyDataSetChanged makes the Gallery call getCount and getView again for the new list.
        notifyDataSetChanged();
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        // Each list entry must be a DownloadRecord. An out-of-range position makes ArrayList.get
        // throw.
        DownloadRecord downloadrecord = (DownloadRecord)items.get(position);
        String strpath = downloadrecord.largeUid;
        String downloadpath = downloadrecord.thumbUid;
        MyImageView imageview;
        View itemView;
        if(view == null)
        {
            imageview = new MyImageView(context, 0, 0);
            imageview.setLayoutParams(new Gallery.LayoutParams(-1, -1));
            itemView = imageview;
            // The view tags itself, so getTag on a recycled view returns that same MyImageView.
            imageview.setTag(imageview);
        } else
        {
            itemView = view;
            imageview = (MyImageView)view.getTag();
        }
        // Try the large cached image, then the saved file, then the cached thumbnail
        if(ImageLoader3.isCached(context, strpath, 2))
        {
            Bitmap bitmap = imageCache.loadLocalBitmap(context, strpath, 2);
            // If a source reports the file but decoding yields null, placeholder 1 is shown and
            // the later sources are not tried.
            if(bitmap != null)
            {
                imageview.setImageOfDrawable(bitmap);
                return itemView;
            } else
            {
                imageview.setImageOfDrawable(WallpaperUtils.loadPlaceholderBitmap(context, 1));
                return itemView;
            }
        }
        if(WallpaperImageLoader.findSavedFile(downloadrecord.sourceUid).exists())
        {
            // The saved file is loaded by sourceUid at level 4, not by path.
            Bitmap bitmap = imageCache.loadLocalBitmap(context, downloadrecord.sourceUid, 4);
            if(bitmap != null)
            {
                imageview.setImageOfDrawable(bitmap);
                return itemView;
            } else
            {
                imageview.setImageOfDrawable(WallpaperUtils.loadPlaceholderBitmap(context, 1));
                return itemView;
            }
        }
        if(ImageLoader3.isCached(context, downloadpath, 1))
        {
            Bitmap bitmap = imageCache.loadLocalBitmap(context, downloadpath, 1);
            if(bitmap != null)
            {
                imageview.setImageOfDrawable(bitmap);
                return itemView;
            } else
            {
                imageview.setImageOfDrawable(WallpaperUtils.loadPlaceholderBitmap(context, 1));
                return itemView;
            }
        }
        // When no source has the image, nothing is drawn, so a recycled view keeps the bitmap it
        // showed for an earlier position.
        return itemView;
    }

    /**
     * These fields are static, so every GalleryAdapter shares them, and each new adapter
     * overwrites the values set by an earlier one.
     */
    static int thumbWidth = 0;
    static int thumbHeight = 0;
    public boolean selecting;
    private ArrayList items;
    private Context context;
    private ImageLoader3 imageCache;
    protected LayoutInflater inflater;
}

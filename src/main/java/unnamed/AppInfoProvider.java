/*
 * Supplies fixed DialogConfig values: two literal strings, the app name string resource, and the
 * icon's drawable id as the style value.
 */
package unnamed;

import android.content.Context;

import com.baidu.wallpaperex.R;

public final class AppInfoProvider implements DialogConfig
{
    private final Context context;

    public AppInfoProvider(Context context)
    {
        this.context = context;
    }
    
    @Override
    public final String getTitle()
    {
        return "wallpaperex";
    }

    @Override
    public final String getPositiveLabel()
    {
        return "SampleWallPaperex.apk";
    }

    @Override
    public final String getNegativeLabel()
    {
        return context.getString(R.string.app_name);
    }

    @Override
    public final int getStyle()
    {
        // A drawable resource id, not a style resource.
        return R.drawable.icon;
    }


}

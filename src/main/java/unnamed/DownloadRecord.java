package unnamed;

import java.io.Serializable;

/**
 * One row of the downloadrecord table: the thumbnail, large and source copies of a saved
 * wallpaper (folder and file name each) and the page it came from. theme holds a theme instead
 * when the record stands for a theme wallpaper.
 */
public final class DownloadRecord
    implements Serializable
{

    public String thumbUid;
    public String thumbSavePath;
    public String largeUid;
    public String largeSavePath;
    public String sourceUid;
    public String sourcePath;
    public String objFromUrl;
    public Object theme;

    public DownloadRecord()
    {
    }
}

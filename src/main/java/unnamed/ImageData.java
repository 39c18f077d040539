/*
 * Serializable record of one image's size, URLs, file size, scale and load flags;
 * WallpaperDatabase writes these fields to imagedatas2 and rebuilds instances from its rows.
 */
package unnamed;

import java.io.Serializable;

public final class ImageData
    implements Serializable
{

    /**
     * Starts at 0 and changes only through setMode.
     */
    private int mode;
    public int width;
    public int height;
    public String fromUrl;
    public String smallImageUrl;
    public String objUrl;
    /**
     * posX and posY are private with no setters; only toString reads them, printing them as x and
     * y.
     */
    private int posX;
    private int posY;
    public String contsign;
    public int fileSize;
    public float scale;
    /**
     * Both load flags start false; they are public, so other classes set them directly.
     */
    public boolean isLoadLargePic;
    public boolean isStartLoadLargePic;

    public ImageData()
    {
        mode = 0;
        isLoadLargePic = false;
        isStartLoadLargePic = false;
    }

    public final int getMode()
    {
        return mode;
    }

    public final void setMode(int i)
    {
        mode = i;
    }

    public final String getFromUrl()
    {
        return fromUrl;
    }

    public final void setFromUrl(String s)
    {
        fromUrl = s;
    }

    public final String getSmallImageUrl()
    {
        return smallImageUrl;
    }

    public final void setSmallImageUrl(String s)
    {
        smallImageUrl = s;
    }

    public final String getObjUrl()
    {
        return objUrl;
    }

    public final void setObjUrl(String s)
    {
        objUrl = s;
    }

    public final int getWidth()
    {
        return width;
    }

    public final void setWidth(int i)
    {
        width = i;
    }

    public final int getHeight()
    {
        return height;
    }

    public final void setHeight(int i)
    {
        height = i;
    }

    @Override
    public final String toString()
    {
        // A new instance prints x=0, y=0, width=0, height=0, fromUrl=null and so on, with
        // scale=0.0 and both flags false.
        return (new StringBuilder("ImageData [x=")).append(posX).append(", y=").append(posY).append(", width=").append(width).append(", height=").append(height).append(", fromUrl=").append(fromUrl).append(", smallImageUrl=").append(smallImageUrl).append(", objUrl=").append(objUrl).append(", contsign=").append(contsign).append(", fileSize=").append(fileSize).append(", scale=").append(scale).append(", isLoadLargePic=").append(isLoadLargePic).append(", isStartLoadLargePic=").append(isStartLoadLargePic).append("]").toString();
    }
}

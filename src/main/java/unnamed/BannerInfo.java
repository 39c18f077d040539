/*
 * Holds one banner entry parsed from the resource list; type is 0 by default, and popularization
 * marks an advertising entry.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BannerInfo {
    public String imageUrl;
    
    public String targetUrl;
    
    public int width;
    
    public int height;
    
    public boolean cached;
    
    public boolean loaded;
    
    public Bitmap bitmap;
    
    public int type;
    
    public boolean popularization;
    
    public BannerInfo() {
        type = 0;
        this.popularization = false;
    }
}

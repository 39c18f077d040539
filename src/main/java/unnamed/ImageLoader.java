/*
 * Owns the image request queue and starts one background thread named image-loader running
 * LoaderWorker, which drains the queue until stopped is set.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageLoader {
    
    final ArrayList queue;
    
    boolean stopped;
    
    private Thread worker;
    
    public ImageLoader() {
        queue = new ArrayList();
        
        if (worker == null) {
            stopped = false;
            
            Thread thread = new Thread(new LoaderWorker(this));
            
            thread.setName("image-loader");
            worker = thread;
            worker.start();
        }
    }
}

/*
 * Performs one page load for ImageDataManager on its executor and reports the outcome to the
 * handler as a message code chosen from the mode and the result. The result is dropped when the
 * manager's generation changed in the meantime. busy is cleared at the end in every case.
 */
package unnamed;

import android.os.Handler;

final class DataLoadTask implements Runnable {
    
    final ImageDataManager manager;
    
    private final int generation;
    
    private final int mode;
    
    private final Handler handler;
    
    private final String keyword;
    
    DataLoadTask(ImageDataManager manager, int generation, int mode, Handler handler, String search_key) {
        this.manager = manager;
        this.generation = generation;
        this.mode = mode;
        this.handler = handler;
        this.keyword = search_key;
    }
    
    @Override
    public final void run() {
        if (generation == manager.generation) {
            // In mode 1 an exhausted manager gets message 4 without any load.
            if (!manager.isExhausted() || mode != 1) {
                int count = manager.loadPage(generation, keyword, mode);
                
                // A new search started during loadPage changes generation, so no message is sent.
                if (generation == manager.generation) {
                    if (count > 0) {
                        if (mode == 1) {
                            handler.sendEmptyMessage(2);
                        } else if (mode == 2) {
                            handler.sendEmptyMessage(0);
                        } else {
                            handler.sendEmptyMessage(7);
                        }
                    } else if (mode == 1) {
                        // A count of 0 or -1 means no new page: in mode 1, generation 0 ends with
                        // 4, a manager that still has data ends with 3, and any other case ends
                        // with 4.
                        if (generation == 0) {
                            manager.busy = false;
                            handler.sendEmptyMessage(4);
                        } else if (!manager.isExhausted()) {
                            handler.sendEmptyMessage(3);
                        } else {
                            handler.sendEmptyMessage(4);
                        }
                    } else if (mode == 0) {
                        if (manager.isExhausted()) {
                            handler.sendEmptyMessage(7);
                        } else {
                            handler.sendEmptyMessage(8);
                        }
                    } else if (mode == 2) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(8);
                    }
                }
            } else {
                handler.sendEmptyMessage(4);
            }
        }
        manager.busy = false;
    }
}

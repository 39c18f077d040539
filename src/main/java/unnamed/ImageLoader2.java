/*
 * Queues image load requests for one background thread named "image-loader". enqueue adds a
 * LoadRequest2 and wakes the worker, and cancel removes the first queued request for a given
 * source. drainRequestIds empties the queue and returns the ids it held. Every queue access,
 * including the worker's, synchronizes on the queue object, which also serves as the wait and
 * notify monitor.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageLoader2 {
	boolean stopped;
	Thread thread;
	final ArrayList queue = new ArrayList();
	
	public ImageLoader2() {
		startThread();
	}

	public final void enqueue(ImageData source, BitmapCallback callback, int requestId) {
		if (thread == null) {
			startThread();
		}

		synchronized (queue) {
			LoadRequest2 lr = new LoadRequest2(source, callback, requestId);
			queue.add(lr);
			queue.notifyAll();
		}
	}

	public final boolean cancel(ImageData source) {
		synchronized (queue) {
			int index = -1;

			for (int i = 0; i < queue.size(); ++i) {
				LoadRequest2 lr = (LoadRequest2) queue.get(i);

				// Compares by reference. A request the worker has already taken off the queue
				// cannot be cancelled.
				if (lr.source == source) {
					index = i;
					break;
				}
			}

			if (index >= 0) {
				queue.remove(index);
				return true;
			}

			return false;
		}
	}

	public final int[] drainRequestIds() {
		synchronized (queue) {
			// Ids come out in queue order; for example, a queue holding 4 and 7 gives [4,7]. The
			// dropped requests never reach their callbacks.
			int[] ids = new int[queue.size()];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = ((LoadRequest2) queue.get(i)).requestId;
			}
			queue.clear();
			return ids;
		}
	}

	private void startThread() {
		if (thread == null) {
			this.stopped = false;
			this.thread = new Thread(new LoadWorker(this));
			this.thread.setName("image-loader");
			this.thread.start();
		}
	}
	
}

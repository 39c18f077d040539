/*
 * Listens to a tween animation and sends a broadcast through the host view's context on each
 * start, repeat and end, reusing one intent whose action is overwritten before every send.
 */
package unnamed;

import android.content.Intent;
import android.view.animation.Animation;

/**
 * Broadcasts the start, end and repetition of a tween animation with the given intent.
 */
final class TweenEventBroadcaster implements Animation.AnimationListener {
    Intent intent;
    final WidgetHost host;

    TweenEventBroadcaster(final WidgetHost host, final Intent intent) {
        this.host = host;
        this.intent = intent;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.host.view.getContext().sendBroadcast(this.intent.setAction("mobi.intuitit.android.hpp.NOTIFICATION_TWEEN_ANIMATION_ENDED"));
        // After the end broadcast, the intent is dropped and the listener detaches itself, so this
        // animation delivers no further callbacks to it.
        this.intent = null;
        animation.setAnimationListener(null);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
        this.host.view.getContext().sendBroadcast(this.intent.setAction("mobi.intuitit.android.hpp.NOTIFICATION_TWEEN_ANIMATION_REPEATED"));
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
        this.host.view.getContext().sendBroadcast(this.intent.setAction("mobi.intuitit.android.hpp.NOTIFICATION_TWEEN_ANIMATION_STARTED"));
    }
}

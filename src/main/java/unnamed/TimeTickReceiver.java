/*
 * On each minute-tick broadcast, checks from the last send time stored by InstallInfoStore whether
 * the log is due to be sent again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.wallpaper.push.VSPushServiceEX;

import java.util.Date;

public final class TimeTickReceiver extends BroadcastReceiver
{
    final VSPushServiceEX service;

    public TimeTickReceiver(VSPushServiceEX paramVSPushServiceEX)
    {
        this.service = paramVSPushServiceEX;
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
        if (paramIntent.getAction().equals("android.intent.action.TIME_TICK"))
        {
            InstallInfoStore localInstallInfoStore = new InstallInfoStore(this.service);
            // getLastSendSxeLogTime must return a non-null Date, since it is dereferenced below.
            // Example: a last send at 08:00:00 and a tick at 20:00:00 give exactly 43200000 ms,
            // which triggers the send because the test is >=. A tick at 19:59 does not.
            Date localDate = localInstallInfoStore.getLastSendSxeLogTime();
            // send again once 12 hours have passed since the last send
            if (new Date().getTime() - localDate.getTime() >= 43200000L)
                localInstallInfoStore.sendAntiCheatingLog("wallpaperex000");
        }
    }
}

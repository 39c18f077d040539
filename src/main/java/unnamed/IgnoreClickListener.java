/*
 * Dialog click listener bound to an AppUpdater; its empty onClick leaves a click with only the
 * dialog's default effect.
 */
package unnamed;

import android.content.DialogInterface;

public final class IgnoreClickListener implements DialogInterface.OnClickListener
{
    final AppUpdater updater;

    public IgnoreClickListener(AppUpdater updater )
    {	
    	this.updater =updater;
    }

    
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}

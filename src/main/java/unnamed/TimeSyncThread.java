/*
 * Runs once in the background and stores server seconds minus local seconds as AppConfig's time
 * gap; failures leave the stored gap unchanged.
 */
package unnamed;

final class TimeSyncThread extends Thread
{

    TimeSyncThread()
    {
    }

    @Override
    public final void run()
    {
        try
        {
            long l = HttpClient.fetchTime() - System.currentTimeMillis() / 1000L;
            AppConfig.getInstance().putLong(AppConfig.keyTimeGap, l);
        }
        catch(Exception exception) { }
    }
}

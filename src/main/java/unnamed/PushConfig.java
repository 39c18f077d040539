package unnamed;

/**
 * Enables debug logging.
 */
public final class PushConfig
{
    public static boolean debugEnabled = false;
}

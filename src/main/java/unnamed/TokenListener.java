package unnamed;

/**
 * Told the token the push server gave at registration.
 */
public interface TokenListener {
    void onTokenReceived(String token);
}

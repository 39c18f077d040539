/*
 * Outcome of parseVersionResponse; CheckVersionTask.onPostExecute branches on each value.
 */
package unnamed;

public enum UpdateResult {
    ALREADY_UP_TO_DATE, NEWER_VERSION_FOUND, ERROR_CHECK_VERSION
}

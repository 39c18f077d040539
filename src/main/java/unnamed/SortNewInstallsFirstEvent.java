package unnamed;

/**
 * Asks the model to sort the drawer's applications newest install first.
 */
public final class SortNewInstallsFirstEvent {
}

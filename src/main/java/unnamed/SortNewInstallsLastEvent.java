package unnamed;

/**
 * Asks the model to sort the drawer's applications newest install last.
 */
public final class SortNewInstallsLastEvent {
}

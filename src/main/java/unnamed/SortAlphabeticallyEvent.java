package unnamed;

/**
 * Asks the model to sort the drawer's applications by label.
 */
public final class SortAlphabeticallyEvent {
}

package unnamed;

/**
 * Told when the search bar holds text to search for, such as after a hot word is flung into it.
 */
public interface OnSearchTextListener {
	void onSearchTextReady();
}

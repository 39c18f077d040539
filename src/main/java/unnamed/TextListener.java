package unnamed;

/**
 * Receives the label text that a dialog chose, such as the selected auto-change time.
 */
public interface TextListener {
	void setLabel(String label);
}

/*
 * Holds a label plus a screen and cell position, both unset at -1.
 */
package unnamed;

final class ItemSlot {
	public String label;
	public int screen = -1;
	public int cell = -1;

	private ItemSlot() {
	}

	ItemSlot(byte ignored) {
		this();
	}
}

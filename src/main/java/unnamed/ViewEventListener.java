/*
 * Callback for ViewEvent objects; BaseLinearLayoutView calls onEvent only when a listener is set.
 */
package unnamed;

public interface ViewEventListener
{

	void onEvent(ViewEvent viewevent);
}

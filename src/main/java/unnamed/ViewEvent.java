/*
 * Pairs the object that raised an event with its payload; BaseLinearLayoutView passes itself as
 * sender.
 */
package unnamed;

public final class ViewEvent
{

	public Object sender;
	public Object data;

	public ViewEvent(Object obj, Object obj1)
	{
		sender = obj;
		data = obj1;
	}
}

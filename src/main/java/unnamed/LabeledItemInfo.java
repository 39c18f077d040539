package unnamed;

// A labeled item in the launcher
public class LabeledItemInfo extends ItemInfo {
	
	public CharSequence title;
    boolean dirty;
    
    /**
     * title starts null, so getTitle throws until it is set.
     */
    public final String getTitle() {
		return title.toString();
	}
    
    public final void setTitle(String value) {
		title = value;
	}
}

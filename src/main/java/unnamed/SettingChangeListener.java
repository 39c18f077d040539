package unnamed;

// Callback for a keyed boolean value change
public interface SettingChangeListener {

    /**
     * Called with the setting's key and its new value.
     */
    void onValueChanged(String key, boolean value);
}

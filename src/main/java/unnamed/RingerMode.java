/*
 * Three ringer choices, converted to and from AudioManager modes in SystemToggles.
 */
package unnamed;

public enum RingerMode {

    SILENCE, RINGER_ONLY, VIBRATE_ONLY;

    private RingerMode() {
    }

}

/*
 * Holds seven int constants whose values rise by one in declaration order, from 2131034112 for
 * adw_launcher_settings to 2131034118.
 */
package unnamed;

public final class XmlIds
{
	public static final int adw_launcher_settings = 2131034112;

	public static final int counter_filter = 2131034113;

	public static final int debugging_settings = 2131034114;

	public static final int default_workspace = 2131034115;

	public static final int launcher_help_and_about_settings = 2131034116;

	public static final int launcher_settings = 2131034117;

	public static final int local_advert_widget = 2131034118;
}

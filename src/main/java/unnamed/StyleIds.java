/*
 * Holds 39 int constants keyed by style names. Together they cover every integer from 2131296256
 * to 2131296294 exactly once. Declaration order does not follow value order, so a new entry's
 * value has to be checked against the whole list, not just the last line.
 */
package unnamed;

public final class StyleIds
{
	/**
	 * Animation and Animation_Toast are adjacent in value, 2131296283 and 2131296284, while
	 * AnimationActivity jumps to 2131296288.
	 */
	public static final int Animation = 2131296283;

	public static final int Animation_Toast = 2131296284;

	public static final int AnimationActivity = 2131296288;

	public static final int AnimationPreview = 2131296266;

	public static final int AppTheme = 2131296286;

	public static final int AutoSetDialog = 2131296293;

	public static final int DockBarIcon = 2131296267;

	public static final int LoadingDialog = 2131296289;

	public static final int PerferenceItem = 2131296275;

	public static final int PerferenceItemContent = 2131296277;

	public static final int PerferenceItemContentKey = 2131296278;

	public static final int PerferenceItemContentSummary = 2131296279;

	public static final int PerferenceItemWidget = 2131296280;

	public static final int PerferenceItemWidgetCheckbox = 2131296282;

	public static final int PerferenceItemWidgetNormal = 2131296281;

	/**
	 * PerferenceItemIcon is declared after the widget entries, though its value, 2131296276, falls
	 * between PerferenceItem and PerferenceItemContent.
	 */
	public static final int PerferenceItemIcon = 2131296276;

	public static final int PerferencesCustomWindowTitleBackground = 2131296273;

	public static final int Preference = 2131296271;

	public static final int PreferenceListView = 2131296274;

	public static final int PreferenceWindowTitleText = 2131296272;

	public static final int QuickActionAboveAnimation = 2131296259;

	public static final int QuickActionBelowAnimation = 2131296260;

	public static final int RenameDialog = 2131296258;

	/**
	 * RenameDialogText holds the lowest value of the set, 2131296256; Theme_NoShadow, at
	 * 2131296294, holds the highest.
	 */
	public static final int RenameDialogText = 2131296256;

	public static final int RenameDialogTitle = 2131296257;

	public static final int Theme = 2131296265;

	public static final int Theme_NoShadow = 2131296294;

	public static final int Theme_NoTitle = 2131296270;

	public static final int ThemeNoAnimation = 2131296291;

	public static final int Transparent = 2131296292;

	public static final int WorkspaceIcon = 2131296261;

	public static final int WorkspaceIcon_FolderPortrait = 2131296263;

	public static final int WorkspaceIcon_Landscape = 2131296264;

	public static final int WorkspaceIcon_Portrait = 2131296262;

	public static final int applicationTextStyle = 2131296285;

	public static final int fontShadow = 2131296269;

	public static final int loadingProgressBar = 2131296287;

	public static final int noAnimation = 2131296290;

	public static final int themeNameShadow = 2131296268;
}

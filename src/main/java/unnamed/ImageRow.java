package unnamed;

/**
 * One row of the download grid: up to three saved wallpapers, left, middle and right. A slot
 * whose thumb uid is null is empty.
 */
public final class ImageRow {
	public String leftThumbPath;
	public String leftThumbUid;
	public String leftLargePath;
	public String leftLargeUid;
	public String leftSourcePath;
	public String leftSourceUid;
	public String middleThumbPath;
	public String middleThumbUid;
	public String middleLargePath;
	public String middleLargeUid;
	public String middleSourcePath;
	public String middleSourceUid;
	public String rightThumbPath;
	public String rightThumbUid;
	public String rightLargePath;
	public String rightLargeUid;
	public String rightSourcePath;
	public String rightSourceUid;
}

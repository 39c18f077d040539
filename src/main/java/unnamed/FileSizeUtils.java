/*
 * Returns a path's file length in bytes, or 0 when File.length throws.
 */
package unnamed;

import java.io.File;

public final class FileSizeUtils {
	static FileSizeUtils instance = null;

	public static long getFileLength(String path)
	{
		try
		{
			long l = new File(path).length();
			return l;
		}
		catch (Exception e)
		{
		}
		return 0L;
	}

}

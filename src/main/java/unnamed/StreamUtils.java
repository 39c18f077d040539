/*
 * Reads a stream to its end in 4 KB chunks into memory and decodes the bytes with the platform
 * default charset; the caller still owns and must close the stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils
{
	public static String readStreamToString(final InputStream inputStream) throws IOException {
		final ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
		final byte[] buffer=new byte[1024 * 4];
		while (true) {
			final int readLength=inputStream.read(buffer);
			if(readLength<0){
				break;
			}
			outputStream.write(buffer, 0, readLength);
		}
		
		return outputStream.toString();
	}
	
}

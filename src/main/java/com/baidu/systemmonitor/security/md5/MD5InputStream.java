package com.baidu.systemmonitor.security.md5;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class is used to read the data from a stream computing its MD5 digest.
 * When all bytes are read using the <I>read()</I> method, the <I>getDigest()</I>
 * method will return the digest of the stream contents.
 */
public class MD5InputStream extends FilterInputStream 
{
   private MD5 digest = new MD5();

   public MD5InputStream (InputStream source)
   {
      super (source);
   }

   /**
    * Returns the digest of the data read from the input stream
    * with the method <i>read</i>.
    * @return the digest of the data read from the input stream.
    */
   public byte[] getDigest()
   {
      return digest.digest();
   }

   /**
    * Returns the next byte of data from the stream, updating the digest with
    * this byte.
    * @return The next byte read from the stream or <i>-1</i> if EOF is reached.
    * @throws <b>IOException</b> if the stream is closed.
    */
   @Override
   public int read() throws IOException 
   {
      int nb = in.read();
      if (nb != -1)
        if ((nb & ~0xFF) == 0)
          digest.update (nb);
      return nb;
   }

   /**
    * Returns the next bytes of data from the stream, updating the digest with
    * this bytes.
    * @param b a byte array to store the read bytes.
    * @param ptr the start position of the array.
    * @param len the number of bytes to read.
    * @return The number of bytes read from the stream or <i>-1</i> if EOF is reached.
    * @throws <b>IOException</b> if the stream is closed.
    */
   @Override
   public int read (byte[] b, int ptr, int len) throws IOException 
   {
      int nb = in.read (b, ptr, len);
      if (nb != -1)
        digest.update (b, ptr, nb);
      return nb;
   }
}

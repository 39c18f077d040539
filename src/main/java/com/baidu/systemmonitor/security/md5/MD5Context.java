package com.baidu.systemmonitor.security.md5;

/** 
 * This class contains the values used in the digest computation.
 */
class MD5Context 
{
   byte[] buffer = new byte[64];
   long count = 0;
   int[] state = new int[4];
   public MD5Context() 
   {
      // Initialization of variables associated with message digest.
      state[0] = 0x67452301;
      state[1] = 0xefcdab89;
      state[2] = 0x98badcfe;
      state[3] = 0x10325476;
   } 
   public MD5Context (MD5Context ctx) 
   {
      this();
      // Copy the values of the given context.
      for (int i = 0; i < buffer.length; i++)
         buffer[i] = ctx.buffer[i];
      for (int i = 0; i < state.length; i++)
         state[i] = ctx.state[i];
      count = ctx.count;
   }
}

/*
 * Writes a MessageAck to memory with the cipher from Rc4Cipher.getInstance(), reads the bytes back
 * through PushPacket.read with the cipher from a second getInstance() call, and checks that an
 * empty stream reads as null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Push framing: an enciphered packet read back by a fresh cipher, and end of stream as no packet. */
@RunWith(RobolectricTestRunner.class)
public class PushPacketTest {

    @Test
    public void ackReadsBackAsMessageOfSameNumberAndType() throws Exception {
        // The packet is kept in memory so that the same bytes can be fed straight back to the
        // reader.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new MessageAck(7L, 1).write(new DataOutputStream(bytes), Rc4Cipher.getInstance());
        // The cast holds only if PushPacket.read turns an ack's bytes into a PushMessage; any
        // other type fails the test with a ClassCastException.
        PushMessage read = (PushMessage) PushPacket.read(
                new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), Rc4Cipher.getInstance());
        assertEquals(7L, read.getMessageNumber());
        assertEquals(1, read.getMessageType());
        // With zero bytes and no cipher given, the read is expected to give null rather than
        // throw.
        assertNull(PushPacket.read(new DataInputStream(new ByteArrayInputStream(new byte[0])), null));
    }
}

package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Only an out-of-memory crash, thrown or wrapped, makes the application restart itself. */
public class CrashApplicationTest {

    @Test
    public void outOfMemoryIsFoundAnywhereInTheCauseChain() {
        assertTrue(CrashApplication.isOutOfMemory(new OutOfMemoryError()));
        assertTrue(CrashApplication.isOutOfMemory(new RuntimeException(new IllegalStateException(new OutOfMemoryError()))));
        assertFalse(CrashApplication.isOutOfMemory(new RuntimeException(new StackOverflowError())));
    }
}

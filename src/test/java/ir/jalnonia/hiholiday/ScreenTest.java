/*
 * Gives every screen test the stub server, started only once per JVM, and clears library leftovers
 * before each test.
 */
package ir.jalnonia.hiholiday;

import org.junit.Before;
import org.junit.BeforeClass;

/** Base of the tests that drive the app's screens against the stubs/ server. */
public abstract class ScreenTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void clearLeftovers() {
        TestServer.clearLeftovers();
    }
}

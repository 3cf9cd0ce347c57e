/*
 * Shares one stub server across the test JVM, resets library static state between tests, and lets
 * tests wait on background network work by idling Robolectric's main looper. start() returns at
 * once after its first success.
 */
package ir.jalnonia.hiholiday;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import com.github.johnpersano.supertoasts.SuperToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import static org.junit.Assert.fail;

/**
 * Starts the stubs/ server once for the test JVM and points the app's API base URL at it, before
 * RetrofitClient is first loaded.
 */
public final class TestServer {

    private TestServer() { }

    public static synchronized void start() {
        // A property that is already set means the server runs, or a URL was supplied, so a second
        // test class reuses it.
        if (System.getProperty("hiholiday.api.url") != null)
            return;
        try {
            System.setProperty("hiholiday.api.url", StubServer.start().baseUrl());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clears what an earlier test left in the libraries' static state: a queued toast would hold
     * back this test's toasts, and an unfinished debounced tap would swallow its first tap.
     */
    public static void clearLeftovers() {
        SuperToast.cancelAllSuperToasts();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the target object is null; if the field cannot be found or
            // set, the test errors with an IllegalStateException.
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                // fail throws an AssertionError, which is an Error that the catch below does not
                // take, so a timeout surfaces as itself.
                if (System.currentTimeMillis() > end)
                    fail("condition not met in 10 s");
                ShadowLooper.idleMainLooper();
                // The pause gives the HTTP threads time to progress between idles of the main
                // looper.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // One more idle runs what was posted after the condition turned true, such as view updates
        // that follow the answer.
        ShadowLooper.idleMainLooper();
    }
}

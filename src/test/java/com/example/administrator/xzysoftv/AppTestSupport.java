package com.example.administrator.xzysoftv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ApiStandIn;

/**
 * Runs the app as a user would: from the manifest's launcher, with the API stand-in as its HTTP
 * proxy.
 */
public abstract class AppTestSupport {

    protected ApiStandIn standIn;

    @Before
    public void startStandIn() throws IOException {
        standIn = startStandIn(MainApplication.getApiKey());
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /**
     * Port 0 lets the server take any free port. The proxy properties are JVM-wide and stay set
     * after the server stops, until the next call overwrites them.
     */
    protected static ApiStandIn startStandIn(String key) throws IOException {
        ApiStandIn server = new ApiStandIn(0, key);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** The activity that the launcher's intent starts. */
    protected static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails when the manifest declares no launcher activity.
        assertNotNull(intent);
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the activity that the given one started last, after checking that it is of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, as replies come in on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 seconds. Each pass drains the main looper and then sleeps 10 ms, so
        // callbacks posted by network threads get to run.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last drain, so work posted by the callback that made the condition true also runs
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view. */
    protected static String texts(View view) {
        // Each text ends with a newline, which keeps the texts of neighbouring views apart.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}

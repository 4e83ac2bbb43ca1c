/*
 * Produces a snapshot of the app as launched. main runs the one test in this class through
 * JUnitCore, prints each failure's trace to stderr and exits with 0 on success or 1 otherwise, so
 * a shell command can act on the result. The test launches the launcher activity, prints its decor
 * view depth first, one line per view, and then draws that same view into a bitmap that it saves
 * as a PNG.
 */
package com.example.administrator.xzysoftv;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as a user would, from the manifest's launcher, with the API
 * stand-in as its proxy; prints the screen's view tree and writes it to target/screen.png.
 * Run by README's start command (mvn -q test-compile exec:exec@start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    public static void main(String[] args) {
        // runClasses honours the @RunWith on the class, so the Robolectric runner sets up the
        // Android environment as it does in a normal test run.
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        // The bitmap takes the decor view's size after launch. createBitmap rejects a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    private static void print(View view, String indent) {
        // Views without an id print no name. A view with an id prints its resource entry name,
        // e.g. " #fate_sc_text1".
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of the tree adds two spaces, so the indentation shows the view's
                // depth.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

/*
 * Drives one Robolectric launch of MainActivity and reports the same decor view two ways: print
 * walks it depth-first, and it is drawn into an ARGB bitmap sized to its laid-out bounds. Host
 * setup comes before the activity is built.
 */
package com.dorvaro.autoplaylist;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bitvale.switcher.SwitcherX;
import com.dorvaro.autoplaylist.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as Android does (the Application, then the launcher activity) with the device's
 * stand-ins registered, prints what the main screen shows and saves a picture of it as
 * target/main-screen.png. A run, not a test: `mvn -B test -Dtest=AppRun`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        TestHost.setUp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains messages posted during setup so the texts and the picture show the settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Main screen of " + activity.getTitle() + ":");
        print(root);
        // The size comes from the layout done by setup(); createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist relative to the
        // working directory.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    private static void print(View view) {
        // Only shown text views print; switches print whatever their visibility, and groups pass
        // the walk to each child in order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof SwitcherX) {
            System.out.println("  Switch: " + (((SwitcherX) view).isChecked() ? "on" : "off"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

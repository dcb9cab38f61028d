/*
 * Launches whatever activity the manifest marks as the launcher and follows the activities it
 * starts over six simulated seconds. It then prints the front activity's class and visible texts
 * and renders its window to a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.syrinex.charging.animation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): launches the manifest's launcher activity as Android would, with the local content server,
 * lets time pass, then prints the screen in front and writes target/screen.png. Run with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestHost.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Built from the launch intent's class name, so the test follows the manifest rather than
        // a fixed class.
        Activity front = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int second = 0; second < 6; second++) {
            TestHost.pass(Duration.ofSeconds(1));
            Activity next = TestHost.follow();
            // follow returns null when nothing new was started, so the last started activity stays
            // in front.
            if (next != null) front = next;
        }
        View screen = front.getWindow().getDecorView();
        System.out.println("Activity in front: " + front.getClass().getName());
        System.out.println("Visible texts: " + TestHost.texts(screen));
        // createBitmap rejects a zero width or height, so the window must already have been laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
        TestHost.server.stop();
    }
}

/*
 * Starts MainActivity under MyApplication and checks that the bottom tab bar is visible and laid
 * out with a height. It then draws the whole window into a bitmap and fails if the sampled pixels
 * are all one colour. NATIVE graphics mode makes the draw produce real pixels, which are also
 * saved as a PNG.
 */
package com.bridato.banavideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's start in its host: MyApplication, then the launcher. Also the README's start command,
 * which leaves the screen in target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsTabBar() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // try-with-resources closes the controller, tearing the activity down when the test ends.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            View tabBar = c.get().findViewById(R.id.bottom_tab);
            assertEquals(View.VISIBLE, tabBar.getVisibility());
            assertTrue(tabBar.isShown() && tabBar.getHeight() > 0);

            View root = c.get().getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            Set<Integer> colours = new HashSet<>();
            // Sampling every fourth pixel in each direction is enough to tell a blank screen from
            // a drawn one; a 1080 by 1920 window, for example, gives 270 by 480 samples.
            for (int y = 0; y < bmp.getHeight(); y += 4) {
                for (int x = 0; x < bmp.getWidth(); x += 4) {
                    colours.add(bmp.getPixel(x, y));
                }
            }
            assertTrue("blank screen", colours.size() > 1);
            // mkdirs creates the folder if needed. The PNG quality argument of 100 has no effect,
            // since PNG is lossless.
            new File("target/screenshots").mkdirs();
            try (OutputStream os = new FileOutputStream("target/screenshots/main.png")) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
        }
    }
}

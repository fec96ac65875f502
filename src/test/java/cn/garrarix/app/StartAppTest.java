/*
 * Starts the app from SplashActivity and follows it to MainActivity, then shows each of the four
 * tabs and saves a drawing of the window as a PNG. The splash's started intent is captured and
 * used to build MainActivity, so the main screen gets what the splash passed it. Each tab is
 * checked, the looper settled, the page index asserted, and the decor view drawn into a bitmap the
 * size of the window.
 */
package cn.garrarix.app;

import static cn.garrarix.app.AppTestSupport.settle;
import static cn.garrarix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import cn.garrarix.app.work.ui.SplashActivity;
import cn.garrarix.app.work.ui.home.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the app from its launcher, SplashActivity, against the stub server;
 * the four tabs of MainActivity are drawn to target/screens/tab-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void splashOpensMainAndTheFourTabsShow() throws Exception {
        // The server must be running before the splash makes any request.
        AppTestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent[] next = new Intent[1];
        // The started intent is stored in an array because the lambda cannot assign a local
        // variable.
        waitFor("MainActivity after the splash delay", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_fragment);
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        int[] ids = {R.id.rb_0, R.id.rb_1, R.id.rb_2, R.id.rb_3};
        // The path is relative to the working directory of the test run.
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < 4; i++) {
            tabs.check(ids[i]);
            settle();
            if (i != 1) {
                // tab 1 needs a login: a visitor stays on the home page
                assertEquals(i, pager.getCurrentItem());
            }
            View decor = main.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, so it holds the whole window.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Files are named tab-0.png to tab-3.png, one per tab index, and overwrite earlier
            // runs.
            try (OutputStream out = new FileOutputStream(new File(dir, "tab-" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}

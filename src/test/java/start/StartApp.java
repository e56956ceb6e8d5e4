/*
 * Boots the app in Robolectric the way a launcher would, then records what the first screen shows.
 * The startup provider is created before the activity, as on a device. The launch intent is
 * resolved to an activity class, and that class is built with the same intent and taken through
 * its lifecycle by setup(). The main looper then runs three seconds of fake time. After that,
 * printTexts walks the decor view and the same view is drawn into a bitmap.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import androidx.startup.InitializationProvider;

/**
 * Runs the app as a device would: the manifest's Application, the launcher activity started by its
 * MAIN/LAUNCHER intent, the main looper run for a few seconds. Prints the texts on the screen and
 * writes target/start-screen.png. An example, not a test: it asserts nothing, and its name keeps it
 * out of the test run (mvn -o -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's androidx.startup provider (WorkManager), which a device creates at start.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // getLaunchIntentForPackage returns null when no activity matches MAIN/LAUNCHER, and the
        // next line would then throw a NullPointerException, so the manifest must declare a
        // launcher activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ComponentName component = launcher.resolveActivity(app.getPackageManager());
        // The resolved class name is loaded by reflection and narrowed with asSubclass, which
        // throws ClassCastException if it isn't an Activity. Passing launcher keeps the activity's
        // getIntent() equal to the launch intent.
        Activity activity = Robolectric.buildActivity(
                Class.forName(component.getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // idleFor moves the paused main looper's clock forward three seconds and runs every task
        // due in that span, so delayed posts up to then have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size: for a full-screen window at 360dp by
        // 640dp and xhdpi's factor of 2, that is 720 by 1280 pixels. createBitmap throws if either
        // size is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the working directory; FileOutputStream
        // does not create a missing target folder.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    /**
     * Depth-first, pre-order walk. A view that isn't VISIBLE is skipped along with its whole
     * subtree, and TextViews with empty text print nothing. Children print in index order, all
     * with the same two-space indent whatever their depth.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

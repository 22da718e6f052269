/*
 * Launches the manifest's launcher activity under Robolectric, sets up each activity the app then
 * starts, and prints the visible texts and images in its window. Between screens, the main
 * looper's clock moves forward one simulated second at a time until another start is queued. A
 * single counter covers all screens, so the whole run waits at most ten simulated seconds. The run
 * ends once nothing more has been started.
 */
package videos.hdmp4.newdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android does: the manifest's launcher activity, then every activity that the
 * app asks for, while the clock runs. Prints each screen's activity and its visible texts.
 * The README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getNextStartedActivity consumes the queued start, so each intent is taken once. A null
        // result ends the run.
        for (int second = 0; intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            // An intent with no component is not built, but the clock still runs for it.
            if (intent.getComponent() != null) {
                Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                System.out.println("== " + activity.getClass().getName());
                print(activity.getWindow().getDecorView());
            }
            // peek leaves the start queued for the loop header to take. Once second reaches 10,
            // the test fails without waiting further, so later screens get no more time.
            while (shadowOf(app).peekNextStartedActivity() == null && second++ < 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }
    }

    private static void print(View view) {
        // Returning before the child loop hides the whole subtree of an invisible view.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + (view.getContentDescription() == null ? "(image)" : view.getContentDescription()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

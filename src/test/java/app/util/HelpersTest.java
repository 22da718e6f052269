/*
 * Robolectric tests for two static helpers. FileMover.moveFile must move a file into a folder
 * under the same name and remove the source. NotificationHelper.showNotification must post a
 * notification whose title, text and tap target all come from its arguments.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ixvafen.vidguide.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import videos.hdmp4.newdownloader.R;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void moveFileMovesIntoFolder() throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        File folder = Files.createTempDirectory("moved").toFile();
        // The moved file keeps its name and its three bytes, and the original path no longer
        // exists afterwards.
        FileMover.moveFile(file, folder);
        assertFalse(file.exists());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(folder, file.getName()).toPath()));
    }

    @Test
    public void notificationOpensTargetScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationHelper.showNotification("Done", "clip.mp4", R.drawable.ic_launcher, activity, MainActivity.class);
        // The helper posts under notification id 8, so the lookup must use that id.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(8);
        assertEquals("Done", shadowOf(notification).getContentTitle());
        assertEquals("clip.mp4", shadowOf(notification).getContentText());
        // The content PendingIntent opens the activity class passed as the last argument.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

// Stand-in for the support library's NotificationCompat.Builder (obfuscated name kept as the code
// names it), over the framework's Notification.Builder.
package android.support.v7.a;

import android.app.Notification;
import android.content.Context;

public class bc extends Notification.Builder {
    public bc(Context context) {
        super(context);
    }
}

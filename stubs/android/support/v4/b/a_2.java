// Stand-in for the support library's ContextCompat (obfuscated name kept as the code names it).
package android.support.v4.b;

import android.content.Context;

public class a_2 {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

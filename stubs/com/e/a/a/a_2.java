// Stand-in for a dialog library's confirmation dialog (obfuscated names kept), over AlertDialog.
package com.e.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class a_2 {
    /** A dialog whose yes button calls listener.a() and no button listener.b(). */
    public static Dialog a(Activity activity, int icon, int title, int yes, int no, int description, d_2 listener) {
        return new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(yes, (dialog, which) -> listener.a())
                .setNegativeButton(no, (dialog, which) -> listener.b())
                .create();
    }
}

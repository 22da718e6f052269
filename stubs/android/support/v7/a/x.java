// Stand-in for the support library's AppCompatActivity (obfuscated name kept as the code names
// it): the framework's action bar and fragment manager under the support names.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class x extends Activity {
    private FragmentManager supportFragmentManager;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }

    public static class ActionBar {
        private final android.app.ActionBar actionBar;

        ActionBar(android.app.ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** Shows or hides the title. */
        public void a(boolean showTitle) {
            actionBar.setDisplayShowTitleEnabled(showTitle);
        }
    }
}

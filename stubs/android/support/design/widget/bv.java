// Stand-in for the design library's TabLayout.OnTabSelectedListener (obfuscated names kept):
// a selected, b unselected, c reselected.
package android.support.design.widget;

public interface bv {
    void a(ca tab);

    void b(ca tab);

    void c(ca tab);
}

// Stand-in for a dialog library's button listener (obfuscated names kept): a yes, b no.
package com.e.a.a;

public interface d_2 {
    void a();

    void b();
}

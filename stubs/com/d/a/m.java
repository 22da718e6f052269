// Stand-in for a download library's listener (obfuscated names kept).
package com.d.a;

public interface m {
    /** The download is done. */
    void a(d_2 request);

    /** The download failed with an HTTP status (0 when none came) and a message. */
    void a(d_2 request, int error, String message);

    /** Progress: bytes in all, bytes so far, and their percent. */
    void a(d_2 request, long total, long downloaded, int percent);
}

// Stand-in for a download library's request (obfuscated names kept): the transfer is handed on to
// loopj's client, whose callbacks come on the thread that starts it.
package com.d.a;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import cz.msebera.android.httpclient.Header;

public class d_2 {
    private static final AtomicInteger lastId = new AtomicInteger();

    private final int id = lastId.incrementAndGet();
    private final String url;
    private final File destination;
    private final m listener;

    public d_2(String url, File destination, m listener) {
        this.url = url;
        this.destination = destination;
        this.listener = listener;
    }

    /** The request's id. */
    public int c() {
        return id;
    }

    /** Starts the download. */
    public void b() {
        new AsyncHttpClient().get(url, new FileAsyncHttpResponseHandler(destination) {
            @Override
            public void onProgress(long written, long total) {
                listener.a(d_2.this, total, written, total > 0 ? (int) (written * 100 / total) : 0);
            }

            @Override
            public void onSuccess(int status, Header[] headers, File file) {
                listener.a(d_2.this);
            }

            @Override
            public void onFailure(int status, Header[] headers, Throwable error, File file) {
                listener.a(d_2.this, status, String.valueOf(error.getMessage()));
            }
        });
    }
}

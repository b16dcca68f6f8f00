// Stand-in for the Kalle HTTP client, which no registry we reach serves: a GET on its own thread
// with HttpURLConnection, the body read as UTF-8 text and the callbacks run on the main thread.
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Kalle {
    private final String mUrl;

    private Kalle(String url) {
        mUrl = url;
    }

    public static Kalle get(String url) {
        return new Kalle(url);
    }

    /**
     * Nothing can cancel this call, so onCancel is never invoked, whereas Kalle's requests can be
     * cancelled.
     */
    public void perform(final Callback<String, String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        // Starts a new thread for each call and sets no timeouts, whereas Kalle runs requests on
        // its configured executor.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SimpleResponse<String, String> response = null;
                Exception error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                    int code = connection.getResponseCode();
                    boolean succeed = code >= 200 && code < 300;
                    String body = read(succeed ? connection.getInputStream() : connection.getErrorStream());
                    connection.disconnect();
                    response = new SimpleResponse<>(code, succeed ? body : null, succeed ? null : body);
                } catch (Exception e) {
                    error = e;
                }
                final SimpleResponse<String, String> result = response;
                final Exception exception = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (exception != null) {
                            callback.onException(exception);
                        } else {
                            callback.onResponse(result);
                        }
                        callback.onEnd();
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
        }
        return out.toString("UTF-8");
    }
}

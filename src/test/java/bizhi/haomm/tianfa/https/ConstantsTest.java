/*
 * Tests the Constants helpers against a local HttpServer and Robolectric shadows. getData must
 * hand a 2xx body to onSuccess on the main thread, a non-2xx body or a connection error to
 * onFailed, and nothing to a null callback. isConnected must require a connected active network,
 * and loadUrl must start an ACTION_VIEW intent. Callbacks are posted to the main looper, so the
 * tests poll while idling it.
 */
package bizhi.haomm.tianfa.https;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts the exchanges the server has finished on its own thread, so a test can wait until
     * every request was served.
     */
    private final AtomicInteger served = new AtomicInteger();
    private HttpServer server;
    private String success;
    private String failure;
    private final KalleCustomConfiguration.ObjectCallback callback = new KalleCustomConfiguration.ObjectCallback() {
        @Override
        public void onSuccess(String body) {
            assertSame(getMainLooper(), Looper.myLooper());
            // String.valueOf turns a null body into "null", so reaching onSuccess always sets
            // success and ends the wait.
            success = String.valueOf(body);
        }

        @Override
        public void onFailed(String response) {
            failure = response;
        }
    };

    /** Serves "wallpapers" on 127.0.0.1: 200 at /ok, 404 anywhere else. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "wallpapers".getBytes("UTF-8");
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            served.incrementAndGet();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 rounds of 10 ms, about 5 s; after that the test fails on its own
        // asserts rather than hanging.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void getDataHandsSuccessfulBodyToOnSuccess() throws Exception {
        Constants.getData(url("/ok"), callback);
        await(() -> success != null);
        assertEquals("wallpapers", success);
        assertNull(failure);
    }

    @Test
    public void getDataHandsNon2xxBodyToOnFailedAndNothingToNullCallback() throws Exception {
        Constants.getData(url("/missing"), callback);
        Constants.getData(url("/ok"), null);
        Constants.getData(url("/missing"), null);
        // The three requests may finish in any order. Once all are served and the failure has
        // arrived, an extra 500 ms and one more idle let any stray callback from the null-callback
        // requests show up before the asserts.
        await(() -> served.get() == 3 && failure != null);
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("wallpapers", failure);
        assertNull(success);
    }

    @Test
    public void getDataReportsRefusedConnectionToOnFailed() throws Exception {
        // Binding to port 0 and closing at once leaves a local port with nothing listening, so the
        // connection is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        Constants.getData("http://127.0.0.1:" + closed.getLocalPort() + "/", callback);
        await(() -> failure != null);
        // onFailed must receive text that starts with the exception's class name, as
        // Throwable.toString gives it; failure is also the assertion message, so a mismatch shows
        // the actual text.
        assertTrue(failure, failure.startsWith("java.net.ConnectException"));
        assertNull(success);
    }

    @Test
    public void isConnectedOnlyForConnectedActiveNetwork() {
        // Robolectric starts with a connected active network; a network that is still connecting,
        // or no network at all, must count as offline.
        assertTrue(Constants.isConnected(app));
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(Constants.isConnected(app));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Constants.isConnected(app));
    }

    @Test
    public void loadUrlViewsUrlOrThrowsWithNoHandler() {
        String url = "http://127.0.0.1/wallpaper";
        Constants.loadUrl(url, app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the intent, and loadUrl must let that exception propagate.
        shadowOf(app).checkActivities(true);
        assertThrows(ActivityNotFoundException.class, () -> Constants.loadUrl(url, app));
    }
}

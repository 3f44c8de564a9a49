package plugin.sellerorder;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopapi.ShopApiServer;

/**
 * Starts the shop API replacement on a free loopback port once, points the plug-in at it and
 * signs in as its seller; waits on the main looper for work that answers from the server.
 */
public class TestShop {

    public static ShopApiServer server;

    public static void signIn() throws Exception {
        if (server == null) {
            server = new ShopApiServer(0);
        }
        System.setProperty("kgbase.api", "http://localhost:" + server.getPort() + "/");
        System.setProperty("login.uid", server.getUid());
        System.setProperty("login.token", server.getToken());
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }
}

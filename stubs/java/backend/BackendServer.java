// Stand-in for the app's backend server (and the IM server's side): an HTTP server on 127.0.0.1 under /v1.
package backend;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private static HttpServer server;
    private static ExecutorService pool;
    private static String baseUrl;
    private static Store store;
    private static ImState im;

    /** Starts the server once per JVM (port 0 = any free port) and returns its base URL "http://127.0.0.1:PORT/v1". */
    public static synchronized String start(int port) {
        if (server != null) return baseUrl;
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/v1";
            im = new ImState();
            store = Store.load(im, baseUrl);
            Router router = new Router();
            ShopApi.register(router, store);
            UserApi.register(router, store);
            WalletApi.register(router, store);
            ActivityApi.register(router, store);
            ImApi.register(router, store, im);
            NimApi.register(router, im);
            s.createContext("/", ex -> { try { router.dispatch(ex); } finally { ex.close(); } });
            pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
            s.setExecutor(pool);
            s.start();
            server = s;
            return baseUrl;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null; store = null; im = null; baseUrl = null;
    }

    public static String baseUrl() { return baseUrl; }
    /** The business state (users, SMS codes, captchas, orders...), for tests that act like a user. */
    public static Store store() { return store; }
    public static ImState im() { return im; }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 18080));
        Thread.currentThread().join();
    }
}

// Stand-in for RxHttp's RxHttpPlugins: the OkHttpClient every request goes through, and the hook that adds common headers.
package rxhttp;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
    private static final RxHttpPlugins plugins = new RxHttpPlugins();
    private OkHttpClient client;
    private boolean debug;
    private Consumer<? super Param<?>> onParamAssembly;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient client) {
        plugins.client = client;
        return plugins;
    }

    public static OkHttpClient getOkHttpClient() {
        if (plugins.client == null) plugins.client = new OkHttpClient();
        return plugins.client;
    }

    /**
     * The segmentPrint argument is ignored in this stub, while RxHttp uses it to split long debug
     * logs into pieces.
     */
    public RxHttpPlugins setDebug(boolean debug, boolean segmentPrint) {
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Consumer<? super Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    public static void onParamAssembly(Param<?> param) throws Throwable {
        if (plugins.onParamAssembly != null) plugins.onParamAssembly.accept(param);
    }

    public static void log(String msg) {
        if (plugins.debug) Log.d("RxHttp", msg);
    }
}

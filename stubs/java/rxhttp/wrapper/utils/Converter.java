// Stand-in for RxHttp's Converter: reads a response body into a (generic) type with Gson.
package rxhttp.wrapper.utils;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public final class Converter {
    private Converter() {
    }

    // A status outside 2xx throws HttpStatusCodeException; types are the type arguments of rawType.
    public static <R> R convertTo(Response response, Type rawType, Type... types) throws IOException {
        if (!response.isSuccessful()) throw new HttpStatusCodeException(response);
        Type type = types.length == 0 ? rawType : TypeToken.getParameterized(rawType, types).getType();
        ResponseBody body = response.body();
        return GsonUtil.getObject(body == null ? "" : body.string(), type);
    }
}

// Stand-in for RxHttp's GsonUtil: the Gson that reads response bodies, where a String field takes any JSON value as text.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class GsonUtil {
    /**
     * In this stub only String gets its own adapter, so an empty string for a number field fails
     * to parse, while RxHttp's GsonUtil reads it as 0.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(String.class, new TypeAdapter<String>() {
                @Override
                public void write(JsonWriter out, String value) throws IOException {
                    out.value(value);
                }

                @Override
                public String read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    if (token == JsonToken.STRING || token == JsonToken.NUMBER) return in.nextString();
                    return JsonParser.parseReader(in).toString();
                }
            })
            .create();

    private GsonUtil() {
    }

    public static Gson getGson() {
        return gson;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(String json, Type type) {
        if (type == String.class) return (T) json;
        return gson.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}

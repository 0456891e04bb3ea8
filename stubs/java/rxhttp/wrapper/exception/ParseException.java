// Stand-in for RxHttp's ParseException: a response the parser refused, with the server's code and message.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;
    private final String requestUrl;

    public ParseException(String code, String message, Response response) {
        super(message);
        errorCode = code;
        requestUrl = response == null ? null : response.request().url().toString();
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": code=" + errorCode + " message=" + getMessage() + " url=" + requestUrl;
    }
}

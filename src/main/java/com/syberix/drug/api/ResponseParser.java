/*
 * Parses an HTTP response into the Response envelope and then either returns the decoded data
 * field or throws. Code 0 means success. The token-expired code clears the stored user info and
 * notifies GlobalLoginManager before throwing. Every other non-zero code throws a ParseException
 * that carries the code and the message.
 */
package com.syberix.drug.api;

import com.syberix.drug.utils.AccountManager;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;
import rxhttp.wrapper.utils.GsonUtil;

public class ResponseParser<T> extends TypeParser<T> {
    protected ResponseParser() {
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        Response envelope = (Response) Converter.convertTo(response, Response.class, String.class);
        if (envelope.getCode() == ApiCodeKt.TOKEN_EXPIRED) {
            AccountManager.Companion.getInstance().setUserInfo(null);
            GlobalLoginManager.INSTANCE.notifyTokenExpired(ApiCodeKt.TOKEN_EXPIRED);
            throw new ParseException(String.valueOf(envelope.getCode()), envelope.getMessage(), response);
        }
        T data;
        if (envelope.getCode() == 0) {       //获取data字段
            if (envelope.getData() != null) {
                // On success the data arrives as a JSON string and is decoded to the first type
                // argument. When data is absent, the message is returned instead, so T must accept
                // a String in that case.
                data = GsonUtil.getObject((String) envelope.getData(), types[0]);
            } else {
                data = (T) envelope.getMessage();
            }
            return data;
        }
        String defData = null;
        if (types[0] == String.class) {
            defData = "";
        }
        if (envelope.getCode() == 0 && defData != null) {
            return (T) defData;
        }
        throw new ParseException(String.valueOf(envelope.getCode()), envelope.getMessage(), response);
    }
}

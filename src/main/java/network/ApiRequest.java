/*
 * Parses each reply twice with one Gson: first as ResultJson to check the code, then as the
 * requested type from the same whole body, not from its result field. Volley calls
 * parseNetworkResponse off the main thread; deliverResponse then hands the value to the listener.
 */
package network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import entity.ResultJson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * A GET request to the API whose reply Gson parses into the given type; Volley hands it to the
 * listener on the main thread.
 */
public class ApiRequest<T> extends Request<T> {

    private final Type type;
    private final Response.Listener<T> listener;
    private final Gson gson = new Gson();

    public ApiRequest(String url, Type type, Response.Listener<T> listener, ErrorListenerImpl errorListener) {
        super(Method.GET, url, errorListener);
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, or UTF-8 when that names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            ResultJson head = gson.fromJson(json, ResultJson.class);
            if (head == null || head.getCode() != ResultJson.CODE_OK) {
                // A null head means an empty body; any non-zero code becomes an ApiError carrying
                // msg, which ErrorListenerImpl sends to onApiError.
                return Response.error(new ApiError(head == null ? "empty reply" : head.getMsg()));
            }
            T result = gson.fromJson(json, type);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            return Response.error(new ApiError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}

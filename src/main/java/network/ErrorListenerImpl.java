package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Sends each failed request to exactly one of three kinds: the API's own error, an HTTP error
 * status, or no answer at all.
 */
public abstract class ErrorListenerImpl implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        // This is checked first. An ApiError carries no networkResponse and would otherwise be
        // reported as having no answer.
        if (error instanceof ApiError) {
            onApiError((ApiError) error);
        } else if (error.networkResponse != null) {
            onNetworkStatusError(error);
        } else {
            onNetworkError(error);
        }
    }

    public abstract void onApiError(ApiError error);

    public abstract void onNetworkError(VolleyError error);

    public abstract void onNetworkStatusError(VolleyError error);
}

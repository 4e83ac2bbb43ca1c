package network;

import com.android.volley.VolleyError;

/**
 * The API answered, but with its error reply or with a body that does not parse.
 */
public class ApiError extends VolleyError {

    /**
     * message is the API's msg, or "empty reply" when the body parsed to nothing.
     */
    public ApiError(String message) {
        super(message);
    }

    /**
     * This wraps a charset or Gson failure while the body was being read.
     */
    public ApiError(Throwable cause) {
        super(cause);
    }
}

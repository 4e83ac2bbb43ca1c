package entity;

/**
 * The API's reply: code 0 with result, a String of JSON text whose non-ASCII characters come as
 * backslash-u escapes (utils.Unicode decodes them), or another code with msg saying what went wrong.
 */
public class ResultJson {

    /**
     * ApiRequest turns any other code into an ApiError that carries msg.
     */
    public static final int CODE_OK = 0;

    private int code;
    private String msg;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }
}

/*
 * Part of the stand-in shop server: an answer with an error code instead of "K-000000".
 */
package shopserver;

public class ApiError extends RuntimeException {

    public static final String FAIL = "K-000001";
    public static final String LOGIN_EXPIRED = "K-000015";

    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError fail(String message) {
        return new ApiError(FAIL, message);
    }
}

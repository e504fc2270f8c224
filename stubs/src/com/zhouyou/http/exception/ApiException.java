// Small working replacement of RxEasyHttp's ApiException: a failed request with a code (HTTP status, or ERROR for I/O and parse failures).
package com.zhouyou.http.exception;

public class ApiException extends Exception {

    /** Code of a failure that has no HTTP status (network, I/O or parse error). */
    public static final int ERROR = -1;

    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ApiException(int code, String message) { this(code, message, null); }

    public int getCode() { return code; }

    /** Wraps any throwable into an ApiException, keeping one that already is. */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) return (ApiException) e;
        return new ApiException(ERROR, e.getMessage() != null ? e.getMessage() : e.toString(), e);
    }
}

package com.calvelio.shop.net.exception;

/**
 * A failed request as XHttp callbacks see it. The message is the cause's message, so "K-000015"
 * (expired login) and the HTTP texts reach onAllError unchanged.
 */
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}

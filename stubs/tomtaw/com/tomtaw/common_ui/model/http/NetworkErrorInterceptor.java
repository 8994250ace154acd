/*
 * Stand-in for the private com.tomtaw common_ui library (not published): turns an unexpected
 * runtime failure while a call runs into an IOException with the same message, so that it reaches
 * the caller's onError like any network failure instead of crashing the calling thread.
 */
package com.tomtaw.common_ui.model.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (RuntimeException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}

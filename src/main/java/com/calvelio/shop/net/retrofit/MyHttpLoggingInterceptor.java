/*
 * Writes an OkHttp call to a Logger as a series of one-line messages, and a Level read once at the
 * start of each intercept sets how much is written. At NONE the call passes straight through.
 * BASIC writes the request line and the status line with its time, and HEADERS adds the header
 * lines and the END markers. BODY also writes text bodies and puts a placeholder in place of other
 * bodies. The two static helpers decide what counts as text and which charset to use, and a
 * transport failure is logged and then rethrown unchanged.
 */
package com.calvelio.shop.net.retrofit;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and its answer, one line per call of the Logger: the request line, then (by
 * level) headers as "Name: value" lines and text bodies, then the answer's status and time.
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    /**
     * Bodies longer than this are cut in the log.
     */
    private static final long MAX_BODY_LOG = 256 * 1024;

    /**
     * Each header arrives as its own message, while a whole body arrives as one message.
     */
    public interface Logger {
        void log(String message);
    }

    public enum Level {
        /** Nothing. */
        NONE,
        /** Request and response lines. */
        BASIC,
        /** Lines and headers. */
        HEADERS,
        /** Lines, headers and text bodies. */
        BODY
    }

    private final Logger logger;
    /**
     * Volatile so later calls see a level set from another thread; the default NONE keeps logging
     * off until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public MyHttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public MyHttpLoggingInterceptor setLevel(Level level) {
        // Null means NONE; returning this allows chaining after the constructor.
        this.level = level == null ? Level.NONE : level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Copied to a local so one call logs at a single level even if setLevel runs meanwhile.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        RequestBody requestBody = request.body();
        logger.log("--> " + request.method() + ' ' + request.url()
                + (requestBody != null ? " (" + requestBody.contentLength() + "-byte body)" : ""));
        if (logHeaders) {
            // The content type travels on the RequestBody and need not appear in
            // request.headers(), so it is written separately.
            if (requestBody != null && requestBody.contentType() != null) {
                logger.log("Content-Type: " + requestBody.contentType());
            }
            logHeaders(request.headers());
            if (logBody && requestBody != null) {
                if (isText(requestBody.contentType())) {
                    Buffer buffer = new Buffer();
                    // The whole request body is copied into a Buffer; MAX_BODY_LOG is not applied
                    // on this side.
                    requestBody.writeTo(buffer);
                    logger.log(buffer.readString(charsetOf(requestBody.contentType())));
                } else {
                    logger.log("(binary body omitted)");
                }
            }
            logger.log("--> END " + request.method());
        }

        // Timing covers only chain.proceed, that is, the later interceptors and the network.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Rethrown as is, so callers see the same failure with logging on or off.
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        logger.log("<-- " + response.code() + (response.message().isEmpty() ? "" : ' ' + response.message())
                + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
            ResponseBody body = response.body();
            if (logBody && body != null) {
                if (isText(body.contentType())) {
                    // peekBody copies at most MAX_BODY_LOG (262144) bytes and leaves the real body
                    // unread for the caller; a longer body is logged only up to that length.
                    ResponseBody peeked = response.peekBody(MAX_BODY_LOG);
                    logger.log(new String(peeked.bytes(), charsetOf(body.contentType())));
                } else {
                    logger.log("(binary body omitted)");
                }
            }
            logger.log("<-- END HTTP");
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    /**
     * Text is assumed when there is no content type, or it is text/*, JSON, XML or a form.
     */
    private static boolean isText(MediaType type) {
        if (type == null) {
            return true;
        }
        // Only the subtype is lowercased: "application/json; charset=utf-8" and
        // "application/vnd.api+json" match, and "image/png" does not.
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charsetOf(MediaType type) {
        // Uses the type's charset parameter when it has one, and UTF-8 otherwise, also when there
        // is no type.
        return type == null ? StandardCharsets.UTF_8 : type.charset(StandardCharsets.UTF_8);
    }
}

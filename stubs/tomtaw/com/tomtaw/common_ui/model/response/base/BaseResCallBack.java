/*
 * Stand-in for the private com.tomtaw common_ui library (not published): the server's answer
 * envelope {code, message, context}; code "K-000000" is success.
 */
package com.tomtaw.common_ui.model.response.base;

public class BaseResCallBack<T> {

    private String code;
    private String message;
    private T context;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContext() {
        return context;
    }

    public void setContext(T context) {
        this.context = context;
    }
}

package com.calvelio.shop.base.entity;

/**
 * The body of an HTTP error answer from the server.
 */
public class ServerErrorEntity {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

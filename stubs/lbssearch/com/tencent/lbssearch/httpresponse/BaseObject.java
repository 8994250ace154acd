/*
 * Stand-in for the Tencent lbssearch web-service client (network service, not here): the common
 * part of an answer (status 0 = success).
 */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}

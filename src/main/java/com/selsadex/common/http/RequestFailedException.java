package com.selsadex.common.http;

/**
 * Indicates a failure while sending the request (e.g. server unreachable).
 */
public class RequestFailedException extends Exception {
    /**
     * Wraps the I/O error raised while building, sending or reading a request.
     */
    public RequestFailedException(Throwable e) {
        super(e);
    }
}

/*
 * Turns a throwable into user-facing text: fixed messages for socket timeouts and TLS handshake
 * failures, otherwise the throwable's own message.
 */
package com.torverio.base.error;

import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

public class ErrorMessages {

    public static String toUserMessage(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            return "请求超时，请重新尝试！";
        } else if (throwable instanceof SSLHandshakeException) {
            return "网络错误，请检查手机网络";
        } else {
            // This may return null, because Throwable.getMessage is null for exceptions built
            // without a message.
            return throwable.getMessage();
        }
    }
}

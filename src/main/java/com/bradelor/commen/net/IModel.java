package com.bradelor.commen.net;

/**
 * A parsed server reply, as XApi's transformer and ApiSubscriber see it.
 */
public interface IModel {
    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();
}

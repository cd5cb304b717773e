package com.bradelor.commen.net;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber of every NetWork call. Any failure reaches onFail as a NetError: no connection
 * (type 1), an unreadable reply (type 0), a NetError passed on as it is, anything else type 5.
 * The registered NetProvider sees the error first and may take it over.
 */
public abstract class ApiSubscriber<T extends IModel> extends ResourceSubscriber<T> {

    public abstract void onFail(NetError error);

    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof SocketTimeoutException) {
            error = new NetError(e, NetError.NoConnectError);
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException) {
            error = new NetError(e, NetError.ParseError);
        } else {
            error = new NetError(e, NetError.OtherError);
        }
        NetProvider provider = XApi.getCommonProvider();
        if (provider != null && provider.handleError(error)) {
            return;
        }
        onFail(error);
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Wraps a server response made of a numeric code, a message, a timestamp and a typed payload.
 * Success means code 200, and emptiness is judged on the payload alone by Kits.Empty.check.
 */
package com.bradelor.commen.bean;

import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.net.IModel;

public class NetResult<T> implements IModel {
    public String message;
    public String timestamp;
    public int code;
    public  T data;

    public boolean isNull() {
        return Kits.Empty.check(data);
    }

    public boolean isSuccess() {
        return code == 200;
    }

    public NetResult() {
    }

    public NetResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The IModel error hooks return fixed values: no message, no auth error and no business error.
     */
    @Override
    public String getErrorMsg() {
        return null;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }


}

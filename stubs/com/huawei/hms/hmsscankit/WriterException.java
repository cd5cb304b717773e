// Stand-in for Huawei HMS scan kit's WriterException (not served): a code could not be built.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}

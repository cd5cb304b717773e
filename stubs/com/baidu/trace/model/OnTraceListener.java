// Stand-in for the Baidu track SDK's OnTraceListener (not served): answers to starting and stopping a
// track.
package com.baidu.trace.model;

public interface OnTraceListener {
    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);
}

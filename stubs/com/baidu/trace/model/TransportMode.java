// Stand-in for the Baidu track SDK's TransportMode (not served).
package com.baidu.trace.model;

public enum TransportMode {
    auto
}

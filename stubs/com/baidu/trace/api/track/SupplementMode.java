// Stand-in for the Baidu track SDK's SupplementMode (not served).
package com.baidu.trace.api.track;

public enum SupplementMode {
    driving
}

// Stand-in for the Baidu track SDK's SupplementContent (not served).
package com.baidu.trace.api.track;

public enum SupplementContent {
    distance_and_points
}

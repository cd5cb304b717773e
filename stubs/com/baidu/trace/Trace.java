// Stand-in for the Baidu track SDK's Trace (not served): the service and entity a track belongs to.
package com.baidu.trace;

public class Trace {

    public Trace(long serviceId, String entityName) {
    }
}

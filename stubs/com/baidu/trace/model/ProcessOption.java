// Stand-in for the Baidu track SDK's ProcessOption (not served): how the service cleans a track.
package com.baidu.trace.model;

public class ProcessOption {

    public void setNeedDenoise(boolean need) {
    }

    public void setDenoiseStrength(int strength) {
    }

    public void setNeedVacuate(boolean need) {
    }

    public void setVacuateStrength(int strength) {
    }

    public void setNeedMapMatch(boolean need) {
    }

    public void setRadiusThreshold(int threshold) {
    }

    public void setTransportMode(TransportMode mode) {
    }
}

// Stand-in for the Baidu location SDK's options: the interval between fixes.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    /** Milliseconds between fixes; 0 gives one fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}

/*
 * Stand-in for the camera SDK's CameraInfo, which no registry here serves: only the serial number
 * that the app reads, and a way to give it.
 */
package com.meari.sdk.bean;

public class CameraInfo {
    private String snNum;

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }
}

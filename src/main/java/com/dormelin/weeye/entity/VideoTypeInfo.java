package com.dormelin.weeye.entity;

/**
 * One video stream type of a camera: its stream id and the name shown for it.
 */
public class VideoTypeInfo {
    private final String streamId;
    private final String videoTypeName;

    public VideoTypeInfo(String streamId, String videoTypeName) {
        this.streamId = streamId;
        this.videoTypeName = videoTypeName;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getVideoTypeName() {
        return videoTypeName;
    }
}

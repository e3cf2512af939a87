/*
 * Mutable holder for one video's detail data: the comment count, time and unlock count (all kept
 * as text), the posting user's UserBase, the UserVideo, a list of VideoComment entries, and the
 * title and description. Every field is read and written through a getter/setter pair with no
 * checks, and any field not set stays null.
 */
package com.app.model;

import java.util.ArrayList;

public class VideoPrivate {
    /**
     * Counts and time are stored as strings, so a caller must parse them before doing any
     * arithmetic.
     */
    private String commentNum;
    private String time;
    private String unlockNum;
    private UserBase userBase;
    private UserVideo userVideo;
    private ArrayList<VideoComment> videoComments;
    private String videoDes;
    private String videoTitle;

    public String getCommentNum() {
        return this.commentNum;
    }

    public String getTime() {
        return this.time;
    }

    public String getUnlockNum() {
        return this.unlockNum;
    }

    public UserBase getUserBase() {
        return this.userBase;
    }

    public UserVideo getUserVideo() {
        return this.userVideo;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object;
     * null until setVideoComments is called.
     */
    public ArrayList<VideoComment> getVideoComments() {
        return this.videoComments;
    }

    public String getVideoDes() {
        return this.videoDes;
    }

    public String getVideoTitle() {
        return this.videoTitle;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnlockNum(String unlockNum) {
        this.unlockNum = unlockNum;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public void setUserVideo(UserVideo userVideo) {
        this.userVideo = userVideo;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list change this object too.
     */
    public void setVideoComments(ArrayList<VideoComment> videoComments) {
        this.videoComments = videoComments;
    }

    public void setVideoDes(String videoDes) {
        this.videoDes = videoDes;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }
}

/*
 * Mutable holder for one download's state: progress, a tag, the file name, the saved path and an
 * error message. Each is set and read through plain accessors with no checks.
 */
package com.caltezo.http;

/**
 * 下载状态
 */
public class DownloadMode {
    /**
     * No range is enforced, so callers decide the scale and limits of progress.
     */
    private int progress;
    private String tag;
    private String fileName;
    private String path;
    private String errorMsg;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

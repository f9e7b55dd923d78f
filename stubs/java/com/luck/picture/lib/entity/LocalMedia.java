/** Replacement for PictureSelector's LocalMedia (its AARs don't go through aapt 1 here): a picked file's paths. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String realPath;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The compressed file if there is one, else the real path, else the path. */
    public String getAvailablePath() {
        if (compressPath != null) return compressPath;
        return realPath != null ? realPath : path;
    }
}

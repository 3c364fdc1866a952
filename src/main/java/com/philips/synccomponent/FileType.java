package com.philips.synccomponent;

/**
 * The kinds of file the sync backs up: the user database, the management database and media files.
 */
public enum FileType {
    UserDB("UserDB"),
    MgmtDB("MgmtDB"),
    File("File");

    private final String fileType;

    FileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileType() {
        return fileType;
    }

    /** The preference key under which the remote version id of this file is kept. */
    public String getAwsDBVersionID() {
        return "DBVersionID" + fileType;
    }
}

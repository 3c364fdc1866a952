package com.hp.babyplus.events;

/**
 * The remote places a database file is backed up to: the user database (first and second
 * generation) and the management database, in the live buckets and in the test bucket.
 */
public enum DBConfig {
    Bucket1DB1("babyplus-backup1", "hpbaby_v1.0.sqlite.gz"),
    Bucket1DB2("babyplus-backup1", "hpbaby_v2.0.sqlite.gz"),
    Bucket2DB2("babyplus-backup2", "hpbaby_v2.0.sqlite.gz"),
    Bucket2MgmtDB("babyplus-backup2", "BPlus.dp_management.sqlite.gz"),
    TestBucketDB2("babyplus-backup-test", "hpbaby_v2.0.sqlite.gz"),
    TestBucketMgmtDB("babyplus-backup-test", "BPlus.dp_management.sqlite.gz");

    private final String bucketName;
    private final String fileName;

    DBConfig(String bucketName, String fileName) {
        this.bucketName = bucketName;
        this.fileName = fileName;
    }

    public String getBucketName() {
        return bucketName;
    }

    /** The object key of this file for a user: "userId/fileName". */
    public String getAWSKey(String userId) {
        return userId + "/" + fileName;
    }
}

package com.hp.babyplus.events;

/**
 * The remote places a database file is backed up to: the user database (first and second
 * generation) and the management database, in the live buckets and in the test bucket.
 */
public enum DBConfig {
    Bucket1DB1,
    Bucket1DB2,
    Bucket2DB2,
    Bucket2MgmtDB,
    TestBucketDB2,
    TestBucketMgmtDB
}

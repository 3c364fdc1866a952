/*
 * Four constants with no fields or methods; declaration order fixes each ordinal.
 */
package com.hp.babyplus.baby20.memories.faceaday;

public enum FaceADayVideoState {
    START,
    GENERATING,
    GENERATED,
    UNKNOWN
}

/*
 * Holds seven public on/off flags, each true by default; the class is Serializable with a fixed
 * serialVersionUID of 10, so serialized copies keep matching while the fields stay the same.
 */
package com.hp.babyplus.baby20.memories.yearbook;

import java.io.Serializable;

public class YearBookOptions implements Serializable {
    private static final long serialVersionUID = 10L;

    public boolean SummaryEnabled = true;
    public boolean ToothEnabled = true;
    public boolean MilestonesEnabled = true;
    public boolean GrowthEnabled = true;
    public boolean FaceADayEnabled = true;
    public boolean MemoriesEnabled = true;
    public boolean DiaryEnabled = true;
}

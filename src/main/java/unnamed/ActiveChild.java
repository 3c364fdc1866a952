package unnamed;

import com.google.gson.annotations.Expose;

/** The active child row (table "active_child") as written to the data export. */
public final class ActiveChild {

    @Expose
    private int babyid;

    public ActiveChild(int babyid) {
        this.babyid = babyid;
    }
}

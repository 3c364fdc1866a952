package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData;

/**
 * The yearbook's growth page: its bundled template (07_growth, between face-a-day and milestones),
 * shown as it is; no growth chart is drawn into it.
 */
public class GrowthSection extends YearbookSection {
    public final int babyId;
    public final BabyDataRepository database;
    public final WHOPercentileData whoData;
    public final Context appContext;

    public GrowthSection(int babyId, BabyDataRepository database, WHOPercentileData whoData, Context appContext) {
        this.babyId = babyId;
        this.database = database;
        this.whoData = whoData;
        this.appContext = appContext;
    }

    @Override
    public void render() {
        setContent(loadTemplate("07_growth"));
    }
}

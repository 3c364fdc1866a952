/*
 * Builds a milestone report page by filling a template's {{...}} placeholders with today's date,
 * four category titles and per-milestone chart entries. generateReport loads all MilestoneData
 * values once, until clearMilestones drops them, and addMilestoneChart adds an entry group for
 * each milestone of one category. renderCount picks the template and ends output after two pages:
 * the first call uses 08_milestones, later ones 08_milestones2.
 */
package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.memories.milestone.MilestoneData;
import com.hp.babyplus.model.MilestoneMoment;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTime;

public class MilestoneReport extends YearbookSection {
    public final int babyId;
    public final BabyDataRepository database;
    public MilestoneData[] milestones;
    public int renderCount;

    public MilestoneReport(int babyId, BabyDataRepository database) {
        this.babyId = babyId;
        this.database = database;
    }

    @Override
    public boolean hasMorePages() {
        // True before the first and second generateReport calls, false after.
        return this.renderCount < 2;
    }

    /**
     * cnt counts only milestones whose category name equals cat ignoring case, so the third match
     * for index 1 writes {{milestones_chart1_cat2_title}}, _begin, _length and _value; weeks 4..10
     * give length 6.
     */
    public final void addMilestoneChart(Map keywords, int index, String cat) {
        DateTime birthDate = new DateTime((long) this.database.getBaby(this.babyId).getBirthdate());
        MilestoneData[] milestones = this.milestones;
        int cnt = 0;
        for (MilestoneData md : milestones) {
            if (md.getCategory().getCategoryName().equalsIgnoreCase(cat)) {
                String cntstr = "milestones_chart" + index + "_cat" + cnt;
                keywords.put("{{" + cntstr + "_title}}", getResources().getString(md.getDescription()));
                keywords.put("{{" + cntstr + "_begin}}", "" + md.getWeekRange().getStart());
                keywords.put("{{" + cntstr + "_length}}", "" + (md.getWeekRange().getEndInclusive().intValue() - md.getWeekRange().getStart().intValue()));
                MilestoneMoment m = this.database.getMilestoneById(md.name(), this.babyId);
                // -10000 when the milestone's week is 0 or less, -1000 when no moment is stored
                // for it, otherwise whole weeks from birth to the moment's start.
                int at = -10000;
                if (md.getWeek() > 0) {
                    if (m != null) {
                        at = DateUtilsKt.weeksBetween(birthDate, new DateTime(m.getStartdate()));
                    } else {
                        at = -1000;
                    }
                }
                keywords.put("{{" + cntstr + "_value}}", "" + at);
                cnt++;
            }
        }
    }

    @Override
    public void clearMilestones() {
        this.milestones = null;
    }

    @Override
    public void generateReport() {
        String templateName = this.renderCount > 0 ? "08_milestones2" : "08_milestones";
        String milestones = loadTemplate(templateName);
        Map<String, String> keywords = new HashMap<>();
        if (this.milestones == null) {
            this.milestones = MilestoneData.values();
        }
        String date = DateUtilsKt.formatDate(new Date(DateTimeUtils.currentTimeMillis()), "d MMMM, yyyy", null);
        // Locales starting with de get a zero-padded day followed by a dot.
        if (BabyPlusApp.getCurrentLocale().startsWith("de")) {
            date = DateUtilsKt.formatDate(new Date(DateTimeUtils.currentTimeMillis()), "dd. MMMM, yyyy", null);
        }
        keywords.put("{{milestones_date}}", date);
        keywords.put("{{milestones_chart0_title}}", getResources().getString(R.string.fine_motor));
        keywords.put("{{milestones_chart1_title}}", getResources().getString(R.string.gross_motor));
        keywords.put("{{milestones_chart2_title}}", getResources().getString(R.string.Language));
        keywords.put("{{milestones_chart3_title}}", getResources().getString(R.string.Social));
        addMilestoneChart(keywords, 0, "Fine Motor");
        addMilestoneChart(keywords, 1, "Gross Motor");
        addMilestoneChart(keywords, 2, "Language");
        addMilestoneChart(keywords, 3, "Social");
        setContent(fillTemplate(milestones, keywords));
        // Counted after the content is set, so the next call renders the second template.
        this.renderCount++;
    }
}

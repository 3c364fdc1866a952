/*
 * Renders a yearbook section of one baby's memory moments by filling a named template. The
 * constructor stores its arguments and then has the app component inject the other fields,
 * including colorIndexSource, which loadContent reads. Each loadContent call refetches all
 * moments, fills the template's numbered slots starting at memoryIndex and moves memoryIndex
 * forward. This lets repeated calls page through the list. hasMoreContent needs memories to be
 * set, so it relies on loadContent having run since the last clearData.
 */
package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.memories.memories.MemoriesStaticData;
import com.hp.babyplus.model.MemoriesMoment;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.utils.ImageTasks;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Months;
import androidx.core.content.ContextCompat;

public class MemoriesCardItem extends YearbookSection {
    public final ImageTasks imageTasks;

    public int memoryIndex;

    public final BabyDataRepository memoriesRepository;

    public List memories;


    public final int babyId;

    public AppPreferences colorIndexSource;



    @Override
    public boolean hasMoreContent() {
        return memoryIndex < memories.size();
    }

    public final int getTrackerColor(int i) {
        // Theme 3 maps to light blue, theme 1 to light green, and any other value to light pink.
        return i == 3 ? ContextCompat.getColor(getContext(), R.color.light_blue)
                : i == 1 ? ContextCompat.getColor(getContext(), R.color.light_green)
                : ContextCompat.getColor(getContext(), R.color.light_pink);
    }


    public MemoriesCardItem(int babyId, BabyDataRepository memoriesRepository,ImageTasks imageTasks) {

        this.babyId = babyId;
        this.memoriesRepository = memoriesRepository;
        this.imageTasks = imageTasks;

        injectDependencies();
    }

    public final void injectDependencies() {
        BabyPlusApp.getInstance2().getAppComponent().inject(this);
    }

    @Override
    public void clearData() {
        memories = null;
    }

    @Override
    public boolean cleanUp() {
        runScript("cleanContent();");
        return true;
    }

    @Override
    public void loadContent() {
        int theme = colorIndexSource.getTheme(2);
        // getColor returns an ARGB int, so an opaque color gives eight hex digits, such as
        // ff8bc34a, and the trim below leaves 8bc34a.
        String hexColor = Integer.toHexString(getTrackerColor(theme));
        // Keep only the RGB part of the color
        if (hexColor.length() > 6) {
            hexColor = hexColor.substring(hexColor.length() - 6);
        }
        String colorCode = "#" + hexColor;

        // The range 0 to Long.MAX_VALUE covers all times, so every memory moment of this baby is
        // returned.
        memories = memoriesRepository.fetchMomentsByTracker(TrackerType.MEMORIES.getTrackerType(), 0L, Long.MAX_VALUE, babyId);

        if (memories.isEmpty()) {
            showEmptyState();
        } else {
            String content = loadTemplate("05_memories");
            Map placeholders = new HashMap();
            // The card date comes from the first moment this page shows. memoryIndex must be below
            // the list size here, or get throws.
            MemoriesMoment memoriesMoment = (MemoriesMoment) memories.get(memoryIndex);
            String date = DateUtilsKt.formatDate(new Date(memoriesMoment.getStartdate()), "d MMMM, yyyy", getContext());
            // German locales use a pattern with a two-digit day followed by a period.
            if (BabyPlusApp.getCurrentLocale().startsWith("de")) {
                date = DateUtilsKt.formatDate(new Date(memoriesMoment.getStartdate()), "dd. MMMM, yyyy", getContext());
            }
            placeholders.put("{{memories_date}}", date);
            int filledSlots = 0;
            // Fill template slots while the template has room and moments remain
            while (memoryIndex < memories.size()) {
                MemoriesMoment moment = (MemoriesMoment) memories.get(memoryIndex);
                String momentDate = DateUtilsKt.formatDate(new Date(moment.getStartdate()), "d MMMM, yyyy", getContext());
                if (BabyPlusApp.getCurrentLocale().startsWith("de")) {
                    momentDate = DateUtilsKt.formatDate(new Date(moment.getStartdate()), "dd. MMMM, yyyy", getContext());
                }
                int slot = filledSlots + 1;
                String dateKey = "{{memory" + slot + "_date}}";
                // Stopping at the first missing date key limits a page to the consecutive slots
                // the template defines. For example, a template with memory1 to memory4 shows at
                // most four moments.
                if (!content.contains(dateKey)) {
                    break;
                }
                placeholders.put(dateKey, momentDate);
                Double birthTime = memoriesRepository.getBaby(babyId).getBirthdate();
                // Adding 1 counts the first month as month 1. For example, a moment 45 days after
                // birth is 1 full month later and shows 2.
                int ageInMonths = Months.monthsBetween(new DateTime(birthTime.longValue()).toLocalDateTime(), new DateTime(moment.getStartdate()).toLocalDateTime()).getMonths() + 1;
                String imageSrc = imageTasks.getImageUri(moment.getPhoto()).toString();
                placeholders.put("{{memory" + slot + "_image_src}}", imageSrc);
                placeholders.put("{{memory" + slot + "_age}}", "" + ageInMonths);
                placeholders.put("{{memory" + slot + "_caption}}", "" + getContext().getResources().getString(MemoriesStaticData.getMemoryByMedalId(moment.getMomentId()).getNote()));
                placeholders.put("{{memory" + slot + "_color}}", colorCode);
                memoryIndex++;
                filledSlots = slot;
            }
            // Blank out the images of the remaining template slots
            while (true) {
                // Template slots left without a moment get an empty image source. memoryIndex
                // still advances once per such slot, so it can end above memories.size(), which
                // hasMoreContent reports as no more content.
                filledSlots++;
                if (!content.contains("{{memory" + filledSlots + "_date}}")) {
                    setContent(fillTemplate(content, placeholders));
                    return;
                } else {
                    placeholders.put("{{memory" + filledSlots + "_image_src}}", "");
                    memoryIndex++;
                }
            }
        }
    }
}

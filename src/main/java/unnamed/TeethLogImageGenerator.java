/*
 * Builds the tooth-log page of a yearbook. attachSnapshotFragment adds a snapshot-mode
 * TeethFragment to an invisible container. When that fragment delivers a bitmap, onSnapshotTaken
 * saves the image and fills a template with the image source, one date per tooth and today's date,
 * then publishes the resulting HTML. The snapshotFragment field links the two steps, so
 * attachSnapshotFragment must run first, and only the first snapshot after each attach is
 * processed.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentTransaction;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.memories.teeth.TeethFragment;
import com.hp.babyplus.model.ToothMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeethLogImageGenerator
    extends YearbookSection
    implements TeethFragment.SnapshotCallback {

  // ── Fields ───────────────────────────────────────────────────────────────

  public final int childId;
  public final ScreenNavigator activity;
  public final BabyDataRepository momentStore;
  public TeethFragment snapshotFragment;

  // ── Constructor ───────────────────────────────────────────────────────────

  public TeethLogImageGenerator(int childId,
                                BabyDataRepository momentStore,
                                ScreenNavigator activity) {
    this.childId   = childId;
    this.momentStore  = momentStore;
    this.activity = activity;
  }

  // ── TeethFragment.SnapshotCallback ──────────────────────────────────────

  @Override
  public void onSnapshotTaken(Bitmap snapshotBitmap) {
    // Ignores snapshots that arrive before attachSnapshotFragment or after one has already been
    // handled.
    if (this.snapshotFragment == null) return;

    String imageFileName = this.newImageFileName();
    this.saveImage(imageFileName, snapshotBitmap);
    // Clearing the field makes any later callback return at the guard until the next attach.
    this.snapshotFragment = null;
    // The bitmap is recycled right after saving, so it must not be used past this point.
    snapshotBitmap.recycle();

    String templateKey = loadTemplate("09_tooth_log");

    Map outputMap = new HashMap();
    outputMap.put("{{tooth_log_image_src}}", this.imageSource(imageFileName));

    // One slot per tooth label, 1 to 20; slots with no moment stay 0 and are later printed as
    // dashes.
    long[] toothDates = new long[20];
    List teethList =
        this.momentStore.fetchMomentsByTracker(
            TrackerType.TOOTH.getTrackerType(), 0L, Long.MAX_VALUE, this.childId);

    for (int toothIdx = 0; toothIdx < teethList.size(); toothIdx++) {
      ToothMoment tooth = (ToothMoment) teethList.get(toothIdx);

      // A moment with id 3 fills toothDates[2], which is later written to {{label_3}}; if two
      // moments share an id, the later one in the list wins.
      long toothDate = tooth.getStartdate();

      // moment ids are 1-based tooth numbers
      toothDates[(int) (tooth.getMomentId() - 1L)] = toothDate;
    }

    int labelIndex = 0;

    while (labelIndex < 20) {
      long toothDate = toothDates[labelIndex];

      String dateStr =
          (toothDate <= 0L)
              ? "- - - - - - - - -"
              : DateUtilsKt.formatDate(new Date(toothDate), "d MMMM yyyy", null);

      outputMap.put(
          "{{label_" + (labelIndex + 1) + "}}",
          dateStr);

      labelIndex++;
    }

    Calendar calendarDate = Calendar.getInstance();

    String todayStr =
        DateUtilsKt.formatDate(calendarDate.getTime(), "d MMMM yyyy", null);

    String currentLocale = BabyPlusApp.getCurrentLocale();

    // German locales replace the format with a two-digit day followed by a dot.
    if (currentLocale.startsWith("de")) {
      todayStr =
          DateUtilsKt.formatDate(calendarDate.getTime(), "dd. MMMM yyyy", null);
    }

    outputMap.put("{{tooth_log_date}}", todayStr);

    String html = this.fillTemplate(templateKey, outputMap);

    this.publishHtml(html);
  }

  // ── attachSnapshotFragment ────────────────────────────────────────────────

  @Override
  public void attachSnapshotFragment() {
    this.snapshotFragment =
        TeethFragment.newInstance(
            TeethFragment.Mode.SNAPSHOT,
            0,
            TeethFragment.Tab.CHILD);

    this.snapshotFragment.setSnapshotCallback(this);

    FragmentTransaction ft =
        this.activity.getFragmentManager().beginTransaction();

    ft.add(R.id.invisible_container_for_snapshots, this.snapshotFragment, "");
    // commit schedules the transaction rather than running it immediately, so the fragment is
    // attached after this method returns.
    ft.commit();
  }
}

package unnamed;

import android.graphics.Bitmap;

import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.utils.PhotoUtils;
import com.hp.babyplus.components.ImageInfo;
import com.hp.babyplus.model.FaceADayMoment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the face-a-day card. It reads moments on the worker scheduler and renders them on
 * the UI scheduler, with both steps linked by events on the bus.
 */
public class FaceADayPresenter extends YearbookSection {

    public int babyId;

    public final BabyDataRepository momentSource;

    public final RxEventing eventBus;

    public FaceADayPresenter(BabyDataRepository dataRepository, RxEventing rxEventManager) {
        this.momentSource = dataRepository;
        this.eventBus = rxEventManager;
    }

    @Override
    public void initialize() {
        babyId = momentSource.getBabyId();
        subscribeEvents();
    }

    public final void subscribeEvents() {
        // Subscribe to the event carrying the loaded images.
        eventBus.subscribe(FaceImagesLoadedEvent.class, this, AndroidSchedulers.mainThread(), new EventAction() {
            public void onEvent(Event event) {
                // Unsubscribes on the first event it receives, even one for another baby. Each
                // subscribeEvents call therefore renders at most once.
                getEventBus(FaceADayPresenter.this).unsubscribe(this);
                if (event instanceof FaceImagesLoadedEvent) {
                    FaceImagesLoadedEvent faceADayEvent = (FaceImagesLoadedEvent) event;
                    // Loaded events for a baby other than the current one are dropped.
                    if (getBabyId(FaceADayPresenter.this) != faceADayEvent.getBabyId()) return;
                    // render card
                    onMomentsLoaded(FaceADayPresenter.this, (FaceImagesLoadedEvent) event);
                }
            }

            @Override
            public void accept(Object object) {
                onEvent((Event) object);
            }
        });

        // Subscribing to the loaded event before posting the request means the reply cannot arrive
        // unheard.
        requestMoments();
    }

    /**
     * Keeps only moments whose image file exists on disk, in input order. An empty input gives an
     * empty list.
     */
    public final ArrayList<ImageInfo> filterExistingImages(List<FaceADayMoment> trackers) {
        ArrayList<ImageInfo> images = new ArrayList<>();

        for (FaceADayMoment moment : trackers) {
            ImageInfo imageInfo = new ImageInfo(moment);
            File file = new File(imageInfo.resolveImageUri().getPath());
            if (file.exists()) {
                images.add(imageInfo);
            }
        }
        return images;
    }

    public final void requestMoments() {

        // The handler runs on the worker scheduler, so the repository read and the file checks
        // stay off the UI thread. Each call adds another subscription.
        eventBus.subscribe(FaceImagesRequestEvent.class, this, Schedulers.io(),
                event -> onMomentsRequested(event));

        eventBus.post(new FaceImagesRequestEvent(babyId));
    }

    public final void onMomentsRequested(Event event) {
        if (!(event instanceof FaceImagesRequestEvent)) return;
        FaceImagesRequestEvent requestEvent = (FaceImagesRequestEvent) event;

        // Requests for another baby are ignored. The reply carries the requested baby id so the UI
        // side can match it.
        if (babyId != requestEvent.getBabyId()) return;
        List<FaceADayMoment> trackers = (List) momentSource.getTrackerList();

        ArrayList<ImageInfo> images = filterExistingImages(trackers);
        eventBus.post(new FaceImagesLoadedEvent(images, requestEvent.getBabyId()));
    }

    public static RxEventing getEventBus(FaceADayPresenter presenter) {
        return presenter.eventBus;
    }

    public static int getBabyId(FaceADayPresenter presenter) {
        return presenter.babyId;
    }

    public static void onMomentsLoaded(FaceADayPresenter presenter, FaceImagesLoadedEvent facedaylist) {
        presenter.renderTemplate(facedaylist);
    }

    public static int compareByDate(ImageInfo ii1, ImageInfo ii2) {
        return ii1.getDate().compareTo(ii2.getDate());
    }

    // Counts the numbered image placeholders present in the template.
    public final int countFaceSlots(String template) {
        int counter = 0;
        int pos = -1;

        // Placeholders must be numbered from 1 without holes, and each must start at or after the
        // previous one. For example, with face1 to face4 present and face5 absent, the result is
        // 4.
        while (true) {
            counter++;
            pos = template.indexOf("{{face" + counter + "_image_src}}", pos);
            if (pos < 0) break;
        }
        // The counter always runs one past the last placeholder found.
        return counter - 1;
    }

    public final void renderTemplate(FaceImagesLoadedEvent event) {
        ArrayList<ImageInfo> sortedMoments = event.getImages();

        // With no images, the empty card is shown and no template is loaded.
        if (sortedMoments.isEmpty()){
            showEmptyCard();
            return;
        }

        // Sorts the event's own list in place. pickImagesForSlots needs ascending dates because it
        // only searches forward.
        Collections.sort(sortedMoments, (sm1, sm2) -> compareByDate(sm1, sm2));

        String stringTemplate = loadTemplate("06_face_a_day");
        int imageCount = countFaceSlots(stringTemplate);

        // Slot dates are measured from the baby's birth time.
        ImageInfo[] finalList = pickImagesForSlots(imageCount, sortedMoments, (long) momentSource.getCurrentBaby().getBirthdate());

        Map<String, String> replacementMap = new HashMap<>();
        for (int i = 0; i < imageCount; i++) {
            ImageInfo imageInfo = finalList[i];

            String srcImage;
            String imageTitle;

            // An empty slot gets the placeholder photo and an empty title.
            if (imageInfo == null) {
                srcImage = "../images/baby_photo_missing.jpg";
                imageTitle = "";
            } else {
                Bitmap croppedBitmap = PhotoUtils.cropFaceRegion(imageInfo, 264, 264, null, 4);
                srcImage = createImagePath();
                saveBitmap(srcImage, croppedBitmap);

                // German dates use a zero-padded day followed by a period.
                if (BabyPlusApp.getCurrentLocale().startsWith("de")) {
                    imageTitle = DateUtilsKt.formatDate(new Date(imageInfo.getDate().getTime()), "dd. MMMM, yyyy",null);
                } else {
                    imageTitle = DateUtilsKt.formatDate(new Date(imageInfo.getDate().getTime()), "d MMMM, yyyy",null);
                }
            }
            // Keys are numbered from 1, matching countFaceSlots.
            replacementMap.put("{{face" + (i + 1) + "_image_src}}", srcImage);
            replacementMap.put("{{face" + (i + 1) + "_title}}", imageTitle);
        }

        String date = DateUtilsKt.formatDate(new Date(DateTimeUtils.currentTimeMillis()), "d MMMM, yyyy",null);
        // The subheading is today's date, using the same locale rule as the titles.
        replacementMap.put("{{face_subheading}}",

                        BabyPlusApp.getCurrentLocale().startsWith("de")

                        ? DateUtilsKt.formatDate(new Date(DateTimeUtils.currentTimeMillis()), "dd. MMMM, yyyy",null)
                        : date);

        String htmlText = fillTemplate(stringTemplate, replacementMap);
        showHtml(htmlText);
    }

    /**
     * Spreads slotCount target dates evenly over the first year after startDate. For each target
     * it picks the closest image, using strictly increasing indices so no image repeats. The
     * result has slotCount entries, and any nulls are grouped at the start.
     */
    public ImageInfo[] pickImagesForSlots(int slotCount, ArrayList<ImageInfo> images, long startDate) {
        // 365 days in milliseconds.
        final long oneYear = 31536000000L;

        // Use the slot number (not image index) as the main index:
        int[] picked = new int[slotCount]; // Slot -> image index mapping.
        for (int i = 0; i < slotCount; i++) picked[i] = -1; // -1 stands for "no image".

        // Pick closest image for each slot, always searching after the last selected image.
        for (int slot = 0, image = -1; slot < slotCount; slot++) {
            // Example: with slotCount 5 and slot 2, the target is startDate + 31536000000 * 2 / 4,
            // which is half a year. slotCount must be at least 2, because 1 makes this long
            // division by zero throw.
            long targetDate = startDate + oneYear * slot / (slotCount - 1);
            float minDiff = Float.MAX_VALUE;
            int minImage = -1;
            // Don't iterate over the whole list: only the images after the previously picked one:
            for (int i = image + 1; i < images.size(); i++) {
                // Checking diff. If it's closer than the best so far, remember it.
                float diff = (float) (images.get(i).getDate().getTime() - targetDate);
                float absdiff = Math.abs(diff);
                // A strict comparison means that on a tie the earlier image wins.
                if (absdiff < minDiff) {
                    minDiff = absdiff;
                    minImage = i;
                }
                // Stop iterating when future is reached.
                if (diff > 0) break;
            }
            // minImage stays -1 only when no images remain after the last pick, so empty slots are
            // always trailing.
            if (minImage >= 0) {
                // Remember the pick (gaps are filled in the next step).
                picked[slot] = minImage;
                // The next slot searches from the image after this one.
                image = minImage;
            }
        }

        fillGaps(slotCount, picked);

        // Now let's calculate shift: this is number of slots with 'null', needed to remove random gaps.
        int count = 0;
        for (int i = 0; i < slotCount; i++) {
            if (picked[i] >= 0) count++;
        }
        // Empty slots are trailing here, so picked[0..count) holds every pick.
        int shift = slotCount - count;

        // Shift the entire array to make all empty slots at the beginning (note arguments for arraycopy).
        if (shift > 0 && count >= 0) System.arraycopy(picked, 0, picked, shift, count);
        // arraycopy handles the overlap. For example, [0,1,2,-1,-1] becomes [-1,-1,0,1,2].
        for (int i = 0; i < shift; i++) picked[i] = -1;

        // Copy to our actual list of images to show.
        ImageInfo[] result = new ImageInfo[slotCount];
        for (int i = 0; i < slotCount; i++) {
            if (picked[i] >= 0) result[i] = images.get(picked[i]);
        }

        return result;
    }

    /**
     * An empty slot whose left neighbour holds an image takes that image. The picks between it and
     * an unused earlier image each move back by one. Example: [0,3,4,-1] becomes [0,2,3,4].
     * Indices stay strictly increasing and trailing empties stay trailing.
     */
    public final void fillGaps(int slotCount, int[] picked) {
        // Start from slot 1; slot 0 has no left neighbour.
        for (int slot = 1; slot < slotCount; slot++) {
            if (picked[slot] >= 0) continue; // No gap, all is fine.
            int image = picked[slot - 1]; // Image index to be fixed.
            // -1 means the left slot is empty. 0 means no earlier image exists to move into.
            if (image <= 0) continue; // Left nearby gap is not possible, so leaving now.
            // Let's try all left nearby gaps.
            for (int l = slot - 2; l >= -1; l--) {
                if (l >= 0 && picked[l] < 0) break; // Stop at an empty value.
                // l == -1 stands for the unused images below picked[0].
                if ((l < 0 && picked[0] > 0) || // Room before the first slot.
                        (l >= 0 && picked[l] < picked[l + 1] - 1)) { // Gap found, move!
                    // Move it to the gap.
                    picked[slot] = image;
                    // Shift the preceding picks one image back.
                    for (int i = slot - 1; i > l; i--) picked[i]--;
                    break; // We are done with this slot.
                }
            }
        }
    }
}

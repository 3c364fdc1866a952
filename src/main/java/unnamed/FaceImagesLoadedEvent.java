/*
 * Holds the photo list and baby id given to its constructor and returns them through two getters.
 */
package unnamed;

import com.hp.babyplus.components.ImageInfo;

import java.util.ArrayList;

/** A baby's face-a-day photos, answering FaceImagesRequestEvent. */
public final class FaceImagesLoadedEvent extends Event {
    private final ArrayList<ImageInfo> images;
    private final int babyId;

    public FaceImagesLoadedEvent(ArrayList<ImageInfo> images, int babyId) {
        // Keeps the caller's list itself, not a copy, so later changes to it show through
        // getImages.
        this.images = images;
        this.babyId = babyId;
    }

    public ArrayList<ImageInfo> getImages() {
        return images;
    }

    public int getBabyId() {
        return babyId;
    }
}

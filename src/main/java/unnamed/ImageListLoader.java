package unnamed;

import com.hp.babyplus.components.ImageInfo;
import com.hp.babyplus.model.FaceADayMoment;

import java.util.ArrayList;

/** Loads the current baby's face-a-day photos from the repository, one ImageInfo per moment. */
public abstract class ImageListLoader {
    /** The form the face-a-day movie presenter calls; the context is not needed. */
    public static ArrayList<ImageInfo> loadImages(android.content.Context context, BabyDataRepository repository) {
        return loadImages(repository);
    }

    public static ArrayList<ImageInfo> loadImages(BabyDataRepository repository) {
        ArrayList<ImageInfo> images = new ArrayList<>();
        for (Object moment : repository.getTrackerList()) {
            if (moment instanceof FaceADayMoment) {
                images.add(new ImageInfo((FaceADayMoment) moment));
            }
        }
        return images;
    }
}

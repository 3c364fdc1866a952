/*
 * Builds the yearbook's front page. It loads the 01_front template, saves the cover image under a
 * new file name when it can be read, and fills in the name, birth date, birth place and image
 * placeholders before adding the page.
 */
package unnamed;

import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.utils.ImageTasks;

import java.util.HashMap;
import java.util.Map;

public class YearbookCoverPage extends YearbookSection {

    public final ImageTasks imageTasks;

    public YearbookCoverPage(ImageTasks imageTasks) {
        this.imageTasks = imageTasks;
    }

    @Override
    public void buildCoverPage() {
        final String templateName = "01_front";
        String template = loadTemplate(templateName);
        YearbookDataModel dataModel = getDataModel();
        final String coverImage = dataModel.getCoverImage();
        byte[] imageBytes = null;
        // A null or empty cover path skips the read.
        if (coverImage != null && !coverImage.isEmpty()) {
            imageBytes = imageTasks.readImageBytes(coverImage);
        }
        String imagePath;
        // The bundled placeholder image is used both when there is no cover path and when reading
        // returns no bytes.
        if (imageBytes == null) {
            imagePath = "../images/baby_photo_missing.jpg";
        } else {
            String file = newImageFileName();
            saveImage(imageBytes, file);
            // The template receives relativeImagePath's form of the new file name, not the name
            // itself.
            imagePath = relativeImagePath(file);
        }

        Map<String, String> map = new HashMap<>();
        map.put("{{baby_fullname}}", dataModel.getBabyName().get());
        map.put("{{birth_date}}", dataModel.getBirthDate().get());
        map.put("{{birth_location}}", dataModel.getBirthPlace().get());
        map.put("{{baby_image_src}}", imagePath);
        template = fillTemplate(template, map);
        addPage(template);
    }
}

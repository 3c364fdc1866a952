/*
 * Fills the birth-card yearbook page. render loads the "02_front_baby" template and resolves a
 * picture for the birth image. It then puts the baby's name, birth date, time, weight and length
 * into a placeholder map and passes the filled template to setContent. The picture is either
 * written to a temporary file and referenced by URL, or replaced by a bundled missing-photo path.
 * Under a Russian locale, a weight or length that is exactly the unit name is swapped for its
 * Cyrillic abbreviation.
 */
package unnamed;

import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.utils.ImageTasks;

import java.util.HashMap;
import java.util.Map;

public class BirthCardPage extends YearbookSection {

    /**
     * Reads the stored birth image; its result decides whether the page shows the real photo or
     * the fallback.
     */
    public final ImageTasks imageTasks;

    public BirthCardPage(ImageTasks imageTasks) {
        this.imageTasks = imageTasks;
    }

    @Override
    public void render() {
        String templateContent = loadTemplate("02_front_baby");
        YearbookDataModel yearbook = getYearbookDataModel();

        // An empty image path skips the read entirely. A non-empty path whose read returns null
        // also ends in the fallback branch.
        byte[] imageBytes = yearbook.getBabyBirthImage().isEmpty()
                ? null
                : imageTasks.readImageBytes(yearbook.getBabyBirthImage());
        String imagePath;
        if (imageBytes != null) {
            // The bytes are written to a fresh temporary path, so the template points at that
            // copy; toImageUrl then turns the path into the form the page references.
            imagePath = createTempPath();
            saveImage(imageBytes, imagePath);
            imagePath = toImageUrl(imagePath);
        } else {
            imagePath = "../images/baby_photo_missing.jpg";
        }
        Map<String, String> templateValues = new HashMap<>();
        templateValues.put("{{baby_name}}", yearbook.getBabyName().get());
        templateValues.put("{{birth_date}}", yearbook.getBirthDate().get());
        templateValues.put("{{birth_time}}", yearbook.getBirthTime().get());
String birthWeight = yearbook.getBirthWeight().get();
        String birthHeight = yearbook.getBirthHeight().get();

        // Only a whole value equal to "kg" or "cm", ignoring case, is swapped: "KG" becomes "кг",
        // but "3.5 kg" is kept unchanged. A null value is still put under its key.
        if (BabyPlusApp.getCurrentLocale().startsWith("ru")) {
            if(birthWeight != null){
                if(birthWeight.equalsIgnoreCase("kg")) {
                    templateValues.put("{{birth_weight}}", "кг");
                }else{
                    templateValues.put("{{birth_weight}}", birthWeight);
                }
            }else{
                templateValues.put("{{birth_weight}}", birthWeight);
            }
            if(birthHeight != null){
                if(birthHeight.equalsIgnoreCase("cm")){
                    templateValues.put("{{birth_length}}", "см");
                }else{
                    templateValues.put("{{birth_length}}", birthHeight);
                }
            }else{
                templateValues.put("{{birth_length}}", birthHeight);
            }
        }else{
            templateValues.put("{{birth_weight}}", birthWeight);
            templateValues.put("{{birth_length}}", birthHeight);
        }

        templateValues.put("{{birth_image}}", imagePath);
        setContent(fillTemplate(templateContent, templateValues));
    }
}

/*
 * Builds underscore-joined string keys from a YearbookDataModel, with each flag rendered as text
 * by CardDataUtils.booleanToText. Equal option or image states produce equal keys, so a key can be
 * compared with an earlier one to see whether that state changed.
 */
package unnamed;

import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class YearbookKeysKt {
    public static final String yearbookOptionsKey(YearbookDataModel model) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        // The order is fixed as diary, memories, face-a-day, growth, milestones, tooth and
        // summary, giving seven parts joined by six underscores; changing the order changes every
        // key.
        return CardDataUtils.booleanToText(model.getYearBookOptions().DiaryEnabled) + '_' + CardDataUtils.booleanToText(model.getYearBookOptions().MemoriesEnabled) + '_' + CardDataUtils.booleanToText(model.getYearBookOptions().FaceADayEnabled) + '_' + CardDataUtils.booleanToText(model.getYearBookOptions().GrowthEnabled) + '_' + CardDataUtils.booleanToText(model.getYearBookOptions().MilestonesEnabled) + '_' + CardDataUtils.booleanToText(model.getYearBookOptions().ToothEnabled) + '_' + CardDataUtils.booleanToText(model.getYearBookOptions().SummaryEnabled);
    }

    public static final String imageAvailabilityKey(YearbookDataModel model) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        CharSequence birthImage = model.getBabyBirthImage();
        boolean hasParentImage = true;
        // A null or empty string counts as no image; the key lists birth, cover and parent images
        // in that order.
        boolean hasBirthImage = !(birthImage == null || birthImage.length() == 0);
        CharSequence coverImage = model.getCoverImage();
        boolean hasCoverImage = !(coverImage == null || coverImage.length() == 0);
        CharSequence parentImage = model.getParentImage();
        if (parentImage == null || parentImage.length() == 0) {
            hasParentImage = false;
        }
        return CardDataUtils.booleanToText(hasBirthImage) + '_' + CardDataUtils.booleanToText(hasCoverImage) + '_' + CardDataUtils.booleanToText(hasParentImage);
    }
}

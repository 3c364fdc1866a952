package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

public abstract class CardDataUtils {

    /**
     * Returns capitalised text: "True" or "False".
     */
    public static final String booleanToText(boolean $this$booleanToText) {
        return $this$booleanToText ? "True" : "False";
    }

    public static final String stringOrFalse(String $this$stringOrFalse) {
        // Null and blank both give "False", so they can't be told apart from the text "False".
        return $this$stringOrFalse != null ? (StringsKt.isBlank($this$stringOrFalse) ? "False" : $this$stringOrFalse) : "False";
    }

    // Pads the list with empty pairs up to nine entries, then appends the feed rank and design style.
    public static final List addPlaceholderPairs(List $this$addPlaceholderPairs, String imageSummary) {
        int i = $this$addPlaceholderPairs.size();
        // A list of nine or more entries gets no padding. Size 4 gets five empty pairs, and after
        // the two appended pairs it has 11 entries.
        if (i < 9) {
            do {
                i++;
                $this$addPlaceholderPairs.add(new Pair("", ""));
            } while(i < 9);
        }

        $this$addPlaceholderPairs.add(new Pair("Feed Rank", ""));
        $this$addPlaceholderPairs.add(new Pair("Design Style", imageSummary == null ? "" : imageSummary));
        // Changes and returns the same list that was passed in.
        return $this$addPlaceholderPairs;
    }

    // The form with no design style: its pair stays empty.
    public static final List addPlaceholderPairs(List list) {
        return addPlaceholderPairs(list, null);
    }

    // Uses null for imageSummary when bit 0 of the mask is set.
    public static List addPlaceholderPairs$default(List list, String imageSummary, int mask, Object marker) {
        // Only bit 0 of the mask is read. The marker is ignored.
        if ((mask & 1) != 0) {
            imageSummary = null;}

        return addPlaceholderPairs(list, imageSummary);
    }

}

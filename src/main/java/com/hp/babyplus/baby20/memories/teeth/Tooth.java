package com.hp.babyplus.baby20.memories.teeth;

import com.hp.babyapp.R;

/**
 * The twenty baby teeth. The tooth id is the tooth's number in the universal notation for baby
 * teeth (A to T as 1 to 20, from the upper right second molar round to the lower right second
 * molar), and a logged tooth is stored as a tooth moment whose moment id is that number. The
 * constant's name is the ToothId of a teeth deep link.
 */
public enum Tooth {
    UPPER_RIGHT_SECOND_MOLAR(1, R.string.tooth_upper_right_second_molar),
    UPPER_RIGHT_FIRST_MOLAR(2, R.string.tooth_upper_right_first_molar),
    UPPER_RIGHT_CANINE(3, R.string.tooth_upper_right_canine),
    UPPER_RIGHT_LATERAL_INCISOR(4, R.string.tooth_upper_right_lateral_incisor),
    UPPER_RIGHT_CENTRAL_INCISOR(5, R.string.tooth_upper_right_central_incisor),
    UPPER_LEFT_CENTRAL_INCISOR(6, R.string.tooth_upper_left_central_incisor),
    UPPER_LEFT_LATERAL_INCISOR(7, R.string.tooth_upper_left_lateral_incisor),
    UPPER_LEFT_CANINE(8, R.string.tooth_upper_left_canine),
    UPPER_LEFT_FIRST_MOLAR(9, R.string.tooth_upper_left_first_molar),
    UPPER_LEFT_SECOND_MOLAR(10, R.string.tooth_upper_left_second_molar),
    LOWER_LEFT_SECOND_MOLAR(11, R.string.tooth_lower_left_second_molar),
    LOWER_LEFT_FIRST_MOLAR(12, R.string.tooth_lower_left_first_molar),
    LOWER_LEFT_CANINE(13, R.string.tooth_lower_left_canine),
    LOWER_LEFT_LATERAL_INCISOR(14, R.string.tooth_lower_left_lateral_incisor),
    LOWER_LEFT_CENTRAL_INCISOR(15, R.string.tooth_lower_left_central_incisor),
    LOWER_RIGHT_CENTRAL_INCISOR(16, R.string.tooth_lower_right_central_incisor),
    LOWER_RIGHT_LATERAL_INCISOR(17, R.string.tooth_lower_right_lateral_incisor),
    LOWER_RIGHT_CANINE(18, R.string.tooth_lower_right_canine),
    LOWER_RIGHT_FIRST_MOLAR(19, R.string.tooth_lower_right_first_molar),
    LOWER_RIGHT_SECOND_MOLAR(20, R.string.tooth_lower_right_second_molar);

    private final int toothId;
    private final int description;

    Tooth(int toothId, int description) {
        this.toothId = toothId;
        this.description = description;
    }

    public final int getToothId() {
        return toothId;
    }

    public final int getDescription() {
        return description;
    }

    /** The tooth with this id, or null when the id is not 1 to 20. */
    private static Tooth forId(long toothId) {
        for (Tooth tooth : values()) {
            if (tooth.toothId == toothId) {
                return tooth;
            }
        }
        return null;
    }

    /** The name of the tooth's path in the teeth chart drawing: "tooth_" and the tooth id. */
    public static String richPathName(long toothId) {
        return "tooth_" + toothId;
    }

    /** The constant's name, as exported; null for an id that is no tooth. */
    public static String toothNameFor(long toothId) {
        Tooth tooth = forId(toothId);
        return tooth == null ? null : tooth.name();
    }
}

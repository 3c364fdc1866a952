/*
 * Holds a mutable level that starts at 13, and gives its name through LevelNames.nameOf.
 */
package unnamed;

public class LevelHolder {
    public int level = 13;

    /**
     * Returns true only for levels of 14 or more, so the default of 13 is not advanced.
     */
    public boolean isAdvanced() {
        boolean advanced;
        if (level >= 14) {
            advanced = true;
        } else {
            advanced = false;
        }
        return advanced;
    }

    public String getLevelName() {
        return LevelNames.nameOf(level);
    }
}

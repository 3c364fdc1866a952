package unnamed;

/** Compares app version names made of dot-separated numbers ("7.25.1"). */
public final class VersionComparator {
    private VersionComparator() {
    }

    /**
     * True when version is not newer than limit, part by part; a missing part counts as 0 and a
     * part that is not a number as 0, so "7.25" equals "7.25.0".
     */
    public static boolean checkVersion(String version, String limit) {
        String[] a = version.trim().split("\\.");
        String[] b = limit.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? part(a[i]) : 0;
            int y = i < b.length ? part(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return true;
    }

    private static int part(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

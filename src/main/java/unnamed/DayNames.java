/*
 * Maps the day indices 0 to 2 to string resource ids and looks one up after wrapping the index
 * into that range.
 */
package unnamed;

import com.hp.babyapp.R;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DayNames {
    public static final HashMap DAY_NAMES = new HashMap();
    public static final DayNames.Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final HashMap getDayNames() {return DAY_NAMES;}

    static {
        DAY_NAMES.put(0, R.string.fad_day_0);
        DAY_NAMES.put(1, R.string.fad_day_1);
        DAY_NAMES.put(2, R.string.fad_day_2);
    }

    public static final class Companion {

        /**
         * Wraps by the map size, which is three, so 4 gives 1. A negative i stays negative, for
         * example -1 gives -1.
         */
        public final int wrapIndex(int i) {return i % this.getDayNamesMap().size();}

        public final HashMap getDayNamesMap() {return DayNames.getDayNames();}

        public final Integer getDayName(int i) {
            // Uses the same wrap as wrapIndex, so 5 finds the entry for 2. A negative index has no
            // entry and yields null.
            return (Integer)this.getDayNamesMap().get(i % this.getDayNamesMap().size());
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

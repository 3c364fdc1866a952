/*
 * Turns one native custom-format ad into a list of CustomFormatEntry items. It reads the entry
 * count from the ad's "NumEntries" text, builds an entry for each index from 1 up to that count,
 * and keeps only entries that have content and a valid, non-blank URL. The parsing runs on the
 * Companion singleton.
 */
package unnamed;

import android.webkit.URLUtil;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public abstract class CustomFormatParser {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * A null ad leaves entryCount at 0 and customFormatId null, so the method returns an empty
         * list.
         */
        public final List parseItems(NativeCustomFormatAd ad) {
            ArrayList arrayList = new ArrayList();
            int entryCount = 0;
            if (ad != null) {
                try {
                    CharSequence text = ad.getText("NumEntries");
                    if (text != null) {
                        // Text that is not a number, such as "abc", throws and is caught below.
                        // entryCount then stays 0 and no entries are built.
                        entryCount = Integer.parseInt(text.toString());
                    }
                } catch (Exception e) {
                    DfpModel.class.getSimpleName();
                    e.getMessage();
                }
            }
            String customFormatId = ad != null ? ad.getCustomFormatId() : null;
            // Only ads whose format id equals this constant produce entries; any other format
            // returns an empty list whatever its NumEntries says.
            if ("11924978".equals(customFormatId)) {
                int index = 1;
                // Indexes run from 1 to entryCount inclusive, so a count of 3 builds entries 1, 2
                // and 3. A count of 0 or less skips the loop.
                if (1 <= entryCount) {
                    while (true) {
                        CustomFormatEntry entry = new CustomFormatEntry(index, ad);
                        // An entry is dropped when its content is null, when its URL fails
                        // URLUtil.isValidUrl, or when the URL is blank.
                        if (entry.getContent() != null && URLUtil.isValidUrl(entry.getUrl()) && !StringsKt.isBlank(entry.getUrl())) {
                            arrayList.add(entry);
                        }
                        if (index == entryCount) {
                            break;
                        }
                        index++;
                    }
                }
            }
            return arrayList;
        }
    }
}

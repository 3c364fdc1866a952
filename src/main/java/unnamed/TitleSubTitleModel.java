/*
 * Holds a title string and an observable subtitle with value equality. equals and hashCode both
 * use the two fields, and toString labels them titleOne and titleTwo, the same names the
 * constructor's null checks report.
 */
package unnamed;

import androidx.databinding.ObservableField;
import kotlin.jvm.internal.Intrinsics;

/**
 * Title and subtitle model.
 */
public final class TitleSubTitleModel {

    public String title;
    public ObservableField subTitle;

    public TitleSubTitleModel(String str, ObservableField subTitle) {
        // Both arguments are required, and a null one fails here before any field is set.
        Intrinsics.checkNotNull(str, "titleOne");
        Intrinsics.checkNotNull(subTitle, "titleTwo");
        title  = str;
        this.subTitle = subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ObservableField getSubTitle() {
        return this.subTitle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleSubTitleModel)) {
            return false;
        }
        TitleSubTitleModel other = (TitleSubTitleModel)obj;
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(subTitle, other.subTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: if the title hashes to h and the subtitle to s, the result is 31h + s.
        return title.hashCode() * 31 + subTitle.hashCode();
    }

    @Override
    public String toString() {
        return "TitleSubTitleModel(titleOne=" + this.title + ", titleTwo=" + this.subTitle + ")";
    }

}

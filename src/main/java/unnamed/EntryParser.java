/*
 * Copies the shared system attributes and the delete flag of a CDA entry into a CardModel. The
 * entry's id fills both the card id and the id, createdAt and updatedAt are parsed with Joda-Time
 * into epoch milliseconds, and revision is stored as a double. Any exception, such as a null
 * attribute or a value of the wrong type, goes to the dependency's error callback and is not
 * rethrown, so the model may be left partly filled.
 */
package unnamed;

import com.contentful.java.cda.CDAEntry;
import com.hp.babyplus.injections.ICMSDependency;
import com.hp.babyplus.model.CardModel;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public final class EntryParser {

    public final ICMSDependency icmsDependency;

    public EntryParser(ICMSDependency icmsDependency) {
        Intrinsics.checkNotNullParameter(icmsDependency, "icmsDependency");
        this.icmsDependency = icmsDependency;
    }

    public final void parseCommonFields(CardModel cardModel, CDAEntry cdaEntry) {
        Intrinsics.checkNotNullParameter(cardModel, "cardModel");
        Intrinsics.checkNotNullParameter(cdaEntry, "cdaEntry");
        try {
            Object value = cdaEntry.getAttribute("id");
            Intrinsics.checkNotNullExpressionValue(value, "getAttribute(...)");
            cardModel.setCardId((String) value);
            Object id = cdaEntry.getAttribute("id");
            Intrinsics.checkNotNullExpressionValue(id, "getAttribute(...)");
            cardModel.setId((String) id);
            cardModel.setCreatedAt(new DateTime((Object) cdaEntry.getAttribute("createdAt")).getMillis());
            cardModel.setUpdatedAt(new DateTime((Object) cdaEntry.getAttribute("updatedAt")).getMillis());
            Object deletedFieldValue = cdaEntry.getField("DeleteEntry");
            Boolean deletedValue = (Boolean) deletedFieldValue;
            // A missing DeleteEntry field counts as false.
            if (deletedValue == null) {
                deletedValue = false;
            }
            cardModel.setDeleteEntry(deletedValue);
            Object revision = cdaEntry.getAttribute("revision");
            Intrinsics.checkNotNullExpressionValue(revision, "getAttribute(...)");
            // Accepts any Number; for example an integer revision of 3 is stored as 3.0.
            cardModel.setRevision(((Number) revision).doubleValue());
        } catch (Exception e) {
            icmsDependency.getErrorCallback().onError("Error while parsingCommonField", e);
        }
    }

}

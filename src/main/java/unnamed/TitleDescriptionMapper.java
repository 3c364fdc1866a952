package unnamed;

import com.contentful.java.cda.CDAEntry;

public final class TitleDescriptionMapper {
    /**
     * Copies the entry's Title and Body fields; a missing field leaves the model's value as it was.
     */
    public final void bindToModel(TitleDescriptionModel model, CDAEntry cdaEntry) {
        String title = cdaEntry.getField("Title");
        if (title != null) {
            model.setTitle(title);
        }
        String body = cdaEntry.getField("Body");
        if (body != null) {
            model.setBodyText(body);
        }
    }
}

package unnamed;

import androidx.databinding.ObservableField;

/** The tell-a-friend screen's state: the user's name and the editable message that is shared. */
public final class TellFriendViewModel {
    private String name;
    private final ObservableField<String> message;

    public TellFriendViewModel(String name, ObservableField<String> message) {
        this.name = name;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ObservableField<String> getMessage() {
        return message;
    }

    /** The binding's name for the user's name, shown above the message. */
    public String getEmailContent() {
        return name;
    }

    /** The binding's name for the message; edits in the link field write back into it. */
    public ObservableField<String> getLinkToShare() {
        return message;
    }
}

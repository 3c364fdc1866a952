/*
 * Builds three observable values for an action row: the latest value, a subtitle and an icon id.
 * All three are set once in the constructor from the given Action and strings. The subtitle comes
 * from the action's string resource when it has one, and from the passed text otherwise. The
 * second constructor swaps chosen arguments for defaults from a bit mask and then delegates.
 */
package unnamed;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.hp.babyplus.cardsfeed.providers.actions.Action;
import com.hp.babyplus.model.TrackerType;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionItemViewModel {
    public final Context context;
    public final String subtitle;
    public final TrackerType trackerType;
    public ObservableField latestValueField;
    public ObservableField subtitleField;
    public ObservableField iconField;

    public final ObservableField getIconField() {
        return this.iconField;
    }

    public final ObservableField getSubtitleField() {
        return this.subtitleField;
    }

    public final ObservableField getLatestValueField() {
        return this.latestValueField;
    }

    public ActionItemViewModel(Context context, Action action, String latestValue, String subtitle, TrackerType trackerType) {
        this.context = context;
        this.subtitle = subtitle;
        this.trackerType = trackerType;
        this.latestValueField = new ObservableField();
        this.subtitleField = new ObservableField();
        this.iconField = new ObservableField();
        this.latestValueField.set(latestValue);
        String subtitleText;
        // A sub-title id of -1 selects the passed text, so id -1 with subtitle "Weekly" shows
        // "Weekly"; any other id is resolved through the context.
        if (action.getSubTitleId() != -1) {
            subtitleText = context.getString(action.getSubTitleId());
        } else {
            subtitleText = subtitle;
        }

        this.subtitleField.set(subtitleText);
        this.iconField.set(action.getIconId());
    }

    // Bit 8 selects the default subtitle, bit 16 the default tracker type.
    public ActionItemViewModel(Context context, Action action, String latestValue, String subtitle, TrackerType trackerType, int defaultsMask, DefaultConstructorMarker marker) {
        // Mask 24 applies both defaults, giving an empty subtitle and TrackerType.UNKNOWN; mask 0
        // passes both arguments through, and other bits are ignored.
        this(context, action, latestValue, (defaultsMask & 8) != 0 ? "" : subtitle, (defaultsMask & 16) != 0 ? TrackerType.UNKNOWN : trackerType);
    }
}

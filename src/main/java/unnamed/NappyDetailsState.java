/*
 * Holds four observable fields for a nappy screen and keeps the detail list and the selected
 * detail in step with the selected nappy type through a listener added at construction. The
 * current-nappy field is only stored and returned.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.hp.babyplus.model.NappyType;

public final class NappyDetailsState {
    public final ObservableField mCurrentNappy;
    public ObservableField<Integer> mNappyDetailItems;
    public ObservableField<Integer> mNappyDetailSelected;
    public final ObservableField<NappyType> mSelectedNappy;

    /**
     * The listener is added before any change, so the value selectedNappy already holds triggers
     * no reset; only later changes do.
     */
    public NappyDetailsState(ObservableField currentNappy, ObservableField<NappyType> selectedNappy, ObservableField<Integer> nappyDetailItems, ObservableField<Integer> nappyDetailSelected) {
        this.mCurrentNappy = currentNappy;
        this.mSelectedNappy = selectedNappy;
        this.mNappyDetailItems = nappyDetailItems;
        this.mNappyDetailSelected = nappyDetailSelected;
        // A new nappy type resets the selected detail and switches the detail list.
        selectedNappy.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback ignores sender and reads the current type from the field itself,
                // after first setting the selection back to the None string.
                NappyDetailsState.this.getNappyDetailSelected().set(Integer.valueOf(R.string.None));
                // Only WET picks the wet array; every other type, and a null value, picks the
                // mixed and soiled array.
                if (NappyDetailsState.this.getSelectedNappy().get() == NappyType.WET) {
                    NappyDetailsState.this.getNappyDetailItems().set(Integer.valueOf(R.array.wet_nappy_details));
                } else {
                    NappyDetailsState.this.getNappyDetailItems().set(Integer.valueOf(R.array.mixed_and_soiled_nappy_details));
                }
            }
        });
    }

    public final ObservableField getCurrentNappy() {
        return this.mCurrentNappy;
    }

    public final ObservableField<Integer> getNappyDetailItems() {
        return this.mNappyDetailItems;
    }

    public final ObservableField<Integer> getNappyDetailSelected() {
        return this.mNappyDetailSelected;
    }

    public final ObservableField<NappyType> getSelectedNappy() {
        return this.mSelectedNappy;
    }
}

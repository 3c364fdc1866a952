package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The name the decompiled callers give androidx MutableLiveData (of untyped values). */
public class LiveCardList extends MutableLiveData<Object> {
    public LiveCardList() {
    }

    public LiveCardList(Object value) {
        super(value);
    }
}

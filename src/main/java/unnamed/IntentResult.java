/*
 * Event that carries a non-null Intent; a null argument throws NullPointerException naming data.
 */
package unnamed;

import android.content.Intent;
import kotlin.jvm.internal.Intrinsics;

public final class IntentResult extends Event {
    public final Intent intent;

    public IntentResult(Intent intent) {
        Intrinsics.checkNotNull(intent, "data");
        this.intent = intent;
    }

    public final Intent getIntent() {
        return this.intent;
    }
}

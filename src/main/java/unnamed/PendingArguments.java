package unnamed;

import android.os.Bundle;

/**
 * The result one screen leaves for the screen below it when it closes (the diary photo screen
 * leaves the edited photo and its sticker for the diary entry), read there when it starts again.
 * Reading it takes it, so a result is handed over once and never reaches a later screen.
 */
public final class PendingArguments {
    private static final PendingArguments INSTANCE = new PendingArguments();

    private Bundle bundle;

    public static PendingArguments getInstance() {
        return INSTANCE;
    }

    public Bundle getBundle() {
        Bundle result = bundle;
        bundle = null;
        return result;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}

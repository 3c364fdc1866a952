/*
 * Key subclass built from a provider, with null as the second argument.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class MilestoneViewModel2 extends Key {

    public MilestoneViewModel2(@NonNull ProviderFunction provider) {
        super(provider, null);
    }
}

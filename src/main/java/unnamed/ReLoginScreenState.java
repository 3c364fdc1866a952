/*
 * Holds re-login UI data and the user's Credentials in final fields. The constructor rejects null
 * for either through Intrinsics.checkNotNullParameter, so both getters return non-null values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReLoginScreenState {
    public final ReLoginScreenUIData uiData;
    public final Credentials userInputData;

    public ReLoginScreenState(ReLoginScreenUIData reLoginScreenUIData, Credentials reLoginScreenUserInputData) {
        Intrinsics.checkNotNullParameter(reLoginScreenUIData, "reLoginScreenUIData");
        Intrinsics.checkNotNullParameter(reLoginScreenUserInputData, "reLoginScreenUserInputData");
        this.uiData = reLoginScreenUIData;
        this.userInputData = reLoginScreenUserInputData;
    }

    public final ReLoginScreenUIData getUiData() {
        return this.uiData;
    }

    public final Credentials getUserInputData() {
        return this.userInputData;
    }
}

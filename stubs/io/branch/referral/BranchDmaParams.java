// Stand-in for the EEA/DMA consent call (setDMAParamsForEEA) that no served Branch version has; it keeps the three values.
package io.branch.referral;

public final class BranchDmaParams {
    static boolean eeaRegion;
    static boolean adPersonalizationConsent;
    static boolean adUserDataUsageConsent;

    private BranchDmaParams() {
    }

    public static void setDMAParamsForEEA(boolean eeaRegion, boolean adPersonalizationConsent,
            boolean adUserDataUsageConsent) {
        BranchDmaParams.eeaRegion = eeaRegion;
        BranchDmaParams.adPersonalizationConsent = adPersonalizationConsent;
        BranchDmaParams.adUserDataUsageConsent = adUserDataUsageConsent;
    }
}

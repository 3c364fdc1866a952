package com.philips.dpudicomponent;

/**
 * flowCode is not stored. MIGRATION and SIGN_UP share "create", and LOGIN and
 * MIGRATED_BUT_LEGACY_LOGIN share "login".
 */
public enum ParseUDIFlow {
    UNKNOWN(-1, ""),
    MIGRATION(1, "create"),
    LOGIN(2, "login"),
    SIGN_UP(3, "create"),
    MIGRATED_BUT_LEGACY_LOGIN(4, "login");

    private final String prompt;

    ParseUDIFlow(int flowCode, String prompt) {
        this.prompt = prompt;
    }

    public final String getPrompt() {
        return this.prompt;
    }
}

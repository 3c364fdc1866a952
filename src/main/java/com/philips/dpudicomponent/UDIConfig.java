/*
 * Bundles the issuer URL, client id and redirect URI that an authorization request needs. Both
 * factories read ParseUdiHelper's custom-tabs provider and migrated flag to pick one of four
 * issuer and client-id pairs. They differ only in the client ids they use. Equality, hashing and
 * toString cover all three fields.
 */
package com.philips.dpudicomponent;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AuthUrls;
import unnamed.IssuerUrls;
import kotlin.jvm.functions.Function0;

public final class UDIConfig {

    public static final Companion Companion = new Companion(null);

    public final Uri issuerUrl;

    public final String clientId;

    public final Uri redirectUri;

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Issuer and client id depend on the provider's answer and on the migrated flag.
        public final UDIConfig createConfig(Uri redirectUri) {
            Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
            ParseUdiHelper helper = ParseUdiHelper.INSTANCE;
            // The provider is optional; a null provider is handled the same as one returning
            // false.
            Function0<Boolean> provider = helper.getCustomTabsSupportedProvider();
            // Example: a provider returning true with migration off gives AuthUrls.ISSUER_URL and
            // YOUR_UDI_CLIENT_ID_2. No provider with migration on gives IssuerUrls.ISSUER_URL and
            // YOUR_UDI_CLIENT_ID_3.
            return provider != null && provider.invoke().booleanValue() ? helper.isMigratedFlagEnabled() ? new UDIConfig(AuthUrls.ISSUER_URL, "YOUR_UDI_CLIENT_ID_1", redirectUri) : new UDIConfig(AuthUrls.ISSUER_URL, "YOUR_UDI_CLIENT_ID_2", redirectUri) : helper.isMigratedFlagEnabled() ? new UDIConfig(IssuerUrls.ISSUER_URL, "YOUR_UDI_CLIENT_ID_3", redirectUri) : new UDIConfig(IssuerUrls.ISSUER_URL, "YOUR_UDI_CLIENT_ID_4", redirectUri);
        }

        public final UDIConfig createAltConfig(Uri redirectUri) {
            Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
            ParseUdiHelper helper = ParseUdiHelper.INSTANCE;
            Function0<Boolean> provider = helper.getCustomTabsSupportedProvider();
            // Same decision table as createConfig, mapped in the same order onto
            // YOUR_UDI_CLIENT_ID_5 through YOUR_UDI_CLIENT_ID_8.
            return provider != null && provider.invoke().booleanValue() ? helper.isMigratedFlagEnabled() ? new UDIConfig(AuthUrls.ISSUER_URL, "YOUR_UDI_CLIENT_ID_5", redirectUri) : new UDIConfig(AuthUrls.ISSUER_URL, "YOUR_UDI_CLIENT_ID_6", redirectUri) : helper.isMigratedFlagEnabled() ? new UDIConfig(IssuerUrls.ISSUER_URL, "YOUR_UDI_CLIENT_ID_7", redirectUri) : new UDIConfig(IssuerUrls.ISSUER_URL, "YOUR_UDI_CLIENT_ID_8", redirectUri);
        }
    }

    /**
     * Forwards to the companion; createAltConfig below does the same.
     */
    public static UDIConfig createConfig(Uri redirectUri) {
        return Companion.createConfig(redirectUri);
    }

    public static UDIConfig createAltConfig(Uri redirectUri) {
        return Companion.createAltConfig(redirectUri);
    }

    /**
     * All three values are required, and a null argument throws before any field is set.
     */
    public UDIConfig(Uri issuerUrl, String clientId, Uri redirectUri) {
        Intrinsics.checkNotNullParameter(issuerUrl, "issuerUrl");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
        this.issuerUrl = issuerUrl;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }

    public final String getClientId() {
        return this.clientId;
    }

    public final Uri getIssuerUrl() {
        return this.issuerUrl;
    }

    public final Uri getRedirectUri() {
        return this.redirectUri;
    }

    @Override
    public String toString() {
        return "UDIConfig(issuerUrl=" + this.issuerUrl + ", clientId=" + this.clientId + ", redirectUri=" + this.redirectUri + ")";
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; the constructor forbids nulls, so no null handling
        // is needed.
        return (((this.issuerUrl.hashCode() * 31) + this.clientId.hashCode()) * 31) + this.redirectUri.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UDIConfig)) {
            return false;
        }
        UDIConfig config = (UDIConfig) other;
        // Compares the same three fields that hashCode uses, which keeps the two consistent.
        return Intrinsics.areEqual(this.issuerUrl, config.issuerUrl) && Intrinsics.areEqual(this.clientId, config.clientId) && Intrinsics.areEqual(this.redirectUri, config.redirectUri);
    }
}

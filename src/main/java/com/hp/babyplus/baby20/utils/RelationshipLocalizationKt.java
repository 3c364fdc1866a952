/*
 * Converts relationship names between their core form and the string localized for the current
 * context, both through CoreRelationship. getLocalizedRelationship resolves the core name to a
 * value and loads its string resource. getCoreRelationshipName goes the other way by scanning
 * every value. Both throw on a null argument before any lookup.
 */
package com.hp.babyplus.baby20.utils;

import android.content.Context;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class RelationshipLocalizationKt {
    public static final String getLocalizedRelationship(Context context, String relation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(relation, "relation");
        CoreRelationship relationship = CoreRelationship.Companion.fromCoreName(relation);
        return context.getString(relationship.getLocalizedName());
    }

    public static final String getCoreRelationshipName(Context context, String relationLocalized) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(relationLocalized, "relationLocalized");
        CoreRelationship[] relationships = CoreRelationship.values();

        // First relationship whose localized name matches, ignoring case; Mother if none does.
        CoreRelationship match = null;
        for (CoreRelationship relationship : relationships) {
            // Localized names are read from the context on every call, so whether text matches
            // depends on the active locale.
            if (StringsKt.equals(relationLocalized, context.getString(relationship.getLocalizedName()), true)) {
                match = relationship;
                break;
            }
        }

        return (match != null
                ? match
                : CoreRelationship.Mother).getCoreName();
    }
}

/*
 * Maps each disclaimer kind to a string key held in htmlFile. The companion's toArticle turns a
 * constant into an Article that carries that key as its subtitle and has the DISCLAIMER guide
 * type.
 */
package com.hp.babyplus.baby20;

import com.hp.babyplus.baby20.more.guides.Article;
import com.hp.babyplus.baby20.more.guides.GuideType;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DisclaimerType {
    GENERAL_TRACKERS(""),
    GROWTH("BABY_Growth_DISCLAMER_Info"),
    CRYING("CRYING_Disclaimer"),
    MILESTONES("DIARY_Milestone_DISCLAMER_Info");

    /**
     * Read-only list of all constants, built once from values() in declaration order.
     */
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion(null);

    private final String htmlFile;

    DisclaimerType(String str) {
        this.htmlFile = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getHtmlFile() {
        return this.htmlFile;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new Article on every call. Only the subtitle and guide type are set here, so
         * every other Article field keeps the value its constructor gives it.
         */
        public final Article toArticle(DisclaimerType disclaimerType) {
            Intrinsics.checkNotNullParameter(disclaimerType, "disclaimerType");
            Article article = new Article();
            article.setSubtitle(disclaimerType.getHtmlFile());
            article.setGuideType(GuideType.DISCLAIMER);
            return article;
        }
    }
}

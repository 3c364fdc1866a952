/*
 * Declares what a content module needs from its host: stored preferences and a key-value save,
 * content and topic sources, event tracking, error reporting, logging, photos, and user context
 * such as personalisation, locale, milestones and a version number. The nested enum names two
 * content kinds and builds its entries list once from values().
 */
package com.hp.babyplus.injections;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

import kotlin.enums.EnumEntriesKt;

import unnamed.ErrorCallback;
import unnamed.ContentProvider;
import unnamed.EventTracker;
import kotlin.enums.EnumEntries;
import unnamed.CmsLogger;
import unnamed.PhotoRepository;

public interface ICMSDependency {

	public enum ContentType {

		GLOBAL_CARD,
		TOPICS;

		private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

		public static EnumEntries getEntries() {
			return entries;
		}
	}

	SharedPreferences getPreferences();

	void saveValue(String key, String value);

	ContentProvider getContentProvider();

	Map getTopicMap();

	Map getContentMap();

	EventTracker getEventTracker();

	ErrorCallback getErrorCallback();

	CmsLogger getLogger();

	PhotoRepository getPhotoRepository();

	String getPersonalisation();

	String getLocale();

	List getMilestones();

	int getVersion();
}

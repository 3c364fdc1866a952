package com.hp.babyplus.injections;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

import kotlin.enums.a;

import unnamed.ErrorCallback;
import unnamed.ContentProvider;
import unnamed.EventTracker;
import unnamed.ExtendedList;
import unnamed.Logger3;
import unnamed.PhotoRepository;

/**
 * Callers reach preferences, repositories, maps and settings through this one interface rather
 * than holding each separately.
 */
public interface ICMSDependency {

	public enum ContentType {

		GLOBAL_CARD,
		TOPICS;

		/**
		 * The list is built once when the enum class initialises, so getEntries returns the same
		 * object on every call.
		 */
		private static final ExtendedList entries = a.a(values());

		public static ExtendedList getEntries() {
			return entries;
		}
	}

	SharedPreferences getPreferences();

	void saveValue(String key, String value);

	ContentProvider getContentProvider();

	Map getTopicMap();

	Map getContentMap();

	EventTracker getCmsService();

	ErrorCallback getCardRepository();

	Logger3 getSettingsStore();

	PhotoRepository getPhotoRepository();

	String getPersonalisation();

	String getLocale();

	List getMilestones();

	int getVersion();
}

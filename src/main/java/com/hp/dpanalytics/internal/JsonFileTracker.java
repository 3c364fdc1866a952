/*
 * Records events and state variables as a JSON array kept in memory and rewrites the whole array
 * to config.attributes.filePath after changes. recordEvent and writeStateVariable append objects
 * under the lock, then call scheduleFlush, which posts writeToFile to the main Looper unless a
 * write is already pending. writeToFile closes the array on a checkpoint, writes the text and
 * restores the checkpoint so later objects keep appending. The screenActive flag, switched by
 * configured start and end names, gates every write.
 */
package com.hp.dpanalytics.internal;

import android.os.Handler;
import android.os.Looper;

import com.hp.dpanalytics.DPAnalytics;
import com.hp.dpanalytics.DPAnalyticsEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.AnalyticsPlatform;
import unnamed.SdkSettings;

public final class JsonFileTracker implements AnalyticsPlatform {
    public SimpleJSONWriter jsonWriter;

    /**
     * Set while a write is posted and cleared by the posted task, so a burst of records leads to a
     * single file write.
     */
    public boolean flushScheduled;
    /**
     * Starts on only when no screen or action start name is configured and automatic tracking is
     * enabled; otherwise it waits for a matching start event.
     */
    public boolean screenActive;
    public Handler handler;
    public ReentrantLock lock;
    public SdkSettings config;

    public JsonFileTracker(SdkSettings config) {
        jsonWriter = new SimpleJSONWriter(true);
        handler = new Handler(Looper.getMainLooper());
        lock = new ReentrantLock();
        this.config = config;
        // The array is opened once here and stays open in memory, and each file write closes only
        // a temporary state. The immediate write replaces any earlier contents of the file.
        jsonWriter.beginArray();
        writeToFile();
        if ((config.attributes.screenTrackName == null || config.attributes.screenTrackName.isEmpty())
                && (config.attributes.actionTrackName == null || config.attributes.actionTrackName.isEmpty())
                && config.attributes.trackScreensAutomatically) {
            screenActive = true;
        } else {
            screenActive = false;
        }
    }

    @Override
    public boolean supportsSessions() {
        return true;
    }

    @Override
    public int recordStateVariable(String group, String name, String state, String screen, String prevScreen, int priority,
                                   boolean silent) {
        // When stateVariablesOnlyInEvents is set, state is written only through
        // recordStateIfEnabled instead.
        if (!config.attributes.stateVariablesOnlyInEvents) {
            writeStateVariable(silent, group, name, state, screen);
        }
        return DPAnalyticsPlatformAmazon.Companion.getSuccessResult();
    }

    @Override
    public void flush() {
    }

    @Override
    public int recordEvent(DPAnalyticsEvent event, String prevScreen) {
        // Flagged events are dropped unless silentEventLogging allows them, and written events
        // carry Silent=True.
        if (event.getFlagged() && !config.attributes.silentEventLogging) {
            return DPAnalyticsPlatformAmazon.Companion.getSkippedResult();
        }

        lock.lock();

        // For screen views, a matching screenTrackName turns screenActive on before the write and
        // a matching screenEndName turns it off after it, so both the start and the end screen are
        // recorded.
        if (event.getLocked()) {
            if (config.attributes.screenTrackName != null && !config.attributes.screenTrackName.isEmpty()
                    && config.attributes.screenTrackName.equals(event.getEventName())
                    && config.attributes.trackScreensAutomatically) {
                screenActive = true;
            }

            if (config.attributes.screenTrackingEnabled && screenActive) {
                jsonWriter.beginObject();
                writeTimestamp();
                jsonWriter.writeStringField(event.getLabel(), "Category");
                jsonWriter.writeStringField("Viewed Screen", "Action");
                jsonWriter.writeStringField(event.getEventName(), "Screen");
                if (event.getFlagged()) {
                    jsonWriter.writeStringField("True", "Silent");
                }
                writeParams(event.sortedParameters());
                jsonWriter.endObject();
                scheduleFlush();
            }

            if (config.attributes.screenEndName != null && !config.attributes.screenEndName.isEmpty()
                    && config.attributes.screenEndName.equals(event.getEventName())) {
                screenActive = false;
            }
        } else {
            // Non-locked events follow the same start, write, end order, matching the category
            // against actionTrackName and actionEndName.
            if (config.attributes.actionTrackName != null && !config.attributes.actionTrackName.isEmpty()
                    && config.attributes.actionTrackName.equals(event.getCategory())
                    && config.attributes.trackScreensAutomatically) {
                screenActive = true;
            }
            if (config.attributes.actionTrackingEnabled && screenActive) {
                jsonWriter.beginObject();
                writeTimestamp();
                jsonWriter.writeStringField(event.getLabel(), "Category");
                jsonWriter.writeStringField(event.getCategory(), "Action");
                jsonWriter.writeStringField(event.getEventName(), "Screen");
                if (event.getFlagged()) {
                    jsonWriter.writeStringField("True", "Silent");
                }
                writeParams(event.sortedParameters());
                jsonWriter.endObject();
                scheduleFlush();
            }

            if (config.attributes.actionEndName != null && !config.attributes.actionEndName.isEmpty()
                    && config.attributes.actionEndName.equals(event.getCategory())) {
                screenActive = false;
            }
        }
        lock.unlock();

        // The skipped result is returned even when an object was written.
        return DPAnalyticsPlatformAmazon.Companion.getSkippedResult();
    }

    public final void writeTimestamp() {
        if (config.attributes.timestampEnabled) {
            jsonWriter.writeStringField(DPAnalytics.Companion.getInstance().formatLocalDateTime(new Date()), "Time");
        }
    }

    public final void writeStateVariable(boolean silent, String group, String name, String state, String screen) {
        if (config.attributes.stateVariablesEnabled && screenActive) {
            // Silent state changes are dropped unless silentStateLogging is on; this check runs
            // before the lock is taken.
            if (!config.attributes.silentStateLogging && silent) return;
            lock.lock();

            jsonWriter.beginObject();
            writeTimestamp();
            jsonWriter.writeStringField("Set State Variable", "Action");
            jsonWriter.writeStringField(group, "Group");
            jsonWriter.writeStringField(name, "Name");
            jsonWriter.writeStringField(state, "State");
            jsonWriter.writeStringField(screen, "Screen");

            jsonWriter.endObject();
            scheduleFlush();
            lock.unlock();
        }
    }

    public final void recordStateIfEnabled(String screen, String group, String name, String state, boolean silentState) {
        if (config.attributes.stateVariablesOnlyInEvents) {
            writeStateVariable(silentState, group, name, state, screen);
        }
    }

    public final void scheduleFlush() {
        // Later calls return here until the posted task clears the flag on the main thread.
        if (flushScheduled) return;
        flushScheduled = true;

        handler.post(() -> {
            flushScheduled = false;
            writeToFile();
        });
    }

    public final void writeToFile() {
        // With no file path nothing is written and the writer stays unchanged.
        if (config.attributes.filePath == null) return;
        lock.lock();
        // The checkpoint lets the finally block undo the closing endArray and endJSON, which keeps
        // the in-memory array open for further objects.
        SimpleJSONWriter.Checkpoint checkpoint = jsonWriter.checkpoint();
        jsonWriter.endArray();
        jsonWriter.endJSON();
        FileOutputStream fos = null;
        OutputStreamWriter os = null;
        File file = new File(config.attributes.filePath);
        try {
            fos = new FileOutputStream(file);
            os = new OutputStreamWriter(fos);
            // Each call truncates and rewrites the whole file; an IOException while writing is
            // swallowed, leaving whatever was already written.
            os.append(jsonWriter.toJson());
        } catch (IOException e) {
            // do nothing
        }
        try {
            if (os != null) {
                os.close();
            }
            if (fos != null) {
                fos.close();
            }
        } catch (IOException e) {
            // A failure while closing is rethrown unchecked, after the finally block has restored
            // the writer and released the lock.
            throw JsonFileTracker.<RuntimeException>sneakyThrow(e);
        } finally {
            jsonWriter.restore(checkpoint);
            lock.unlock();
        }
    }

    public final void writeParams(ArrayList<DPAnalyticsEvent.Parameter> items) {
        for (int i = 0; i < items.size(); i++) {
            DPAnalyticsEvent.Parameter item = items.get(i);
            // A parameter is written when its name or its value is non-empty; index 2 yields the
            // fields Param2Name and Param2Value.
            if ((item.getName() != null && !item.getName().isEmpty())
                    || (item.getValue() != null && !item.getValue().isEmpty())) {
                jsonWriter.writeStringField(item.getName(), "Param" + item.getIndex() + "Name");
                jsonWriter.writeStringField(item.getValue(), "Param" + item.getIndex() + "Value");
            }
        }
    }

    @Override
    public void shutdown() {
        // do nothing
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

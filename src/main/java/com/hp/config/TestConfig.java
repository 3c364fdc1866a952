/*
 * Keeps one process-wide set of typed test variables, publishes their definitions to a content
 * provider at a fixed URI, and reads overridden values back from it. Callers must call initialize
 * first, which creates the variable list and asks the provider whether it is present. They then
 * register variables with the add methods and call pushVariables, which rewrites the provider's
 * rows and resyncs. registerLifecycle makes every app resume trigger syncVariables again. The
 * getters return the stored value only while the provider answered the initial check and reports
 * test mode; otherwise they return the caller's default.
 */
package com.hp.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BabyPlusLogger;
import unnamed.CardProvider;

public class TestConfig implements CardProvider {
    /**
     * One tweakable setting: the value fields hold the current, possibly overridden value, while
     * the default, min/max and option fields are what pushVariables publishes for the given type.
     */
    public static class Variable {
        public String key = "";
        public String displayName = "";
        // 1 boolean, 2 string with options, 3 string, 4 integer with min/max, 5 float with min/max, 6 integer with options
        public int type;
        public boolean booleanValue;
        public String stringValue;
        public int integerValue;
        public float floatValue;
        public boolean booleanDefault = false;
        public String stringDefault = "";
        public int integerDefault = 0;
        public float floatDefault;
        public int[] optionIntegers;
        public int integerMin = 0;
        public int integerMax = 0;
        public float floatMin;
        public float floatMax;
        public String[] optionStrings;

    }

    /**
     * Set on the first initialize call even if the provider check fails, so initialize is never
     * retried.
     */
    public boolean initStarted;

    /**
     * True only when the provider answered the "InitialCheck" query with "True" (any case); it
     * gates pushing, syncing and the getters.
     */
    public boolean initialized = false;

    public static String contentUri = "content://com.hp.pregnancyplus.testconfig";

    /**
     * Raw list of Variable, null until initialize runs, so the add methods must not be called
     * before it.
     */
    public ArrayList variables;

    /**
     * Last test-mode flag read from the provider; it keeps its previous value if the "TestMode"
     * query throws.
     */
    public boolean testMode;

    public static volatile TestConfig instance;

    public Context context;

    public static TestConfig getInstance() {
        TestConfig testConfig;
        // Double-checked locking on the volatile field, so only one instance is ever created even
        // with concurrent first calls.
        if (instance == null) {
            synchronized (TestConfig.class) {
                if (instance == null) {
                    instance = new TestConfig();
                }
            }
        }
        testConfig = instance;
        return testConfig;
    }

    /**
     * Only the first call does any work and returns the check result; every later call returns
     * false even if the first one succeeded.
     */
    public synchronized boolean initialize(Context context) {
        if(initStarted) {
            return false;
        }
        this.context = context;
        variables = new ArrayList();
        initStarted = true;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(contentUri), null, "InitialCheck",  null, null);
            if (cursor != null && cursor.moveToNext()) {
                // Column 0 of the first row decides; an empty cursor or any exception leaves
                // initialized false.
                initialized = cursor.getString(0).equalsIgnoreCase("True");
            }
        }
        catch(Exception ignored) {
            initialized = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return initialized;
    }

    public synchronized void pushVariables() {

        if(!initialized) {
            return;
        }
        // Clears all existing rows so the provider holds exactly the variables registered in this
        // process.
        context.getContentResolver().delete(Uri.parse(contentUri), null, null);
        for(int iter1 = 0; iter1 < variables.size(); iter1++)
        {
            Variable variable = (Variable) variables.get(iter1);
            ContentValues insertValues = new ContentValues();
            // Only this column is keyed by list index; the rest are suffixed with the variable
            // key. For example, integer variable "speed" at index 0 yields VariableKey0=speed,
            // VariableDisplayNamespeed, VariableTypespeed=4, VariableIntegerDefaultspeed,
            // VariableIntegerMinspeed and VariableIntegerMaxspeed.
            insertValues.put("VariableKey" + iter1, variable.key);
            insertValues.put("VariableDisplayName" + variable.key, variable.displayName);
            insertValues.put("VariableType" + variable.key, variable.type);
            switch(variable.type)
            {
                case 1:
                    insertValues.put("VariableBooleanDefault" + variable.key, variable.booleanDefault);
                    break;
                case 2:
                case 3:
                    insertValues.put("VariableStringDefault" + variable.key, variable.stringDefault);
                    break;
                case 4:
                case 6:
                    insertValues.put("VariableIntegerDefault" + variable.key, variable.integerDefault);
                    break;
                case 5:
                    insertValues.put("VariableFloatDefault" + variable.key, variable.floatDefault);
                    break;
            }
            // Types 1 and 3 get no extra columns. Types 2 and 6 read the option array's length, so
            // their option array must be non-null.
            switch(variable.type)
            {
                case 4:
                    insertValues.put("VariableIntegerMin" + variable.key, variable.integerMin);
                    insertValues.put("VariableIntegerMax" + variable.key, variable.integerMax);
                    break;
                case 5:
                    insertValues.put("VariableFloatMin" + variable.key, variable.floatMin);
                    insertValues.put("VariableFloatMax" + variable.key, variable.floatMax);
                    break;
                case 2:
                    insertValues.put("VariableOptionCount" + variable.key, variable.optionStrings.length);
                    for(int iter2 = 0; iter2 < variable.optionStrings.length; iter2++)
                    {
                        // The option index precedes the key, e.g. the second option of "mode" is
                        // VariableOptionString1mode.
                        insertValues.put("VariableOptionString" + iter2 + variable.key, variable.optionStrings[iter2]);
                    }
                    break;
                case 6:
                    insertValues.put("VariableOptionCount" + variable.key, variable.optionIntegers.length);
                    for(int iter2 = 0; iter2 < variable.optionIntegers.length; iter2++)
                    {
                        insertValues.put("VariableOptionInteger" + iter2 + variable.key, variable.optionIntegers[iter2]);
                    }
                    break;
            }

            context.getContentResolver().insert(Uri.parse(contentUri), insertValues);
        }
        // Reads the values back at once, so overrides already held by the provider apply right
        // after publishing.
        syncVariables();
    }

    /**
     * Registers a free-text variable (type 3) whose current value starts at the default; duplicate
     * keys are not rejected, and lookups return the first match.
     */
    public synchronized void addStringVariable(String key, String displayName, String defaultValue) {
        Variable variable = new Variable();
        variable.key = key;
        variable.displayName = displayName;
        variable.stringDefault = defaultValue;
        variable.type = 3;
        variable.stringValue = defaultValue;
        variables.add(variable);
    }

    public synchronized void addIntegerVariable(String key, String displayName, int defaultValue, int min, int max) {
        Variable variable = new Variable();
        variable.key = key;
        variable.displayName = displayName;
        variable.integerDefault = defaultValue;
        variable.type = 4;
        variable.integerMin = min;
        variable.integerMax = max;
        variable.integerValue = defaultValue;
        variables.add(variable);
    }

    public synchronized void addBooleanVariable(String key, String displayName, boolean defaultValue) {
        Variable variable = new Variable();
        variable.key = key;
        variable.displayName = displayName;
        variable.booleanDefault = defaultValue;
        variable.type = 1;
        variable.booleanValue = defaultValue;
        variables.add(variable);
    }

    /**
     * Returns the first registered variable whose key matches ignoring case, or null when none
     * does.
     */
    public final Variable findVariable(String key) {
        Intrinsics.checkNotNull(variables);
        if(variables == null) {
            return null;
        }
        for(Variable variable : (Iterable<TestConfig.Variable>) variables) {
            if(variable.key.equalsIgnoreCase(key)) {
                return variable;
            }
        }
        return null;
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        if(!isEnabled()) {
            return defaultValue;
        }
        Variable variable = findVariable(key);
        if(variable == null) {
            return defaultValue;
        }
        // A key registered with another type is a programming error and throws instead of
        // returning the default.
        if(variable.type != 1) {
            throw new RuntimeException("Wrong variable type");
        }
        return variable.booleanValue;
    }

    public synchronized int getInteger(String key, int defaultValue) {
        if(!isEnabled()) {
            return defaultValue;
        }
        Variable variable = findVariable(key);
        if(variable == null) {
            return defaultValue;
        }
        // Integer-with-options variables (type 6) share integerValue with range-limited ones (type
        // 4).
        if(variable.type != 4 && variable.type != 6) {
            throw new RuntimeException("Wrong variable type");
        }
        return variable.integerValue;
    }

    public synchronized String getString(String key, String defaultValue, boolean defaultIfEmpty) {
        if(!isEnabled()) {
            return defaultValue;
        }
        Variable variable = findVariable(key);
        if(variable == null) {
            return defaultValue;
        }
        if(variable.type != 3 && variable.type != 2) {
            throw new RuntimeException("Wrong variable type");
        }
        // Returns the trimmed value. With defaultIfEmpty, a blank value such as "  " gives
        // defaultValue; without it, it gives "".
        String trim = variable.stringValue.trim();
        if(defaultIfEmpty && trim.isEmpty()) {
            return defaultValue;
        }
        return trim;
    }

    public boolean lifecycleRegistered;

    /**
     * Observes the process lifecycle only once, so onAppForegrounded runs on each resume, then
     * syncs immediately.
     */
    synchronized public void registerLifecycle() {
        if (!lifecycleRegistered)
        {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            lifecycleRegistered = true;
            syncVariables();
        }
    }

    /**
     * Runs in two stages. The "TestMode" query sets testMode, and a null cursor ends the sync.
     * When test mode is on, each row of the "Variables" query overwrites the current value of the
     * variable named in column 0 with column 1.
     */
    public synchronized void syncVariables() {
        if(!initialized) {
            return;
        }
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(Uri.parse(contentUri), null, "TestMode",  null, null);
            if(cursor != null) {
                if (cursor.moveToNext()) {
                    testMode = cursor.getString(0).equalsIgnoreCase("True");
                }
            } else {
                return;
            }
        } catch(Exception variableException) {
            BabyPlusLogger.errorWithThrowable(TestConfig.class.getSimpleName(), "syncVariables", variableException);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Outside test mode, overrides are not read. Values fetched earlier remain stored, but the
        // getters ignore them through isEnabled.
        if(!testMode) {
            return;
        }
        try {
            cursor = context.getContentResolver().query(Uri.parse(contentUri), null, "Variables",  null, null);
            if(cursor != null) {
                while (cursor.moveToNext()) {
                    // Rows whose key matches no registered variable are skipped.
                    Variable variable = findVariable(cursor.getString(0));
                    if (variable != null) {
                        switch (variable.type) {
                            case 1:
                                // Booleans arrive as integers, and any value above zero counts as
                                // true.
                                variable.booleanValue = cursor.getInt(1) > 0;
                                break;
                            case 2:
                            case 3:
                                variable.stringValue = cursor.getString(1);
                                break;
                            case 4:
                            case 6:
                                variable.integerValue = cursor.getInt(1);
                                break;
                            case 5:
                                variable.floatValue = cursor.getFloat(1);
                                break;
                        }
                    }
                }
            }
        } catch(Exception variableException) {
            BabyPlusLogger.errorWithThrowable(TestConfig.class.getSimpleName(), "syncVariables", variableException);
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public synchronized boolean isEnabled() {
        if(!initialized) {
            return false;
        }
        return testMode;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppForegrounded() {
        syncVariables();
    }

}

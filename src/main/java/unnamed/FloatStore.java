package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Maps source to key to a float array indexed by position. Anything not stored reads back as NaN.
 */
public class FloatStore {

    public HashMap values;

    // Retrieve a float value from the store
    public float getFloat(Object source, String key, int index) {

        // Check if the source exists in the store
        if (!this.values.containsKey(source)) return Float.NaN;

        HashMap mapKeyValues = (HashMap) this.values.get(source);

        // Check if the key exists for the given source
        if (mapKeyValues != null && mapKeyValues.containsKey(key)) {

            // Retrieve the array of floats for the key
            float[] arrayFloatValues = (float[]) mapKeyValues.get(key);

            // Check if the array is missing or the index is out of bounds
            if (arrayFloatValues == null) return Float.NaN;
            // The index must not be negative. Only an index past the end yields NaN.
            if (arrayFloatValues.length > index) return arrayFloatValues[index];
        }
        return Float.NaN;  // Return NaN if no valid value is found
    }

    public void putFloat(Object source, String key, int index, float value) {
        HashMap keyValues;
        if (!this.values.containsKey(source)) {
            keyValues = new HashMap();
            // The array is sized index + 1, and lower slots default to 0, not NaN. Example: after
            // putFloat(s, k, 3, 1.5f), getFloat(s, k, 1) returns 0.0.
            float[] newValues = new float[index + 1];
            newValues[index] = value;
            keyValues.put(key, newValues);
            this.values.put(source, keyValues);
        } else {
            keyValues = (HashMap) this.values.get(source);
            // The fresh map never holds the key, so the branch below creates the array and stores
            // the map under the source.
            if (keyValues == null) {
                keyValues = new HashMap();
            }

            if (!keyValues.containsKey(key)) {
                float[] newValues = new float[index + 1];
                newValues[index] = value;
                keyValues.put(key, newValues);
                this.values.put(source, keyValues);
            } else {
                float[] existingValues;
                if ((existingValues = (float[]) keyValues.get(key)) == null) {
                    existingValues = new float[0];
                }

                // Grow the array so the index fits
                if (existingValues.length <= index) {
                    // Arrays.copyOf pads new slots with 0. The array is a new object, hence the
                    // put afterwards.
                    existingValues = Arrays.copyOf(existingValues, index + 1);
                }

                existingValues[index] = value;
                keyValues.put(key, existingValues);
            }
        }

    }

    public FloatStore() {
        this.values = new HashMap();
    }
}

/*
 * Holds two InstanceFactory singletons built once in the static initializer. The full schema is
 * loaded by reflection and left null when the class is absent or its no-argument constructor
 * fails. The lite schema is constructed directly, and the getters only return the two fields.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.NewInstanceSchemaLite;

public abstract class SchemaLoader {

   public static final InstanceFactory fullSchema;
   public static final InstanceFactory liteSchema;

    // Returns null when the full runtime schema class is not available
    public static InstanceFactory loadFullSchema() {
        try {
            return  (InstanceFactory) Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }

    static {
        fullSchema = loadFullSchema();
        liteSchema = new NewInstanceSchemaLite();
    }


    public static InstanceFactory getLiteSchema() {
        return liteSchema;
    }

    public static InstanceFactory getFullSchema() {
        return fullSchema;
    }
}

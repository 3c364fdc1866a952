/*
 * Abstract base keeping its ListedConfig in a public final field.
 */
package unnamed;

public abstract class ModelHolder2 {
    public final ListedConfig model;

    public ModelHolder2(ListedConfig model) {
        this.model = model;
    }

}

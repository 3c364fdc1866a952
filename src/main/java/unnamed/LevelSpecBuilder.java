/*
 * Builds one-element lists of ColorSpec entries. Each call replaces both specs and lastSpec, so
 * the builder no longer holds a list it returned earlier.
 */
package unnamed;

import com.hp.babyapp.R;

import java.util.ArrayList;

public class LevelSpecBuilder {
    public ArrayList specs;
    public ColorSpec lastSpec;

    public ArrayList specsForSize(int colorRes) {
        this.specs = new ArrayList();
        ColorSpec colorSpec = new ColorSpec();
        this.lastSpec = colorSpec;
        // Uses the caller's colour resource at weight 6000, while defaultSpecs uses the
        // primary-lite colour at weight 1500.
        colorSpec.weight = 6000.0f;
        colorSpec.colorRes = colorRes;
        this.specs.add(colorSpec);
        return this.specs;
    }

    public ArrayList defaultSpecs() {
        this.specs = new ArrayList();
        ColorSpec colorSpec = new ColorSpec();
        this.lastSpec = colorSpec;
        colorSpec.weight = 1500.0f;
        colorSpec.colorRes = R.color.colour_primary_lite;
        this.specs.add(colorSpec);
        return this.specs;
    }
}

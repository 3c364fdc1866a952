/*
 * Wraps each input Resource as a drawable using the Resources given at construction, which
 * checkNotNull requires to be non-null; the options argument is ignored.
 */
package unnamed;

import android.content.res.Resources;

public class ResourcesDrawableProcessor implements ResourceProcessor {
  public final Resources resources;

  public ResourcesDrawableProcessor(Resources resources) {
    this.resources = Preconditions.checkNotNull(resources);
  }

  @Override
  public Resource process(Resource input, Options options) {
    return DrawableHelper.wrapDrawable(resources, input);
  }
}

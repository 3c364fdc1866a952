/*
 * Defines a renderer that puts markdown text into a TextView. create returns a builder with
 * Markwon's CorePlugin already registered, so callers add any further plugins and then call build.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import io.noties.markwon.core.CorePlugin;

public abstract class MarkdownRenderer {

    public abstract void render(TextView textView, String text);

    public static Builder create(Context context) {
        return new MarkdownBuilderImpl(context)
                .usePlugin(CorePlugin.create());
    }

    public interface Plugin {
    }

    public interface Builder {

        Builder usePlugin(MarkdownPlugin plugin);

        MarkdownRenderer build();
    }
}

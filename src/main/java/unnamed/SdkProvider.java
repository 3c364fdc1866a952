/*
 * Supplies ControllerBuilder instances that all share one ControllerFactory and one pipeline, both
 * set up in the constructor. The shorter constructors fill in PipelineFactory's shared instance
 * and null interceptor and listener sets before reaching the full constructor. The full
 * constructor takes the pipeline from the factory and initializes the controller factory with the
 * context's resources, the drawable factory, the UI executor and the pipeline's memory cache.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public class SdkProvider implements Provider3 {

    public final Set listeners;
    public final Set interceptors;
    public final ControllerFactory pipeline;
    public final Context context;
    public final Pipeline settings;

    public SdkProvider(Context context, ViewConfig options) {
        this(context, PipelineFactory.getInstance(), options);
    }

    public SdkProvider(Context context, PipelineFactory factory, ViewConfig options) {
        this(context, factory, null, null, options);
    }

    public SdkProvider(Context context,
                            PipelineFactory factory,
                            Set interceptors,
                            Set listeners,
                            ViewConfig options) {
        this.context = context;
        // Must be assigned before the init call below, which reads the memory cache from it.
        this.settings = factory.getPipeline();

        this.pipeline = new ControllerFactory();
        this.pipeline.init(context.getResources(),
                Releaser.getInstance(),
                factory.getDrawableFactory(context),
                UiExecutor.getInstance(),
                settings.getMemoryCache(),
                null,
                null
        );

        this.interceptors = interceptors;
        this.listeners = listeners;
    }

    @Override
    public ControllerBuilder get() {
        // Each call returns a new builder over the shared state, with its listener set to null.
        return new ControllerBuilder( this.context, this.pipeline, this.settings, this.interceptors, this.listeners)
                .setListener(null);
    }
}

/*
 * Dagger factory that builds the sync helper from the module plus three providers for context,
 * session and client factory. Each get() call reads all three providers and passes their values to
 * the module's createS3SyncHelper.
 */
package unnamed;

import android.content.Context;

import com.philips.synccomponent.S3SyncHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class S3SyncHelperProvider implements Factory {
    public final ValueProvider configProvider;
    public final ValueProvider contextProvider;
    public final AwsServicesModule module;
    public final ValueProvider sessionProvider;

    public S3SyncHelperProvider(AwsServicesModule awsServicesModule, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3) {
        this.module = awsServicesModule;
        this.contextProvider = valueProvider;
        this.sessionProvider = valueProvider2;
        this.configProvider = valueProvider3;
    }

    public static S3SyncHelperProvider create(AwsServicesModule awsServicesModule, ValueProvider valueProvider, ValueProvider valueProvider2, ValueProvider valueProvider3) {
        return new S3SyncHelperProvider(awsServicesModule, valueProvider, valueProvider2, valueProvider3);
    }

    public static S3SyncHelper provideS3SyncHelper(AwsServicesModule module, Context context, AwsTasks session, S3ClientFactory clientFactory) {
        // A null from the module becomes a NullPointerException here instead of reaching the
        // object graph.
        return Preconditions.checkNotNull(module.createS3SyncHelper(context, session, clientFactory));
    }

    @Override
    public S3SyncHelper get() {
        // configProvider's value is cast to S3ClientFactory, so that provider must yield one; a
        // wrong type fails here with ClassCastException.
        return provideS3SyncHelper(this.module, (Context) this.contextProvider.get(), (AwsTasks) this.sessionProvider.get(), (S3ClientFactory) this.configProvider.get());
    }
}

/*
 * Injects dependencies into an S3SyncHelper using a ViewFactoryProvider that the Builder requires.
 * Each injection calls ComponentFactory.createComponent on the stored provider and hands the
 * result, with the helper, to MembersInjector.
 */
package unnamed;

import com.philips.synccomponent.S3SyncHelper;
import dagger.internal.Preconditions;

public final class SyncHelperInjector implements HelperInjector {
  public final ViewFactoryProvider component;

  public SyncHelperInjector(ViewFactoryProvider component) {
    this.component = component;
  }

  @Override
  public void injectHelper(S3SyncHelper helper) {
    injectInto(helper);
  }

  public final S3SyncHelper injectInto(S3SyncHelper helper) {
    MembersInjector.injectMembers(helper, ComponentFactory.createComponent(component));
    return helper;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ViewFactoryProvider component;

    public Builder() {
    }

    public Builder setComponent(ViewFactoryProvider component) {
      // Rejects null at once, and build then fails through checkBuilderRequirement if setComponent
      // was never called.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public HelperInjector build() {
      Preconditions.checkBuilderRequirement(component, ViewFactoryProvider.class);
      return new SyncHelperInjector(component);
    }
  }
}

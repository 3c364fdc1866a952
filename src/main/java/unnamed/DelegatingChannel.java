/*
 * Forwards authority lookup and call creation unchanged to the delegate fixed at construction, and
 * names that delegate in toString. Subclasses inherit this forwarding and can override either
 * method.
 */
package unnamed;

import com.google.common.base.MoreObjects;

import io.grpc.CallOptions;
import io.grpc.ClientCall;
import io.grpc.MethodDescriptor;

public abstract class DelegatingChannel extends BaseScreenModel {
  public final BaseScreenModel delegate;

  public DelegatingChannel(BaseScreenModel delegate) {
    this.delegate = delegate;
  }

  @Override
  public String authority() {
    return delegate.authority();
  }

  @Override
  public ClientCall newCall(MethodDescriptor methodDescriptor, CallOptions callOptions) {
    return delegate.newCall(methodDescriptor, callOptions);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("delegate", delegate).toString();
  }
}

/*
 * Callback contract with four hooks: subscription, each item, an error, and completion.
 */
package unnamed;

public interface Observer {

    void onSubscribe(Subscription d);

    void onNext(Object t);

    void onError(Throwable e);

    void onComplete();
}

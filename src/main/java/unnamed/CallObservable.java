/*
 * Wraps an ApiCall as an observable that runs it synchronously once per subscription. Each
 * subscriber gets its own clone of the call and a disposable that cancels that clone. The response
 * is emitted and then completion is signalled, unless the call was canceled. Failures go to the
 * observer, or to RxJavaPlugins once completion has started.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallObservable extends AbstractObservable {
   public final ApiCall call;

   public CallObservable(ApiCall call) {
      this.call = call;
   }

   @Override
   public void subscribeActual(Observer2 observer) {
      // Cloning per subscription keeps each execute on its own call; the stored call is never
      // executed here.
      ApiCall clonedCall = this.call.clone();
      CallObservable.CallDisposable disposable = new CallObservable.CallDisposable(clonedCall);
      // The disposable is handed over before the blocking execute, so the observer can cancel
      // while the call runs.
      observer.onSubscribe((Disposable)disposable);
      boolean terminated = false;

      try {
         ApiResponse response = clonedCall.execute();
         if (!clonedCall.isCanceled()) {
            observer.onNext((Object)response);
         }

         if (!clonedCall.isCanceled()) {
            // Set before onComplete, so an exception thrown from onComplete goes to RxJavaPlugins
            // instead of causing a second terminal event.
            terminated = true;
            observer.onComplete();
         }
      } catch (Throwable error) {
         Exceptions.throwIfFatal(error);
         if (terminated) {
            RxJavaPlugins.onError(error);
         } else if (!clonedCall.isCanceled()) {
            try {
               observer.onError(error);
            } catch (Throwable inner) {
               Exceptions.throwIfFatal(inner);
               // When onError itself throws, both throwables are reported together.
               RxJavaPlugins.onError(new CompositeException(error, inner));
            }
         }
      }

   }

   public static final class CallDisposable implements Disposable {
      public final ApiCall call;

      public CallDisposable(ApiCall call) {
         this.call = call;
      }

      @Override
      public void dispose() {
         this.call.cancel();
      }

      @Override
      public boolean isDisposed() {
         return this.call.isCanceled();
      }
   }
}

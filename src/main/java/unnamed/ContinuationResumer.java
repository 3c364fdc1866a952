/*
 * Completion node that resumes its stored continuation once the job finishes, passing on the job's
 * final state rather than the cause it is handed.
 */
package unnamed;

import kotlin.Result;

import kotlinx.coroutines.c;

public final class ContinuationResumer extends CompletionNode {
   public final c continuation;

   public ContinuationResumer(c continuation) {
      this.continuation = continuation;
   }

   @Override
   public Object invoke(Object argument) {
      // The argument is cast to Throwable, so any other type throws ClassCastException; the return
      // value is always UnitResult.INSTANCE.
      this.onCompletion((Throwable)argument);
      return UnitResult.INSTANCE;
   }

   @Override
   public void onCompletion(Throwable cause) {
      Object cont = this.getJob().getState();
      // A CompletedState resumes the continuation with a failure carrying that state's cause; any
      // other state is unwrapped and resumed as a success.
      if (cont instanceof CompletedState) {
         this.continuation.resumeWith(Result.constructor_impl(kotlin.ResultKt.createFailure(((CompletedState)cont).cause)));
      } else {
         this.continuation.resumeWith(Result.constructor_impl(JobStates.unwrapState(cont)));
      }

   }
}

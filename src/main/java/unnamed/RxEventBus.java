/*
 * Event bus built on RxJava PublishSubjects, keyed either by an int channel id or by event class.
 * Subjects are created lazily on first lookup, by either a subscribe or a post, and are kept for
 * the bus's lifetime. Each subscription's Disposable is filed under a caller-given lifecycle key
 * in a CompositeDisposable. As a result, unsubscribe(lifecycle) ends every subscription made for
 * that key at once. Posted events reach only the subscribers present at that moment, since a
 * PublishSubject keeps no past events.
 */
package unnamed;

import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class RxEventBus implements RxEventing {
   /**
    * Backs nextId; the ids are random ints across the full range, negatives included.
    */
   public final Random random = new Random();
   public final HashMap subjectsByClass;
   /**
    * Holds the int-keyed channels; SparseArray avoids boxing the id keys.
    */
   public final SparseArray subjectsById;
   /**
    * Maps each lifecycle key to the CompositeDisposable holding its subscriptions; keys are
    * compared by equals and hashCode.
    */
   public final HashMap lifecycleSubscriptions;

   public RxEventBus() {
      this.subjectsById = new SparseArray();
      this.subjectsByClass = new HashMap();
      this.lifecycleSubscriptions = new HashMap();
   }

   /**
    * Get-or-create: the first lookup of an id creates and stores a subject, so later subscribers
    * and posters all share it.
    */
   public final PublishSubject getSubjectById(int id) {
      PublishSubject cached = (PublishSubject) this.subjectsById.get(id);
      PublishSubject subject = cached;
      if (cached == null) {
         subject = PublishSubject.create();
         this.subjectsById.put(id, subject);
      }

      return subject;
   }

   public final PublishSubject getSubjectByClass(Class eventClass) {
      PublishSubject cached = (PublishSubject) this.subjectsByClass.get(eventClass);
      PublishSubject subject = cached;
      if (cached == null) {
         subject = PublishSubject.create();
         this.subjectsByClass.put(eventClass, subject);
      }

      return subject;
   }

   public final CompositeDisposable getLifecycleSubscription(Object lifecycle) {
      CompositeDisposable cached = (CompositeDisposable) this.lifecycleSubscriptions.get(lifecycle);
      CompositeDisposable subscription = cached;
      if (cached == null) {
         subscription = new CompositeDisposable();
         this.lifecycleSubscriptions.put(lifecycle, subscription);
      }

      return subscription;
   }

   @Override
   public void unsubscribe(Object lifecycle) {
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      // The entry is removed before disposing, so a later subscribe with the same key starts a
      // fresh CompositeDisposable. This matters because a disposed CompositeDisposable disposes
      // anything added to it right away.
      CompositeDisposable subscription = (CompositeDisposable) this.lifecycleSubscriptions.remove(lifecycle);
      if (subscription != null) {
         subscription.dispose();
      }

   }

   @Override
   public boolean isSubscribed(int id, Object lifecycle) {
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      boolean subscribed;
      // Returns true only when the lifecycle has a composite and the id channel exists. It does
      // not check that this lifecycle subscribed to that id, and a channel created only by
      // postById also counts.
      if (this.lifecycleSubscriptions.get(lifecycle) != null && this.subjectsById.get(id) != null) {
         subscribed = true;
      } else {
         subscribed = false;
      }

      return subscribed;
   }

   @Override
   public void subscribeById(int id, Object lifecycle, Scheduler scheduler, EventAction action) {
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      Intrinsics.checkNotNullParameter(scheduler, "scheduler");
      Intrinsics.checkNotNullParameter(action, "action");
      Observable observable = this.getSubjectById(id);
      Intrinsics.checkNotNull(observable);
      // observeOn moves event delivery onto the given scheduler, so action runs there rather than
      // on the posting thread.
      Disposable disposable = observable.observeOn(scheduler).subscribe(action);
      this.getLifecycleSubscription(lifecycle).add(disposable);
   }

   @Override
   public void subscribeByClass(Class eventTypeClass, Object lifecycle, Scheduler scheduler, EventAction action) {
      Intrinsics.checkNotNullParameter(eventTypeClass, "eventTypeClass");
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      Intrinsics.checkNotNullParameter(scheduler, "scheduler");
      Intrinsics.checkNotNullParameter(action, "action");
      Observable observable = this.getSubjectByClass(eventTypeClass);
      Intrinsics.checkNotNull(observable);
      Disposable disposable = observable.observeOn(scheduler).subscribe(action);
      this.getLifecycleSubscription(lifecycle).add(disposable);
   }

   @Override
   public int nextId() {
      return this.random.nextInt();
   }

   @Override
   public void postById(int id, Event message) {
      Intrinsics.checkNotNullParameter(message, "message");
      // Posting to an id with no subscribers still creates its subject, and the event is lost
      // because a PublishSubject replays nothing.
      PublishSubject subject = this.getSubjectById(id);
      if (subject != null) {
         subject.onNext(message);
      }

   }

   @Override
   public void post(Event message) {
      Intrinsics.checkNotNullParameter(message, "message");
      // Routing uses the exact runtime class, so subscribers to a superclass or interface of the
      // event do not receive it.
      PublishSubject subject = this.getSubjectByClass(message.getClass());
      if (subject != null) {
         subject.onNext(message);
      }

   }
}

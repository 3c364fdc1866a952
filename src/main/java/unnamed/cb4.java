/*
 * Reactive operator that emits one Boolean. The inner observer tests each item with predicate b.
 * On the first match it disposes upstream, emits TRUE and completes. If upstream completes with no
 * match, it emits FALSE. A predicate exception disposes upstream and is sent on as an error.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class cb4 extends m0 {

	public final yu4 b;

	public cb4(ResultListener4 source, yu4 predicate) {
		super(source);
		this.b = predicate;
	}

	@Override
	public void w(Observer2 t) {
		a.onResult(new cb4.a(t, b));
	}

	public static final class a implements Observer2, p91 {

		public final Observer2 a;
		public final yu4 b;

		public p91 c;

		/**
		 * Set once a terminal signal has gone downstream; after that, onNext and onComplete do
		 * nothing.
		 */
		public boolean d;

		public a(Observer2 downstream, yu4 predicate) {
			this.a = downstream;
			this.b = predicate;
		}

		@Override
		public void dispose() {
			c.dispose();
		}

		@Override
		public boolean isDisposed() {
			return c.isDisposed();
		}

		@Override
		public void onSubscribe(p91 disposable) {
			if (DisposableHelper.validate(this.c, disposable)) {
				this.c = disposable;

				a.onSubscribe(this);
			}
		}

		@Override
		public void onNext(Object t) {
			if (d) {
				return;
			}

			boolean result;

			try {
				result = b.test(t);
			} catch (Throwable ex) {
				dn1.b(ex);
				c.dispose();
				onError(ex);
				return;
			}
			if (result) {
				d = true;
				c.dispose();
				a.onNext(Boolean.TRUE);
				a.onComplete();
			}
		}

		@Override
		public void onError(Throwable t) {
			// After a terminal signal, errors go to RxJavaPlugins instead of downstream.
			if (d) {
				RxJavaPlugins.onError(t);
				return;
			}
			d = true;
			a.onError(t);
		}

		@Override
		public void onComplete() {
			if (!d) {
				d = true;
				a.onNext(Boolean.FALSE);
				a.onComplete();
			}
		}
	}
}

/*
 * Builds data sources that call a list of suppliers in index order and expose the result of one
 * chosen source; when the choice moves to a lower index, the sources above it are closed. Each
 * get() returns a new ChainedDataSource, which subscribes an IndexedListener to every source it
 * creates and routes that source's callbacks to handleSuccess or handleFailure. The results list
 * and currentIndex are shared state, guarded by the ChainedDataSource's monitor. currentIndex
 * starts at the list size, which means no source has been chosen yet. With evaluateAll false the
 * suppliers are called at construction; otherwise they are called on the first a(), getResult() or
 * close().
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import com.facebook.datasource.AbstractDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class CompositeDataSourceSupplier implements Provider3 {
    /**
     * Suppliers in order; a supplier's position in this list becomes its source's index in
     * ChainedDataSource.
     */
    public final List suppliers;
    public final boolean evaluateAll;

    public CompositeDataSourceSupplier(List suppliers, boolean evaluateAll) {
        // An empty list is rejected, and a null list fails on the isEmpty call.
        Preconditions.checkArgument(!suppliers.isEmpty(), "List of suppliers is empty!");
        this.suppliers = suppliers;
        this.evaluateAll = evaluateAll;
    }

    /**
     * Passes its flag through unchanged as evaluateAll.
     */
    public static CompositeDataSourceSupplier create(List aSuppliers, boolean evaluateSequentially) {
        return new CompositeDataSourceSupplier(aSuppliers, evaluateSequentially);
    }

    @Override
    public mx0 get() {
        return new CompositeDataSourceSupplier.ChainedDataSource();
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        } else if (!(that instanceof CompositeDataSourceSupplier)) {
            return false;
        } else {
            CompositeDataSourceSupplier other = (CompositeDataSourceSupplier)that;
            // Only the suppliers lists are compared, through xa4.a, and evaluateAll is ignored;
            // this matches hashCode.
            return xa4.a(this.suppliers, other.suppliers);
        }
    }

    @Override
    public int hashCode() {
        return this.suppliers.hashCode();
    }

    @Override
    public String toString() {
        return xa4.b(this).b("list", this.suppliers).toString();
    }

    public class ChainedDataSource extends AbstractDataSource {
        /**
         * Slot i holds source i until it is taken out. close() sets this to null, after which
         * every lookup returns null.
         */
        public ArrayList results;
        /**
         * Index of the source whose result is exposed; it stays equal to sourceCount while none is
         * chosen, and getResultAt maps that to null.
         */
        public int currentIndex;
        public int sourceCount;
        /**
         * Null until initialize runs, so it also serves as the initialized flag.
         */
        public AtomicInteger finishedCount;
        /**
         * Set, together with extras, only when source 0 fails.
         */
        public Throwable failure;
        public Map extras;

        public ChainedDataSource() {
            if (!CompositeDataSourceSupplier.this.evaluateAll) {
                this.initialize();
            }

        }

        private synchronized mx0 getCurrentResult() {
            return this.getResultAt(this.currentIndex);
        }

        private void closeResult(mx0 result) {
            if (result != null) {
                result.close();
            }
        }

        public final synchronized mx0 takeResultAt(int index) {
            // Leaves a null in the slot rather than removing it, so the other sources keep their
            // indexes; an out-of-range index or a closed list gives null.
            return this.results != null && index < this.results.size() ? (mx0)this.results.set(index, (Object)null) : null;
        }

        public final synchronized mx0 getResultAt(int index) {
            return this.results != null && index < this.results.size() ? (mx0)this.results.get(index) : null;
        }

        public final void checkFinished() {
            // Calls p with source 0's failure once the finished count reaches the supplier count;
            // with no recorded failure nothing is reported.
            if (this.finishedCount.incrementAndGet() == this.sourceCount && this.failure != null) {
                this.p(this.failure, this.extras);
            }

        }

        public final void trimResultsUpTo(int index, mx0 result, boolean isClosing) {
            int previousIndex;
            synchronized(this) {
                previousIndex = this.currentIndex;
                // A stale callback returns here: the source has already left its slot, or it is
                // already the chosen one.
                if (result != this.getResultAt(index) || index == this.currentIndex) {
                    return;
                }

                // The choice moves to index only when nothing is chosen yet, or when isClosing
                // holds and index is below the chosen one; otherwise the loop runs zero times.
                // Example: with 3 sources and none chosen, a success from source 1 sets
                // currentIndex to 1, and the loop takes slots 3 and 2, closing source 2 (slot 3 is
                // out of range and yields null).
                if (this.getCurrentResult() != null && (!isClosing || index >= this.currentIndex)) {
                    index = previousIndex;
                } else {
                    this.currentIndex = index;
                }
            }

            // Closing runs outside the lock, and takeResultAt nulls each slot first, so each
            // source is closed once.
            for(int i = previousIndex; i > index; --i) {
                this.closeResult(this.takeResultAt(i));
            }

        }

        public final void handleFailure(int index, mx0 currentResult) {
            // detachResult returns null for the chosen source, so that source is never closed
            // here; a source still in its slot is taken out before it is closed.
            this.closeResult(this.detachResult(index, currentResult));
            if (index == 0) {
                this.failure = currentResult.c();
                this.extras = currentResult.getExtras();
            }

            this.checkFinished();
        }

        public final void handleSuccess(int index, mx0 currentResult) {
            // The source's b() is passed as isClosing.
            this.trimResultsUpTo(index, currentResult, currentResult.b());
            if (currentResult == this.getCurrentResult()) {
                // Only the chosen source reports t, and its b() counts only when it is source 0.
                this.t((Object)null, index == 0 && currentResult.b(), currentResult.getExtras());
            }

            this.checkFinished();
        }

        public final synchronized mx0 detachResult(int index, mx0 result) {
            if (result == this.getCurrentResult()) {
                return null;
            } else {
                return result == this.getResultAt(index) ? this.takeResultAt(index) : result;
            }
        }

        /**
         * When evaluateAll is set, the first call here starts the suppliers.
         */
        @Override
        public synchronized boolean a() {
            if (CompositeDataSourceSupplier.this.evaluateAll) {
                this.initialize();
            }

            mx0 result = this.getCurrentResult();
            return result != null && result.a();
        }

        @Override
        public boolean close() {
            if (CompositeDataSourceSupplier.this.evaluateAll) {
                this.initialize();
            }

            ArrayList closedResults;
            synchronized(this) {
                // When super.close() returns false, the results are left untouched.
                if (!super.close()) {
                    return false;
                }

                // The list is swapped out under the lock and closed outside it, so concurrent
                // lookups see null instead of closed sources.
                closedResults = this.results;
                this.results = null;
            }

            if (closedResults != null) {
                for(int i = 0; i < closedResults.size(); ++i) {
                    this.closeResult((mx0)closedResults.get(i));
                }
            }

            return true;
        }

        @Override
        public synchronized Object getResult() {
            if (CompositeDataSourceSupplier.this.evaluateAll) {
                this.initialize();
            }

            mx0 result = this.getCurrentResult();
            return result != null ? result.getResult() : null;
        }

        public final void initialize() {
            // The unlocked test skips the lock once setup is done; the locked test makes the
            // suppliers run only once.
            if (this.finishedCount == null) {
                synchronized(this) {
                    if (this.finishedCount == null) {
                        this.finishedCount = new AtomicInteger(0);
                        this.sourceCount = CompositeDataSourceSupplier.this.suppliers.size();
                        this.currentIndex = this.sourceCount;
                        this.results = new ArrayList(this.sourceCount);

                        for(int i = 0; i < this.sourceCount; ++i) {
                            mx0 result = (mx0)((Provider3)CompositeDataSourceSupplier.this.suppliers.get(i)).get();
                            this.results.add(result);
                            // The listener carries i so that its callbacks find the source's slot.
                            result.e(new ChainedDataSource.IndexedListener(i), a50.a());
                            // Once a source's a() holds, the remaining suppliers are not called,
                            // so fewer results than sourceCount may exist.
                            if (result.a()) {
                                break;
                            }
                        }

                    }
                }
            }
        }

        public class IndexedListener implements rx0 {
            public int index;

            public IndexedListener(int index) {
                this.index = index;
            }

            /**
             * Routes by the source's state: a() goes to handleSuccess, otherwise b() goes to
             * handleFailure, and if neither holds nothing happens.
             */
            @Override
            public void b(mx0 currentResult) {
                if (currentResult.a()) {
                    ChainedDataSource.this.handleSuccess(this.index, currentResult);
                } else if (currentResult.b()) {
                    ChainedDataSource.this.handleFailure(this.index, currentResult);
                }

            }

            /**
             * Only source 0 forwards its d() value through r.
             */
            @Override
            public void a(mx0 currentResult) {
                if (this.index == 0) {
                    ChainedDataSource.this.r(currentResult.d());
                }

            }

            @Override
            public void d(mx0 currentResult) {
            }

            /**
             * Treats the source as failed, whatever its state.
             */
            @Override
            public void c(mx0 currentResult) {
                ChainedDataSource.this.handleFailure(this.index, currentResult);
            }
        }
    }
}

/*
 * Builds work requests whose input merger is OverwritingInputMerger. create makes a builder for
 * the given worker class and builds it. The Builder constructor writes the merger class name into
 * the work spec, and buildInternal checks the constraints before wrapping the builder's id, spec
 * and tags in a new request.
 */
package unnamed;

import androidx.work.OverwritingInputMerger;

/**
 * Work request whose builder uses {@link OverwritingInputMerger}.
 */
public final class ItemBuilderWork extends BaseWorkRequest {

    /**
     * Create a {@link ItemBuilderWork} Object
     */
    public static ItemBuilderWork create(Class<? extends Object> cls) {
        return (ItemBuilderWork) new ItemBuilderWork.Builder(cls).build();
    }

    public ItemBuilderWork(ItemBuilderWork.Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static final class Builder extends BaseWorkRequest.Builder {

        /**
         * Create a {@link ItemBuilderWork} Builder Object
         */
        public Builder(Class<? extends Object> cls) {
            super(cls);
            // The merger is stored by class name in the work spec, so each request from this
            // builder has clashing input keys overwritten rather than combined.
            this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }

        /**
         * Returns this builder.
         */
        @Override
        public ItemBuilderWork.Builder self() {
            return this;
        }

        /**
         * Build a {@link ItemBuilderWork} Object
         */
        @Override
        public ItemBuilderWork buildInternal() {
            // Backoff criteria combined with a device-idle constraint are rejected with
            // IllegalArgumentException.
            if (this.backoffCriteriaSet && this.workSpec.constraints.requiresDeviceIdle()) {
                throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
            }
            return new ItemBuilderWork(this);
        }
    }
}

/*
 * Immutable set of service settings: an enabled flag, a parallelism, a retry count, a listener, a
 * persistence flag and a verbose flag. Callers fill a Builder through chained setters, each of
 * which returns the same builder, and then call build(). The private constructor copies each value
 * through the Builder's static read helpers. The built object keeps no link to the builder, so
 * later setter calls do not change it, though the listener reference itself is shared. No setter
 * checks its value.
 */
package app.config;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import g4.w_2;

public final class ServiceOptions {
    private final boolean enabled;
    private final int parallelism;
    private final int retryCount;

    private final w_2 listener;
    private final boolean persistent;
    private final boolean verbose;

    /**
     * Only build() reaches this constructor, so each instance holds the builder's values as they
     * were when build() ran.
     */
    private ServiceOptions(Builder builder) {
        this.enabled = Builder.readEnabled(builder);
        this.retryCount = Builder.readRetryCount(builder);
        this.persistent = Builder.readPersistent(builder);
        this.parallelism = Builder.readParallelism(builder);
        this.listener = Builder.readListener(builder);
        this.verbose = Builder.readVerbose(builder);
    }

    public int getParallelism() {
        return this.parallelism;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Null unless setListener was called before build(), because the builder's listener field
     * starts unset.
     */
    @RecentlyNullable
    public w_2 getListener() {
        return this.listener;
    }

    public boolean isPersistent() {
        return this.persistent;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    public static final class Builder {
        /**
         * Defaults used when a setter is never called: disabled, no retries, not persistent, not
         * verbose, and a parallelism of 1.
         */
        private boolean enabled = false;
        private int retryCount = 0;

        private w_2 listener;
        private boolean persistent = false;
        private int parallelism = 1;
        private boolean verbose = false;
        /**
         * These static readers let the outer class's constructor take the builder's private
         * fields.
         */
        private static int readParallelism(Builder builder) {
            return builder.parallelism;
        }

        private static int readRetryCount(Builder builder) {
            return builder.retryCount;
        }

        private static w_2 readListener(Builder builder) {
            return builder.listener;
        }

        private static boolean readPersistent(Builder builder) {
            return builder.persistent;
        }

        private static boolean readEnabled(Builder builder) {
            return builder.enabled;
        }

        private static boolean readVerbose(Builder builder) {
            return builder.verbose;
        }

        @RecentlyNonNull
        public ServiceOptions build() {
            return new ServiceOptions(this);
        }

        /**
         * Any int is stored as given, zero or negative included.
         */
        @RecentlyNonNull
        public Builder setParallelism(int value) {
            this.parallelism = value;
            return this;
        }

        @RecentlyNonNull
        public Builder setRetryCount(int value) {
            this.retryCount = value;
            return this;
        }

        @RecentlyNonNull
        public Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        @RecentlyNonNull
        public Builder setPersistent(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        @RecentlyNonNull
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * The value is stored without a check; a null here makes getListener return null.
         */
        @RecentlyNonNull
        public Builder setListener(@RecentlyNonNull w_2 listener) {
            this.listener = listener;
            return this;
        }
    }
}

/*
 * Describes a scheduled job as a snapshot built from a mutable builder. JobRequestBuilder collects
 * the job's settings through chained setters, and build() has the ValidationEnforcer check it
 * before its fields are copied into a new JobRequest. Both types implement PendingRequestInfo, so
 * a builder can be seeded from an existing request or from another builder.
 */
package unnamed;

import android.os.Bundle;

import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.ValidationEnforcer;

public final class JobRequest implements PendingRequestInfo {
	public final String serviceName;
	public final Bundle extras;
	public final String tag;
	public final RetryPolicy retryStrategy;
	public final TriggerSpec trigger;
	public final int lifetime;
	public final boolean recurring;
	public final int[] constraints;
	public final boolean replaceCurrent;

	/**
	 * The second argument is ignored; this overload only forwards to the builder constructor and
	 * is the one build() calls.
	 */
	public JobRequest(JobRequestBuilder builder, JobRequestAccess other) {
		this(builder);
	}

	@Override
	public final String getTitle() {
		return this.serviceName;
	}

	@Override
	public final RetryPolicy getPayload() {
		return this.retryStrategy;
	}

	@Override
	public final TriggerSpec getOptions() {
		return this.trigger;
	}

	@Override
	public final int[] getIds() {
		return this.constraints;
	}

	@Override
	public final int getCount() {
		return this.lifetime;
	}

	@Override
	public final boolean isFlagged() {
		return this.replaceCurrent;
	}

	@Override
	public final boolean isEnabled() {
		return this.recurring;
	}

	@Override
	public final Bundle getExtras() {
		return this.extras;
	}

	@Override
	public final String getTag() {
		return this.tag;
	}

	public JobRequest(JobRequestBuilder builder) {
		this.serviceName = JobRequestBuilder.serviceNameOf(builder);
		// Extras are copied into a new Bundle, so later top-level changes to the builder's Bundle
		// do not reach this request; null stays null.
		this.extras = JobRequestBuilder.extrasOf(builder) == null ? null : new Bundle(JobRequestBuilder.extrasOf(builder));
		this.tag = JobRequestBuilder.tagOf(builder);
		this.retryStrategy = JobRequestBuilder.retryStrategyOf(builder);
		this.trigger = JobRequestBuilder.triggerOf(builder);
		this.lifetime = JobRequestBuilder.lifetimeOf(builder);
		this.recurring = JobRequestBuilder.recurringOf(builder);
		// An absent array becomes an empty one, so getIds never returns null here; a non-null
		// array is shared with the builder, not copied.
		this.constraints = JobRequestBuilder.constraintsOf(builder) != null ? JobRequestBuilder.constraintsOf(builder) : new int[0];
		this.replaceCurrent = JobRequestBuilder.replaceCurrentOf(builder);
	}

	public static final class JobRequestBuilder implements PendingRequestInfo {
		public String serviceName;
		public Bundle extras;
		public String tag;
		public RetryPolicy retryStrategy;
		public int lifetime;
		public TriggerSpec trigger;
		public boolean recurring;
		public int[] constraints;
		public boolean replaceCurrent;
		public final ValidationEnforcer validator;

		/**
		 * Defaults are the default retry policy and trigger, lifetime 1, not recurring and not
		 * replacing; service name, tag, extras and constraints start null.
		 */
		public JobRequestBuilder(ValidationEnforcer enforcer) {
			this.retryStrategy = RetryPolicies.DEFAULT;
			this.lifetime = 1;
			this.trigger = TriggerSpec.DEFAULT;
			this.replaceCurrent = false;
			this.recurring = false;
			this.validator = enforcer;
		}

		/**
		 * Sets the same defaults, then overwrites them with values read from info; replaceCurrent
		 * keeps its default of false.
		 */
		public JobRequestBuilder(ValidationEnforcer enforcer, PendingRequestInfo info) {
			this.retryStrategy = RetryPolicies.DEFAULT;
			this.lifetime = 1;
			this.trigger = TriggerSpec.DEFAULT;
			this.replaceCurrent = false;
			this.recurring = false;
			this.validator = enforcer;
			this.tag = info.getTag();
			this.serviceName = info.getTitle();
			this.retryStrategy = info.getPayload();
			this.recurring = info.isEnabled();
			this.lifetime = info.getCount();
			this.constraints = info.getIds();
			this.extras = info.getExtras();
			this.trigger = info.getOptions();
		}

		/**
		 * These static accessors are how the JobRequest constructor reads the builder's fields.
		 */
		public static String serviceNameOf(JobRequestBuilder b) {
			return b.serviceName;
		}

		public static Bundle extrasOf(JobRequestBuilder b) {
			return b.extras;
		}

		public static String tagOf(JobRequestBuilder b) {
			return b.tag;
		}

		public static RetryPolicy retryStrategyOf(JobRequestBuilder b) {
			return b.retryStrategy;
		}

		public static TriggerSpec triggerOf(JobRequestBuilder b) {
			return b.trigger;
		}

		public static int lifetimeOf(JobRequestBuilder b) {
			return b.lifetime;
		}

		public static boolean recurringOf(JobRequestBuilder b) {
			return b.recurring;
		}

		public static int[] constraintsOf(JobRequestBuilder b) {
			return b.constraints;
		}

		public static boolean replaceCurrentOf(JobRequestBuilder b) {
			return b.replaceCurrent;
		}

		@Override
		public final Bundle getExtras() {
			return this.extras;
		}

		@Override
		public final String getTag() {
			return this.tag;
		}

		@Override
		public final RetryPolicy getPayload() {
			return this.retryStrategy;
		}

		@Override
		public final TriggerSpec getOptions() {
			return this.trigger;
		}

		@Override
		public final int[] getIds() {
			// Gives a fresh empty array when no constraints were set, matching what the built
			// request will hold.
			return this.constraints != null ? this.constraints : new int[0];
		}

		@Override
		public final int getCount() {
			return this.lifetime;
		}

		@Override
		public final boolean isFlagged() {
			return this.replaceCurrent;
		}

		@Override
		public final boolean isEnabled() {
			return this.recurring;
		}

		public final JobRequestBuilder setService(Class<? extends JobService> clazz) {
			// Only the class name is kept; a null class clears the service name.
			this.serviceName = clazz == null ? null : clazz.getName();
			return this;
		}

		@Override
		public final String getTitle() {
			return this.serviceName;
		}

		public final JobRequestBuilder setTag(String tag) {
			this.tag = tag;
			return this;
		}

		public final JobRequestBuilder setRetryStrategy(RetryPolicy retryStrategy) {
			this.retryStrategy = retryStrategy;
			return this;
		}

		public final JobRequestBuilder setConstraints(int ... constraints) {
			// The varargs array is stored as given; a call with no arguments stores an empty
			// array.
			this.constraints = constraints;
			return this;
		}

		/**
		 * Stored by reference; the copy is made only when build() constructs the request.
		 */
		public final JobRequestBuilder setExtras(Bundle extras) {
			this.extras = extras;
			return this;
		}

		public final JobRequestBuilder setReplaceCurrent(boolean replaceCurrent) {
			this.replaceCurrent = replaceCurrent;
			return this;
		}

		/**
		 * ensureValid throws for an invalid builder, so no request is created in that case.
		 */
		public final JobRequest build() {
			this.validator.ensureValid(this);
			return new JobRequest(this, null);
		}
	}
}

/*
 * Node tied to a job. It reports no list, always says it is cancellable, and on detach removes
 * itself from that job.
 */
package unnamed

internal abstract class JobCancellationNode<J : Job3> : JobNode, DetachableHandle, NodeState {
    val job: J
    constructor(job: J) : super() {
        this.job = job
    }
    override val list: chc?
        get() = null
    public override fun isCancellable(): Boolean {
        return true
    }

    public override fun detachFromParent() {
        (this.job as JobSupport).removeNode(this)

    }
}

/*
 * Pairs a ticket with a priority and stamps each instance from one shared counter, so instances
 * made later get larger sequence numbers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A queued request ticket with its priority; the sequence number records the order of queuing.
 */
public final class PrioritizedRequest {
    public static final AtomicLong SEQUENCE = new AtomicLong();

    public final long ticket;
    public final int priority;
    public final long sequence;

    public PrioritizedRequest(long ticket, int priority) {
        this.ticket = ticket;
        this.priority = priority;
        // getAndIncrement is atomic, so concurrent constructors never share a number; the first
        // instance gets 0.
        this.sequence = SEQUENCE.getAndIncrement();
    }

    public long getTicket() {
        return ticket;
    }

    public int getPriority() {
        return priority;
    }

    public long getSequence() {
        return sequence;
    }
}

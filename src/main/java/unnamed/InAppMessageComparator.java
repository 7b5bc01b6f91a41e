/*
 * Orders in-app messages by a chain of tie-breakers, looking up each message's state in the rules
 * map by its g() value. Nulls sort last. Urgent states come first, then sticky states, then
 * high-priority messages, then ascending k(), then the lower ratio of state count to b(). Anything
 * still tied compares equal.
 */
package unnamed;

import java.util.Comparator;

public final class InAppMessageComparator
implements Comparator<com.ad4screen.sdk.service.modules.inapp.a0.i> {
    public final PlaybackItem rules;

    public InAppMessageComparator(PlaybackItem playbackItem) {
        this.rules = playbackItem;
    }

    @Override
    public int compare(com.ad4screen.sdk.service.modules.inapp.a0.i first, com.ad4screen.sdk.service.modules.inapp.a0.i second) {
        if (first == null && second == null) {
            return 0;
        }
        if (first == null && second != null) {
            return 1;
        }
        if (first != null && second == null) {
            return -1;
        }
        // A message without a state in the map gets null here, and that null is passed on as it is
        // to the MessageFlags checks.
        Callback4 firstState = this.rules.statesById.get(first.g());
        Callback4 secondState = this.rules.statesById.get(second.g());
        boolean firstMatches = MessageFlags.isUrgent(firstState);
        boolean secondMatches = MessageFlags.isUrgent(secondState);
        if (firstMatches && !secondMatches) {
            return -1;
        }
        if (!firstMatches && secondMatches) {
            return 1;
        }
        firstMatches = MessageFlags.isSticky(firstState);
        secondMatches = MessageFlags.isSticky(secondState);
        if (firstMatches && !secondMatches) {
            return -1;
        }
        if (!firstMatches && secondMatches) {
            return 1;
        }
        firstMatches = MessageFlags.isHighPriority(first);
        secondMatches = MessageFlags.isHighPriority(second);
        if (firstMatches && !secondMatches) {
            return -1;
        }
        if (!firstMatches && secondMatches) {
            return 1;
        }
        if (first.k() != second.k()) {
            return first.k() - second.k();
        }
        if (first.b() != null && second.b() != null) {
            // A missing state keeps Float.MAX_VALUE, which places that message last. Example:
            // counts 2 and 3, each with a b() of 4, give 0.5 and 0.75, so the first sorts ahead.
            float f = Float.MAX_VALUE;
            float f2 = Float.MAX_VALUE;
            if (firstState != null) {
                f = firstState.getCount() / first.b().floatValue();
            }
            float f3 = f2;
            if (secondState != null) {
                f3 = secondState.getCount() / second.b().floatValue();
            }
            if (f < f3) {
                return -1;
            }
            if (f > f3) {
                return 1;
            }
        }
        return 0;
    }
}

package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public final class ElapsedTimer {
    public final Clock clock;
    public long startTime;

    /**
     * Créé le stopwatch, à l'arrêt.
     *
     * @param clock fournisseur de temps
     */
    public ElapsedTimer(final Clock clock) {
        Preconditions.checkNotNull(clock);

        this.clock = clock;
    }

    /**
     * Créé le stopwatch avec une heure de départ donnée.
     *
     * @param clock fournisseur de temps
     * @param startTime heure de départ
     */
    public ElapsedTimer(final Clock clock, final long startTime) {
        Preconditions.checkNotNull(clock);

        this.clock = clock;
        this.startTime = startTime;
    }

    /** Remet à zéro le stopwatch. */
    public final void reset() {
        this.startTime = 0;
    }

    /** Lance le stopwatch. */
    public final void start() {
        this.startTime = this.clock.elapsedRealtime();
    }

    /**
     * Indique si la durée est expirée.
     *
     * @param duration durée de vie
     * @return true si la durée est expirée, false sinon
     */
    public final boolean hasExpired(final long duration) {
        if (this.startTime != 0) {
            return (this.clock.elapsedRealtime() - this.startTime) > duration;
        }
        return true;
    }
}

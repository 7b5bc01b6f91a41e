/*
 * Supplies ReservationProfileClient.Builder instances: each get() pulls a client from the wrapped
 * provider and wraps it in a new Builder. The static create and createBuilder methods offer the
 * same two steps without an instance.
 */
package unnamed;

public final class BuilderProvider implements W_b<ReservationProfileClient.Builder> {
    public final Provider4<ReservationProfileClient> provider;

    public BuilderProvider(Provider4<ReservationProfileClient> provider) {
        this.provider = provider;
    }

    public static BuilderProvider create(Provider4<ReservationProfileClient> provider) {
        return new BuilderProvider(provider);
    }

    public static ReservationProfileClient.Builder createBuilder(ReservationProfileClient reservationProfileClient) {
        return new ReservationProfileClient.Builder(reservationProfileClient);
    }

    @Override
    public ReservationProfileClient.Builder get() {
        return createBuilder(this.provider.get());
    }
}

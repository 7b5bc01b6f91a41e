/*
 * Maps a channel check and the update status to one code; the Unit parameter is ignored.
 */
package unnamed;

import kotlin.Unit;

/**
 * The start's update check. Its result: 2 when this version is to move to the consumer app,
 * 1 for an optional update, 3 for a required one, 0 for none.
 */
public class UpdateCheckUseCase implements Converter<Unit, Integer> {
    public final UpdateMovementPolicy movementPolicy;
    public final UpdateStatusSource updateStatusSource;

    public UpdateCheckUseCase(UpdateMovementPolicy movementPolicy, UpdateStatusSource updateStatusSource) {
        this.movementPolicy = movementPolicy;
        this.updateStatusSource = updateStatusSource;
    }

    @Override
    public Integer convert(Unit unit) {
        // A checked channel wins before the status source is even asked.
        if (movementPolicy.resolveChannel().isChecked()) {
            return 2;
        }
        // Status 1 and any unexpected value both give 0.
        switch (updateStatusSource.getUpdateStatus()) {
            case 2:
                return 1;
            case 3:
                return 3;
            default:
                return 0;
        }
    }
}

package unnamed;

/**
 * Pauses and resumes what an ad view plays.
 */
public interface PlayerControl {
    void pause();

    void resume();
}

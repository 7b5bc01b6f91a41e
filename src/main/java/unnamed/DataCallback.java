package unnamed;

/**
 * A callback that receives a {@link ResultData}.
 */
public interface DataCallback {

    /**
     * Called with the given {@link ResultData}.
     *
     * @param result the result.
     */
    void onResult(ResultData result);
}

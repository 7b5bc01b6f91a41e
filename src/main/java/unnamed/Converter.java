package unnamed;

/**
 * Turns one Params value into one Result through a single convert call.
 */
public interface Converter<Params, Result> {
    Result convert(Params params);
}

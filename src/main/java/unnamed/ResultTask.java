/*
 * A UseCase whose output type is ResultBase<Result, Error>, adding no methods.
 */
package unnamed;

public interface ResultTask<Params, Result, Error> extends UseCase<Params, ResultBase<Result, Error>>
{
}

package unnamed

/**
 * A use case that needs no parameters.
 */
interface ParameterlessUseCase<Result> : UseCase<Unit, Result>

package unnamed;

public final class SchedulerHolder {

    /**
     * Dispatchers are created once at class load and shared by all callers.
     */
    public static final CoroutineDispatcherBase primaryScheduler = DispatcherFactory.createDefault();
    public static final CoroutineDispatcherBase secondaryScheduler = UnconfinedDispatcher.INSTANCE;
    public static final CoroutineDispatcherBase ioScheduler = DefaultScheduler.INSTANCE.getIo();

    /**
     * All accessors are static; this instance holds no state.
     */
    public static final SchedulerHolder INSTANCE = new SchedulerHolder();

    public static MainDispatcher getIoHolder() {
        return DispatcherLoader.dispatcher;
    }

    public static CoroutineDispatcherBase getPrimaryScheduler() {
        return primaryScheduler;
    }

    public static CoroutineDispatcherBase getIoScheduler() {
        return ioScheduler;
    }

}

package com.garnolor.android.common.usecase.executor.thinr;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

import kotlin.Pair;

import unnamed.ConfigManager;
import unnamed.ConfigRequest;
import unnamed.Converter;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LogTags;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.ResultAction;
import unnamed.ResultCallback;
import unnamed.ResultCallbackConfigurator;
import kotlin.Unit;
import unnamed.UseCaseAction;
import unnamed.UseCaseExecutor;

/**
 * Executes use cases based on 'ThinR'. Registers itself for lifecycle events to redirect the configuration
 * of the result handlers to the app router for consistent and easy configuration.
 *
 * @property context              Context
 * @property handlers             Passed in as map from the fragment/activity that executes the ThinR managed
 * use cases.
 * @property lifecycleOwner       Fragment/Activity being registered for lifecycle events by the ThinrUseCaseExecutor
 * @property componentTag         Tag used for registering result handlers, which is later on needed to reset
 * the handlers by the app router for this component
 */
public final class ThinrUseCaseExecutor implements LifecycleObserver, UseCaseExecutor {
    public final Context context;
    public final Map<String, ResultCallback<?>> handlers;
    public final String componentTag;

    @SuppressWarnings("unchecked")
    public ThinrUseCaseExecutor(Context context, Map<String, ? extends ResultCallback<?>> handlers, LifecycleOwner lifecycleOwner, String componentTag) {
        this.context = context;
        // The cast only widens the wildcard type and copies nothing, so this is the caller's own
        // map instance.
        this.handlers = (Map<String, ResultCallback<?>>) (Map) handlers;
        this.componentTag = componentTag;
        // Registering here ties onResume and onPause to the owner's lifecycle from construction
        // on.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Constructor with the default component tag.
     */
    public ThinrUseCaseExecutor(Context context, Map<String, ? extends ResultCallback<?>> handlers, LifecycleOwner lifecycleOwner) {
        // Every executor built for owners with the same log tag gets the same component tag, and
        // so the same ConfigManager key.
        this(context, handlers, lifecycleOwner, LogTags.getTag(lifecycleOwner) + "ComponentTag");
    }

    public final Map<String, ResultCallback<?>> getHandlers() {
        return handlers;
    }

    //---------------------------------------------------------------------------------------------
    // LIFECYCLE DETERMINED ROUTER INTEGRATION
    //---------------------------------------------------------------------------------------------

    @SuppressWarnings("unused") // Invoked through lifecycle events
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onResume() {
        // Configuration under componentTag is set on each resume and cleared on each pause, so it
        // exists only while the owner is resumed.
        ConfigManager.configure(componentTag, new ResultCallbackConfigurator(this));
    }

    @SuppressWarnings("unused") // Invoked through lifecycle events
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private final void onPause() {
        ConfigManager.clear(componentTag);
    }

    //---------------------------------------------------------------------------------------------
    // USE CASE EXECUTION
    //---------------------------------------------------------------------------------------------

    /**
     * Executes theUseCase by calling the respective function of UseCaseExecutor.
     *
     * @param useCase useCase that shall be executed
     */
    @Override
    public <R> void execute(Converter<Unit, R> useCase) {
        UseCaseExecutor.DefaultImpls.execute(this, useCase);
    }


    /**
     * Executes theUseCase by calling the respective function of UseCaseExecutor.
     */
    @Override
    public <P, R> void execute(Converter<P, R> useCase, P parameter) {
        UseCaseExecutor.DefaultImpls.execute(this, useCase, parameter);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <P, R> void executeUseCase(Converter<P, R> useCase, P parameter, boolean tag) {
        // With tag set, the current millis make repeated runs of one use case distinct, e.g.
        // "X1700000000000" and "X1700000000042"; two runs in the same millisecond still share an
        // id. Without tag, every run of that use case shares one id.
        String useCaseId = LogTags.getTag(useCase)
                + (tag ? String.valueOf(System.currentTimeMillis()) : "");
        ConfigRequest configRequest =
                ConfigManager.request(context, useCaseId, ResultCallback2.class, Pair.class);

        // The result action is set on the request before execute is called.
        configRequest.setResultAction(ResultAction.INSTANCE);

        configRequest.setUseCaseAction(UseCaseAction.INSTANCE)
                .execute(new Pair<>(useCase, parameter), componentTag);
    }

    /**
     * Result shape delivered to handlers: the use case paired with the value it returned.
     */
    public interface ResultCallback2<ReturnValue> {
        void onResult(Pair<? extends Converter<?, ReturnValue>, ? extends ReturnValue> result);
    }
}

/*
 * Coroutine body that posts a RefreshEvent on the default EventBus and finishes without
 * suspending. create makes a fresh instance for each launch, and invoke builds one and runs its
 * body straight away with Unit as the resume value. Because the body has no suspension points, the
 * event is posted on whatever thread starts the coroutine, before it returns.
 */
package app.repository;

import app.events.RefreshEvent;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

@DebugMetadata(c = "com.aldano.music.mp3downloader.userinterface.asakdisplaybase.BaseViewModel$stopMedia$1", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class StopMediaAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public StopMediaAction(Continuation<? super StopMediaAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new StopMediaAction((Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body does not use it.
        return ((StopMediaAction) (Continuation) create((CoroutineScope) obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no event is posted in that
        // case.
        ResultKt.throwOnFailure(obj);
        EventBus.getDefault().post(new RefreshEvent());
        return Unit.INSTANCE;
    }
}

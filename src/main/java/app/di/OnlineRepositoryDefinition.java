/*
 * Koin definition that wraps the scope's AppProvider in a new OnlineRepository on every invoke.
 * Definition parameters are checked for null and then left unread.
 */
package app.di;

import app.addsong.online.OnlineRepository;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the OnlineRepository of the add-songs screen.
 */
public final class OnlineRepositoryDefinition extends Lambda<OnlineRepository> implements Function2<Scope, DefinitionParameters, OnlineRepository> {
    /**
     * Shared instance for module registration; the class holds no fields, so one object serves
     * every request.
     */
    public static final OnlineRepositoryDefinition INSTANCE = new OnlineRepositoryDefinition();

    public OnlineRepositoryDefinition() {
        super(2);
    }

    @Override
    public final OnlineRepository invoke(Scope factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The AppProvider lookup uses no qualifier; if the scope cannot supply one, Koin throws
        // and the repository is not created.
        return new OnlineRepository((AppProvider) factory.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null));
    }
}

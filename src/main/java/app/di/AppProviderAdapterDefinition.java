/*
 * Creates an AppProviderAdapter for Koin from the AppProvider and ContentResolver in the calling
 * scope, AppProvider first. invoke caches nothing itself; it builds a new adapter on every call,
 * so only the registration decides how many exist.
 */
package app.di;

import alarm.AppProviderAdapter;
import android.content.ContentResolver;
import com.aldano.music.mp3downloader.base.basemodules.appdatabase.AppProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the single AppProviderAdapter.
 */
public final class AppProviderAdapterDefinition extends Lambda<AppProviderAdapter> implements Function2<Scope, DefinitionParameters, AppProviderAdapter> {
    public static final AppProviderAdapterDefinition INSTANCE = new AppProviderAdapterDefinition();

    public AppProviderAdapterDefinition() {
        super(2);
    }

    @Override
    public final AppProviderAdapter invoke(Scope single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are evaluated left to right, so a missing AppProvider definition stops the
        // build before the ContentResolver is fetched.
        return new AppProviderAdapter((AppProvider) single.get(Reflection.getOrCreateKotlinClass(AppProvider.class), null, null), (ContentResolver) single.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}

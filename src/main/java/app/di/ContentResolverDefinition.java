/*
 * Gives Koin a ContentResolver taken from the Android context registered with Koin, for the
 * definitions here whose constructors take one.
 */
package app.di;

import android.content.ContentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Returns the ContentResolver of the Android context given to Koin at start.
 */
public final class ContentResolverDefinition extends Lambda<ContentResolver> implements Function2<Scope, DefinitionParameters, ContentResolver> {
    public static final ContentResolverDefinition INSTANCE = new ContentResolverDefinition();

    public ContentResolverDefinition() {
        super(2);
    }

    @Override
    public final ContentResolver invoke(Scope single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext fails when Koin was started without an Android context, so this
        // definition works only after that context is set.
        return ModuleExtKt.androidContext(single).getContentResolver();
    }
}

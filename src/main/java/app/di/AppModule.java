/*
 * Exposes the Koin Module that ModuleDefinitions fills, built once when the class initializes.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModule {
    public static final Module module = ModuleKt.module(false, false, ModuleDefinitions.INSTANCE);
}

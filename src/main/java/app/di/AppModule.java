package app.di;

public final class AppModule {
    /**
     * Module whose bindings are all declared by ModuleDefinitions.INSTANCE.
     */
    public static final td.a_2 module = z0.b_2.c(false, false, ModuleDefinitions.INSTANCE, 3);
}

package unnamed;

public abstract class ModuleRegistry {

    /**
     * Factory built from the registered initializers.
     */
    public static final ViewModelFactory registry;

    static {
        // Built once during class initialization.
        MapBuilder builder = new MapBuilder((byte) 0);
        MultiplexedFunction1 initializer = new MultiplexedFunction1((byte)17);
        // There is a single entry, keyed by the class reference.
        builder.set(ClassRefFactory.classReference(RegisteredViewModel.class), initializer);
        registry = builder.build();
    }
}

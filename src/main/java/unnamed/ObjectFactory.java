package unnamed;

/** The fresh object that DefaultValueSupplier kind 21 yields on each call; the merged code keeps nothing else of its class. */
public final class ObjectFactory {
}

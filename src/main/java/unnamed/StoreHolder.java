package unnamed;

/**
 * Holds an {@link AppInitializer} built from the given state, updater and logic.
 */
public final class StoreHolder {
    public final AppInitializer store;

    public StoreHolder(AssistantUiState state, AssistantUiState updater, StoreLogic logic) {
        // The store is built once, and the final field never points elsewhere.
        this.store = new AppInitializer(state, updater, logic, (byte) 3);
    }
}

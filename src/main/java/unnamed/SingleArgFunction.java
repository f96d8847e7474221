package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1, as SuppliedPropertyReference (a one-receiver property reference) implements it. */
public interface SingleArgFunction extends Function1 {
}

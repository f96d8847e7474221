package unnamed;

import androidx.core.util.Consumer;

/**
 * androidx.core's Consumer, under the name the font request callbacks use.
 */
public interface ValueConsumer extends Consumer<Object> {
}

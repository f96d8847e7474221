package unnamed;

import java.util.List;

public final class ItemCountSupplier implements Action {
    public final byte kind;
    public final List items;

    public ItemCountSupplier(List items, byte b) {
        this.kind = b;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        int b;
        // Kind 0 serves CarouselPagerState's saver, any other kind CarouselState's: both read the
        // item count saved third in the list. The int is returned boxed.
        switch (this.kind) {
            case 0:
                b = (Integer) this.items.get(2);
                break;
            default:
                b = (Integer) this.items.get(2);
                break;
        }
        return b;
    }
}

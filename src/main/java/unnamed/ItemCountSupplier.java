package unnamed;

import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;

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
        // Kind 0 uses CarouselPagerState.f; any other kind uses CarouselState.b. The int is
        // returned boxed.
        switch (this.kind) {
            case 0:
                b = CarouselPagerState.f(this.items);
                break;
            default:
                b = CarouselState.b(this.items);
                break;
        }
        return b;
    }
}

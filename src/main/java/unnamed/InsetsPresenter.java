/*
 * Forwards insets to the host: the insets type mask is converted to its platform form and the
 * insets to platform Insets before host.setInsets.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsPresenter extends InsetsControllerBase {
    public InsetsPresenter() {}

    @Override
    public void applyInsets(int i, Insets windowInsetsValue) {
        this.host.setInsets((int) LibraryLambdas.call("androidx.core.view.WindowInsetsCompat$TypeImpl30", "toPlatformType", i), windowInsetsValue.toPlatformInsets());
    }

    public InsetsPresenter(WindowInsetsCompat insetsHost) {

        super(insetsHost);
    }
}

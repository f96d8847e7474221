/*
 * Refreshes the host's controller once at construction, which the no-argument constructor skips;
 * onPrepare does nothing and onProgress only defers to the base class.
 */
package unnamed;

public class ReadyStateDelegate extends InsetsCallback {
    public ReadyStateDelegate(InsetsHost view) {
        super(view);
        view.controller.refresh();
    }

    @Override
    public void onPrepare(InsetsHost target) {}
    @Override
    public void onProgress(int insetsTypes, WindowInsetsValue target) {
        super.onProgress(insetsTypes, target);
    }

    public ReadyStateDelegate() {}
}

package unnamed;

public class InsetsPresenter extends InsetsControllerBase {
    public InsetsPresenter() {}

    @Override
    public void applyInsets(int i, WindowInsetsValue windowInsetsValue) {
        // The inset type index is converted to the platform type before the host receives it.
        this.host.setInsets(InsetsTypeMapper.toPlatformType(i), windowInsetsValue.toInsets());
    }

    public InsetsPresenter(InsetsHost insetsHost) {
        super(insetsHost);
    }
}

package unnamed;

final class BarVisibilityController implements VisibilityListener {
    final Launcher launcher;

    BarVisibilityController(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void hide() {
        launcher.dockView.setVisibility(8);
        if (launcher.topBarView.getVisibility() == 0) {
            this.launcher.topBarView.setVisibility(4);
            this.launcher.bottomBarView.setVisibility(4);
        }
    }

    @Override
    public final void show() {
        if (launcher.displayMode != 0) {
            launcher.dockView.setVisibility(0);
        }
        if ((launcher.barsEnabled) && (!launcher.isDragging())) {
            this.launcher.topBarView.setVisibility(0);
            this.launcher.bottomBarView.setVisibility(0);
        }
    }
}

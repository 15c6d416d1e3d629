/*
 * The single entry point the component exposes for filling a StartTestDialog's dependencies.
 */
package app.test.ui;

/**
 * Implemented by the fragment component. DialogBaseFragment calls it once per StartTestDialog.
 */
public interface StartTestDialogInjector {
    void injectStartTestDialog(StartTestDialog startTestDialog);
}

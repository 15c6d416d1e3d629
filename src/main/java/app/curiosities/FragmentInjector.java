/*
 * The generated component is cast to this type, and inject runs once per fragment instance.
 */
package app.curiosities;

public interface FragmentInjector {
    void inject(CuriositiesFragment fragment);
}

/*
 * Declares one callback, onBackPressed, which returns a boolean to its caller.
 */
package app.base;

public interface OnBackPressedListener
{
    public boolean onBackPressed();
}

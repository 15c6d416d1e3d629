/*
 * Declares one callback, setTitle, which takes the title as a CharSequence.
 */
package app.base;

public interface TitleListener
{
    public void setTitle(CharSequence title);
}

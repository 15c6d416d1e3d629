/*
 * Fills the "{width}" and "{height}" placeholders in a URL with numbers. A null URL gives null.
 */
package app.progress;

public final class PlaceholderReplacer
{
    public static final PlaceholderReplacer instance = new PlaceholderReplacer();
    public static final String WIDTH_PLACEHOLDER = "{width}";
    public static final String HEIGHT_PLACEHOLDER = "{height}";
    public static final int WIDTH_PLACEHOLDER_LENGTH = "{width}".length();
    public static final int HEIGHT_PLACEHOLDER_LENGTH = "{height}".length();

    /**
     * Only the first occurrence of each placeholder is replaced, width first. For example,
     * "a/{width}x{height}" with 200 and 100 gives "a/200x100".
     */
    public final String replacePlaceholders(String url, int width, int height)
    {
        if (url == null)
            return null;

        StringBuilder sb = new StringBuilder();
        sb.append(url);

        int pos = sb.indexOf(WIDTH_PLACEHOLDER);
        if (pos != -1)
            sb.replace(pos, pos + WIDTH_PLACEHOLDER_LENGTH, String.valueOf(width));

        pos = sb.indexOf(HEIGHT_PLACEHOLDER);
        if (pos != -1)
            sb.replace(pos, pos + HEIGHT_PLACEHOLDER_LENGTH, String.valueOf(height));

        return sb.toString();
    }
}

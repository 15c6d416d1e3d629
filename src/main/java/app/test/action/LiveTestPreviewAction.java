/*
 * Wraps a LiveTestPreview; the constructor has no null check, so getPreview can return null.
 */
package app.test.action;

import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;

public final class LiveTestPreviewAction {
    public LiveTestPreview preview;

    public LiveTestPreviewAction(LiveTestPreview preview) {
        this.preview = preview;
    }

    public final LiveTestPreview getPreview() {
        return preview;
    }
}

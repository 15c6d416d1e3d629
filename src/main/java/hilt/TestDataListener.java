/*
 * Keeps a LiveTestBinding reference and exposes a callback method that receives a TestData result.
 */
package hilt;

import com.zalsavan.wielkietesty.data.TestData;

import app.ui.binding.LiveTestBinding;

public final class TestDataListener {

    public final LiveTestBinding binding;

    public TestDataListener(final LiveTestBinding binding) {
        this.binding = binding;
    }

    public final void onTestData(final TestData result) {
    }
}

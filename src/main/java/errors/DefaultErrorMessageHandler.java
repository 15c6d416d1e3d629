package errors;

import android.content.res.Resources;

import com.blackburst.WielkiTestTVP.R;

import retrofit2.Response;

/** Turns a failed call into the message shown to the user. */
public final class DefaultErrorMessageHandler {

    private final Resources resources;

    public DefaultErrorMessageHandler(Resources resources) {
        this.resources = resources;
    }

    public String getThrowableErrorMessage(Throwable throwable) {
        return resources.getString(R.string.error_networking_default_message);
    }

    public String getResponseErrorMessage(Response<?> response) {
        return resources.getString(R.string.error_networking_default_message);
    }
}

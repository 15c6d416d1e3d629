/*
 * Builds user-facing error text. Throwables always map to one default string. Responses yield the
 * server envelope's messege when one can be found, and fall back to the same default otherwise.
 */
package errors;

import android.content.res.Resources;
import android.text.TextUtils;

import com.blackburst.WielkiTestTVP.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zalsavan.wielkietesty.data.networking.response.ApiResponse;

import java.io.IOException;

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

    /** The server's own message from its envelope, in the body or the error body; else the default text. */
    public String getResponseErrorMessage(Response<?> response) {
        String message = null;
        // A 2xx body that is an ApiResponse is read directly. This is the path ApiCallback takes
        // when the envelope reports failure.
        if (response.body() instanceof ApiResponse) {
            message = ((ApiResponse<?>) response.body()).getMessege();
        } else if (response.errorBody() != null) {
            try {
                // string() consumes the error body, so it can be read only once. An empty body
                // gives a null envelope.
                ApiResponse<?> envelope = new Gson().fromJson(response.errorBody().string(), ApiResponse.class);
                message = envelope == null ? null : envelope.getMessege();
            } catch (IOException | JsonParseException e) {
                message = null;
            }
        }
        return TextUtils.isEmpty(message) ? resources.getString(R.string.error_networking_default_message) : message;
    }
}

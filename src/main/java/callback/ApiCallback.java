/*
 * Adapts a Retrofit callback to two abstract handlers: onSuccess receives the envelope's data, and
 * onError receives a message from DefaultErrorMessageHandler.
 */
package callback;

import com.zalsavan.wielkietesty.data.networking.response.ApiResponse;

import errors.DefaultErrorMessageHandler;

import resource.Resource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Splits an ApiResponse call into a success Resource with its data or an error Resource. */
public abstract class ApiCallback<T> implements Callback<ApiResponse<T>> {

    private final DefaultErrorMessageHandler errorMessageHandler;

    public ApiCallback(DefaultErrorMessageHandler errorMessageHandler) {
        this.errorMessageHandler = errorMessageHandler;
    }

    public abstract void onSuccess(Resource<T> resource);

    public abstract void onError(Resource<T> resource);

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        ApiResponse<T> body = response.body();
        // Success needs all three: an HTTP 2xx, a non-null body and the envelope's own
        // isSuccessfull flag. A 200 whose envelope reports failure still goes to onError.
        if (response.isSuccessful() && body != null && body.isSuccessfull()) {
            onSuccess(Resource.Companion.success(body.getData()));
        } else {
            onError(Resource.Companion.error(errorMessageHandler.getResponseErrorMessage(response)));
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        // Transport failures, such as having no connection, always end in onError, with the
        // message supplied by the handler.
        onError(Resource.Companion.error(errorMessageHandler.getThrowableErrorMessage(t)));
    }
}

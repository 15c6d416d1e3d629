/*
 * Forwards each Resource from one summary source into the view model's all-rounds mediator. Once
 * the source reports ERROR or SUCCESS it is detached first, since a finished load sends nothing
 * more. Unlike the sibling handlers, a null resource skips the status check but is still posted.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import resource.Resource;

public final class AllRoundsSummaryLoadHandler extends Lambda implements Function1 {

    public final TestViewModel viewModel;

    public final LiveData source;

    public AllRoundsSummaryLoadHandler(TestViewModel testViewModel, LiveData source) {
        super(1);

        this.viewModel = testViewModel;
        this.source = source;

    }

    public final void handleResult(Resource resource) {
        if (resource != null) {
            if (resource.getStatus() == Resource.Status.ERROR || resource.getStatus() == Resource.Status.SUCCESS) {
                TestViewModel.getAllRoundsSummaryLiveData(this.viewModel).removeSource(this.source);
            }
        }

        // This runs for every value, including LOADING and null, and postValue makes it valid from
        // any thread.
        TestViewModel.getAllRoundsSummaryLiveData(this.viewModel).postValue(resource);

    }

    @Override
    public Object invoke(Object resource) {
        handleResult((Resource) resource);
        return Unit.INSTANCE;
    }
}

/*
 * Feeds one round-summary load into the view model's round-summary mediator. Every non-null
 * Resource, including LOADING, is posted, and on ERROR or SUCCESS the source is removed first
 * because a finished load emits nothing more.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import resource.Resource;

public final class RoundSummaryLoadHandler extends Lambda implements Function1 {

    public final TestViewModel viewModel;

    public final LiveData dataSource;

    public RoundSummaryLoadHandler(TestViewModel testViewModel, LiveData dataSource) {
        super(1);

        this.viewModel = testViewModel;
        this.dataSource = dataSource;

    }

    public final void handleResult(Resource resource) {
        // A null value is ignored and leaves the source attached.
        if (resource != null) {
            if (resource.getStatus() == Resource.Status.ERROR || resource.getStatus() == Resource.Status.SUCCESS) {
                TestViewModel.getRoundSummaryMediator(this.viewModel).removeSource(this.dataSource);
            }
            TestViewModel.getRoundSummaryMediator(this.viewModel).postValue(resource);
        }

    }

    @Override
    public Object invoke(Object resource) {
        handleResult((Resource) resource);
        return Unit.INSTANCE;
    }
}

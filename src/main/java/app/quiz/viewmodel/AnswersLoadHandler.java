/*
 * Relays the answers load into a mediator: each non-null Resource from the source is posted to the
 * mediator, and the source is removed once its status is ERROR or SUCCESS, so a later reload can
 * attach a fresh source without the finished one still feeding values.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import resource.Resource;

public final class AnswersLoadHandler extends Lambda implements Function1 {

    public final MediatorLiveData answersLiveData;

    public final LiveData source;

    public AnswersLoadHandler(MediatorLiveData answersLiveData, LiveData source) {

        super(1);

        this.answersLiveData = answersLiveData;

        this.source = source;

    }

    public final void handleResult(Resource resource) {
        // Null values are dropped.
        if (resource != null) {
            if (resource.getStatus() == Resource.Status.ERROR || resource.getStatus() == Resource.Status.SUCCESS) {
                this.answersLiveData.removeSource(this.source);
            }
            this.answersLiveData.postValue(resource);
        }

    }

    @Override
    public Object invoke(Object resource) {
        handleResult((Resource) resource);
        return Unit.INSTANCE;
    }
}

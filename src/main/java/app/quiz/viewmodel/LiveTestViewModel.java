/*
 * Fetches live tests through LiveTestsRepository and relays every Resource it emits via a
 * MediatorLiveData, keeping the closest test once a final result arrives. loadClosestTest attaches
 * the repository LiveData as a source. Its observer forwards each update, and when loading ends it
 * stores the closest test and detaches the source. A MediatorLiveData observes its sources only
 * while it has an active observer, so nothing flows until getMediator is observed.
 */
package app.quiz.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.repository.LiveTestsRepository;

import com.zalsavan.wielkietesty.data.pojo.LiveTestInfo;
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

public final class LiveTestViewModel extends ViewModel {
   public final MediatorLiveData mediator;
   
   public LiveTestsRepository repository;
   
   public LiveTestPreview selectedTest;
   
   public LiveTestViewModel(LiveTestsRepository repository) {
      super();
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      this.mediator = new MediatorLiveData();
   }
   
   /**
    * Static accessors used by the observer in loadClosestTest.
    */
   public static final MediatorLiveData getMediatorOf(LiveTestViewModel viewModel) {
      return viewModel.mediator;
   }
   
   public static final void setSelectedTestOf(LiveTestViewModel viewModel, LiveTestPreview selectedTest) {
      viewModel.selectedTest = selectedTest;
   }
   
   public final LiveData getMediator() {
      return this.mediator;
   }
   
   public final LiveTestPreview getSelectedTest() {
      return this.selectedTest;
   }
   
   public final void loadClosestTest() {
      LiveData liveData = this.repository.loadLiveTests();
      this.mediator.addSource(liveData, new Observer() {
            
            public void handleResource(Resource resource) {
               Intrinsics.checkNotNullParameter(resource, "t");
               // postValue dispatches on a later main-thread turn, so selectedTest is already
               // updated when observers receive the final resource.
               LiveTestViewModel.getMediatorOf(LiveTestViewModel.this).postValue(resource);
               Resource.Status status = resource.getStatus();
               // SUCCESS falls through into ERROR, so both store the closest test if data came
               // back, then detach; any other status is only forwarded.
               switch (status) {
                  case SUCCESS:
                  case ERROR:
                     if (resource.getData() != null) {
                        LiveTestViewModel.setSelectedTestOf(LiveTestViewModel.this, ((LiveTestInfo)resource.getData()).getClosestTest());
                     }
   
                     // Stop listening once a final result has arrived
                     LiveTestViewModel.getMediatorOf(LiveTestViewModel.this).removeSource(liveData);
                  default:
               }
            }
            
            @Override
            public void onChanged(Object value) {
               this.handleResource((Resource)value);
            }
         });
   }
}

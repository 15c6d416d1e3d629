/*
 * Passes each socket connection state change into the view model's state LiveData; postValue makes
 * the call valid from any thread.
 */
package app.quiz.viewmodel;

import socket.SocketManager;

public final class ConnectionStateListener implements SocketManager.StateListener {

    public final TestViewModel viewModel;

    public ConnectionStateListener(TestViewModel testViewModel) {

        this.viewModel = testViewModel;

    }

    @Override
    public void onStateChanged(SocketManager.ConnectionState connectionState) {

        TestViewModel.getMutableStateLiveData(this.viewModel).postValue(connectionState);

    }
}

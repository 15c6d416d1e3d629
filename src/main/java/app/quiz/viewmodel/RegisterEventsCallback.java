/*
 * When the socket manager reports registration, asks the view model to bind its event listeners
 * and connect.
 */
package app.quiz.viewmodel;

import socket.SocketManager;

public final class RegisterEventsCallback implements SocketManager.RegisterCallback {

    public final TestViewModel viewModel;

    public RegisterEventsCallback(TestViewModel testViewModel) {

        this.viewModel = testViewModel;

    }

    @Override
    public void onRegistered() {

        TestViewModel.dispatchRegisterEvents(this.viewModel);

    }
}

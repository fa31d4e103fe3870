/*
 * Ties the view models of the login and main screens to one ViewModelProvider.Factory,
 * FactoryViewModel. Five abstract methods each take one view model and return it as a plain
 * ViewModel. Each is tagged with a ViewModelKey of its own class, so the entries can be told apart
 * by that class.
 */
package com.norvolin.taskassistant.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norvolin.taskassistant.data.FactoryViewModel;
import com.norvolin.taskassistant.di.key.ViewModelKey;
import com.norvolin.taskassistant.login.UserListViewModel;
import com.norvolin.taskassistant.main.DoneMeasurementViewModel;
import com.norvolin.taskassistant.main.MeasurementViewModel;
import com.norvolin.taskassistant.main.TaskViewModel;
import com.norvolin.taskassistant.main.WaitingTargetViewModel;

public abstract class ViewModelModule {

    /**
     * The FactoryViewModel passed in is what is supplied wherever a ViewModelProvider.Factory is
     * requested.
     */
    public abstract ViewModelProvider.Factory bindViewModelFactory(FactoryViewModel factoryViewModel);

    @ViewModelKey(UserListViewModel.class)
    public abstract ViewModel bindUserListViewModel(UserListViewModel userListViewModel);

    @ViewModelKey(TaskViewModel.class)
    public abstract ViewModel bindTaskViewModel(TaskViewModel taskViewModel);

    @ViewModelKey(DoneMeasurementViewModel.class)
    public abstract ViewModel bindDoneMeasurementViewModel(DoneMeasurementViewModel doneMeasurementViewModel);

    @ViewModelKey(MeasurementViewModel.class)
    public abstract ViewModel bindMeasurementViewModel(MeasurementViewModel measurementViewModel);

    @ViewModelKey(WaitingTargetViewModel.class)
    public abstract ViewModel bindWaitingTargetViewModel(WaitingTargetViewModel waitingTargetViewModel);


}

/*
 * A ViewModel whose one query, getUserByPin, passes the PIN unchanged to the injected
 * UserListRepository and returns that repository's status-wrapped LiveData. Loading and error
 * states therefore come from the repository, not from this class.
 */
package com.norvolin.taskassistant.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.norvolin.taskassistant.data.entities.HaccpMobileUser;
import com.norvolin.taskassistant.data.entities.StatusAwareData;

import javax.inject.Inject;

/**
 * Looks up the user of a PIN for the login screen.
 */
public class UserListViewModel extends ViewModel {

    private final UserListRepository userListRepository;

    @Inject
    public UserListViewModel(final UserListRepository userListRepository) {
        this.userListRepository = userListRepository;
    }

    public LiveData<StatusAwareData<HaccpMobileUser>> getUserByPin(int pin) {
        return userListRepository.getUserByPin(pin);
    }
}

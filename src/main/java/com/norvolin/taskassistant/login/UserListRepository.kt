package com.norvolin.taskassistant.login

import androidx.lifecycle.LiveData

import com.norvolin.taskassistant.data.entities.HaccpMobileUser
import com.norvolin.taskassistant.data.entities.StatusAwareData

/**
 * Users from the server, kept in the local database for offline logins.
 */
interface UserListRepository {

    /**
     * A null user in the data means no user has this PIN.
     */
    fun getUserByPin(pin: Int): LiveData<StatusAwareData<HaccpMobileUser?>>

    fun getUsers(): LiveData<StatusAwareData<List<HaccpMobileUser>>>
}

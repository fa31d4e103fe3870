/*
 * Fetches the mobile user list from the web service, stores it through the local DAO, and
 * publishes results in two LiveData fields wrapped in StatusAwareData. Each call enqueues an
 * asynchronous request. Its callbacks move DAO work onto the injected executor and publish with
 * postValue. getUsers publishes the whole list, and getUserByPin publishes one user looked up
 * locally after the refresh. Because the singleton reuses its LiveData fields, all callers of a
 * method share one stream, and a later request overwrites earlier values.
 */
package com.norvolin.taskassistant.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norvolin.taskassistant.data.db.UserDao
import com.norvolin.taskassistant.data.entities.HaccpMobileUser
import com.norvolin.taskassistant.data.entities.StatusAwareData
import com.norvolin.taskassistant.data.entities.StatusAwareData.Companion.STATUS_EMPTY
import com.norvolin.taskassistant.data.entities.StatusAwareData.Companion.STATUS_ERROR
import com.norvolin.taskassistant.data.network.HaccpWebService

import com.orhanobut.logger.Logger

import java.util.concurrent.Executor

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class UserListRepositoryImpl @Inject constructor(private val api: HaccpWebService,
                                                 private val dao: UserDao,
                                                 private val executor: Executor
) : UserListRepository {

    private val users = MutableLiveData<StatusAwareData<List<HaccpMobileUser>>>()

    private val pinUser = MutableLiveData<StatusAwareData<HaccpMobileUser?>>()

    /**
     * An explicit status code wins even when user is null. Otherwise null gives STATUS_EMPTY and a
     * user gives STATUS_OK. For example, HTTP 500 with a local match posts status 500 with that
     * user.
     */
    private fun postPinUser(user: HaccpMobileUser?,  integer: Int? = null) {
        when {
            integer != null -> {
                pinUser.postValue(StatusAwareData.error(integer, user))
            }
            user == null -> {
                pinUser.postValue(StatusAwareData.error(STATUS_EMPTY, null))
            }
            else -> {
                pinUser.postValue(StatusAwareData.success(user))
            }
        }
    }

    override fun getUserByPin(pin: Int): LiveData<StatusAwareData<HaccpMobileUser?>> {

        // The LiveData is returned before the request finishes, so observers get the value later.
        api.getMobileUsers().enqueue(object : Callback<List<HaccpMobileUser>> {

            override fun onResponse(call: Call<List<HaccpMobileUser>>, response: Response<List<HaccpMobileUser>>) {

                executor.execute {
                    //Store fetched users into local DB on success
                    if (response.code() == 200) {
                        // A 200 reply with a null body passes an empty list to replaceUsers before
                        // the PIN lookup.
                        dao.replaceUsers(response.body() ?: emptyList())
                        val pinUser = dao.getUserByPin(pin)
                        postPinUser(pinUser)

                    } else {
                        Logger.e("Failed fetch users from back end, HTTP status code:" + response.code())
                        val pinUser = dao.getUserByPin(pin)
                        // The HTTP code itself becomes the status, for example 404, rather than
                        // one of the companion constants.
                        postPinUser(pinUser, response.code())
                    }
                }
            }

            override fun onFailure(call: Call<List<HaccpMobileUser>>, t: Throwable) {
                executor.execute {
                    Logger.e("Failed fetch users from back end - using local DB data. Exception: " + t)
                    val pinUser = dao.getUserByPin(pin)
                    // With no status code passed, a local match is reported as STATUS_OK and a
                    // miss as STATUS_EMPTY. getUsers reports STATUS_ERROR in this case.
                    postPinUser(pinUser)
                }
            }
        })

        return pinUser
    }

    override fun getUsers(): LiveData<StatusAwareData<List<HaccpMobileUser>>> {

        api.getMobileUsers().enqueue(object : Callback<List<HaccpMobileUser>> {

            override fun onResponse(call: Call<List<HaccpMobileUser>>, response: Response<List<HaccpMobileUser>>) {

                executor.execute {
                    //Store fetched users into local DB on success
                    val users = response.body() ?: emptyList()
                    // On a non-200 reply the fetched body is ignored, and the stored users are
                    // posted with the HTTP code as their status.
                    if (response.code() == 200) {
                        Logger.d("Number of fetched users:" + users.size)
                        dao.replaceUsers(users)
                        this@UserListRepositoryImpl.users.postValue(
                                StatusAwareData.success(users))
                    } else {
                        Logger.e("Failed fetch users from back end. Get users from local DB.")
                        val dbUsers = dao.getAll()
                        this@UserListRepositoryImpl.users.postValue(
                                StatusAwareData.error(response.code(), dbUsers))
                    }
                }
            }

            override fun onFailure(call: Call<List<HaccpMobileUser>>, t: Throwable) {

                // The log runs on the callback thread, and only the DAO read moves to the
                // executor.
                Logger.e("Failed fetch users from back end. Get users from local DB.")

                executor.execute {
                    val dbUsers = dao.getAll()
                    // This refers to the field, because this callback declares no local users.
                    users.postValue(StatusAwareData.error(STATUS_ERROR, dbUsers))
                }
            }
        })

        return users
    }
}

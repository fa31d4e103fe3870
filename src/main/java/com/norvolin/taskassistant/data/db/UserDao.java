/*
 * Declares the user operations: read all users, look up one user by pin, and write a list.
 */
package com.norvolin.taskassistant.data.db;

import com.norvolin.taskassistant.data.entities.HaccpMobileUser;

import java.util.List;

public interface UserDao {

    List<HaccpMobileUser> getAll();

    HaccpMobileUser getUserByPin(int pin);

    void replaceUsers(List<HaccpMobileUser> users);
}

package com.norvolin.android.core.models;

/**
 * A user as the server lists it (BaseService.getUsers).
 */
public class User extends BaseModel {
}

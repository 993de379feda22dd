/*
 * Keeps one user for the whole process in an instance created eagerly at class load; getUser
 * returns null until setUser runs and again after clearUser.
 */
package com.zalrelio.api.manager;

import com.zalrelio.api.model.User;

/**
 * Holds the signed-in user of this process.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private User user;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void clearUser() {
        user = null;
    }
}

/*
 * A user's phone and token, each an empty string unless given.
 */
package com.zalrelio.api.model

class User(var phone: String = "", var token: String = "")

/*
 * Holds a picture's uri string and name, both fixed at construction.
 */
package com.zalrelio.zbthz.ui.main

class LocalPicBean(val uri: String, val name: String)

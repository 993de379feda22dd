/*
 * Mutable key, value and selected flag that SetAdapter shows as one row.
 */
package com.zalrelio.zbthz.entity

class KeyValueBean(var key: String, var value: String, var selected: Boolean)

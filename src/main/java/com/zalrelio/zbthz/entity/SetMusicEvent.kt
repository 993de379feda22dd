/*
 * Immutable event carrying whether music is switched on.
 */
package com.zalrelio.zbthz.entity

class SetMusicEvent(val isOpen: Boolean)

/*
 * Event whose only state is a mutable volumeChanged flag, false by default.
 */
package com.zalrelio.zbthz.entity

class TabChangeEvent {
    var volumeChanged = false
}

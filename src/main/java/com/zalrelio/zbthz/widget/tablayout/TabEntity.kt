/*
 * Plain holder of one tab's title, colours and icon resource ids.
 */
package com.zalrelio.zbthz.widget.tablayout

class TabEntity {
    var title: String = ""
    var selectedColor = 0
    var unselectedColor = 0
    var selectedIcon = 0
    var unselectedIcon = 0
}

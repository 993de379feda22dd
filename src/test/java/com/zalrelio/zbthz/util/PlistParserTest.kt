/*
 * Parses a hand-built plist to show which arrays become questions. A keyed array of five strings
 * gives one question: the trimmed key is the content, the first four strings are the options, and
 * the fifth is the tip. An unkeyed array or a four-string array gives none.
 */
package com.zalrelio.zbthz.util

import com.zalrelio.zbthz.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlistParserTest {
    @Before
    fun setUp() = TestSupport.freshProcess()

    private fun array(vararg s: String) = s.joinToString("", "<array>", "</array>") { "<string>$it</string>" }

    @Test
    fun onlyKeyedArraysOfFiveOrMoreMakeQuestionsAndKeepTheMarkerSpace() {
        val plist = "<plist><dict>" + array("x1", "x2", "x3", "x4", "x5") +
            "<key>Short</key>" + array("a", "b", "c", "d") +
            "<key> Q </key>" + array("right ", "w1", "w2", "w3", "tip") + "</dict></plist>"
        val qs = PlistParser.parseProblems(plist.byteInputStream())
        assertEquals(1, qs.size)
        assertEquals("Q", qs[0].content)
        assertEquals("tip", qs[0].tip)
        // "right " keeps its trailing space, which PlayStartActivityTest uses to find the correct
        // row.
        assertEquals(listOf("right ", "w1", "w2", "w3"), qs[0].options)
    }
}

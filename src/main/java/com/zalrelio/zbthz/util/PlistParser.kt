/*
 * Reads a plist of questions with an XML pull parser, where each key element names a question and
 * the strings of the array after it hold its options followed by the correct answer. Strings
 * gather in one shared list that an opening array clears, and a closing array turns the pending
 * key and strings into a Question.
 */
package com.zalrelio.zbthz.util

import com.zalrelio.zbthz.ui.entity.Question
import java.io.IOException
import java.io.InputStream
import kotlin.Throws
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

object PlistParser {
    /**
     * 解析 Plist 格式的题目文件
     * @param inputStream Plist 文件的输入流
     * @return 解析出的题目列表
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseProblems(inputStream: InputStream): MutableList<Question> {
        val problems = mutableListOf<Question>()
        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true
        val parser = factory.newPullParser()
        parser.setInput(inputStream, "UTF-8")

        var eventType = parser.eventType
        var currentKey: String? = null
        val currentStrings = mutableListOf<String>()

        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    // nextText reads the element's text and leaves the parser on its end tag, so
                    // the next() at the bottom of the loop moves past it.
                    when (parser.name) {
                        "key" -> currentKey = parser.nextText().trim()
                        "string" -> currentStrings.add(parser.nextText())
                        "array" -> currentStrings.clear()
                    }
                }

                XmlPullParser.END_TAG -> {
                    if (parser.name == "array" && currentKey != null) {
                        // With strings a, b, c, d, e, the last one, e, becomes the answer and a to
                        // d become the options, while an array with fewer than five is dropped,
                        // though its key is still cleared.
                        if (currentStrings.size >= 5) { // 确保有足够的元素：至少4个选项+1个答案
                            val answer = currentStrings.removeAt(currentStrings.size - 1)
                            val problem = Question(
                                questionText = currentKey,
                                correctAnswer = answer
                            )
                            // If the question's options list is null, no options are stored.
                            problem.options?.addAll(currentStrings)
                            currentStrings.clear()
                            problems.add(problem)
                        }
                        currentKey = null
                    }
                }
            }
            eventType = parser.next()
        }

        return problems
    }
}

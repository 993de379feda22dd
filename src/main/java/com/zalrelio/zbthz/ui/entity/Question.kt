package com.zalrelio.zbthz.ui.entity

/**
 * A quiz question: its text, its options (the correct one ends in a space) and the answer text
 * that the hint shows.
 */
class Question(questionText: String, correctAnswer: String) {
    val content = questionText
    val tip = correctAnswer
    val options = mutableListOf<String>()
}

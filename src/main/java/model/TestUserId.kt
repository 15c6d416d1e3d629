package model

/** The user id the quiz server gave for one test, with the time it was saved (ms). */
data class TestUserId(val userId: String, val timestamp: Long)

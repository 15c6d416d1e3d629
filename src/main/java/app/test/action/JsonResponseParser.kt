/*
 * Turns event argument arrays into typed actions by reading the first element as an org.json
 * JSONObject and decoding it with the shared Gson instance. Most methods turn the whole object, or
 * one nested object, back into JSON text and decode that into the matching data class. Each method
 * then logs the result through AppLogger and wraps it in an action or event. The saved-answer
 * response is returned bare. Every method returns null when the array is empty, the first element
 * is not a JSONObject, or parsing throws; exceptions are printed and swallowed, so callers get
 * null instead of an error.
 */
package app.test.action

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalsavan.wielkietesty.data.pojo.ConnectionTestResponse
import com.zalsavan.wielkietesty.data.pojo.CorrectAnswer
import com.zalsavan.wielkietesty.data.pojo.LiveTestPreview
import com.zalsavan.wielkietesty.data.pojo.QuizRound
import com.zalsavan.wielkietesty.data.pojo.RoundSummary
import com.zalsavan.wielkietesty.data.pojo.TestSummary
import com.zalsavan.wielkietesty.data.pojo.UserAnswerSavedResponse
import com.zalsavan.wielkietesty.data.pojo.UserJoinResult
import logging.AppLogger
import org.json.JSONObject

/**
 * Holds no state besides the injected Gson, so field naming and type rules come from however the
 * caller configured it.
 */
class JsonResponseParser(
    val gson: Gson
) : TestActionFactory {

    /**
     * Decodes a UserJoinResult from the nested "data" object, not the top level; a missing or
     * non-object "data" makes getJSONObject throw JSONException, which the catch turns into a null
     * return.
     */
    override fun createUserJoinEvent(args: Array<Any?>): UserJoinEvent? {
        try {
            // The `as?` cast yields null for a non-JSONObject element, so the let block is skipped
            // and control falls through to return null.
            if (args.isNotEmpty()) {
                (args[0] as? JSONObject)?.let { jsonObject: JSONObject ->
                    jsonObject.getJSONObject("data").let {
                        // The anonymous TypeToken subclass carries the full type; for a class used
                        // without type arguments, as here, it decodes the same as passing the
                        // class directly.
                        val data: UserJoinResult =
                            gson.fromJson(
                                it.toString(),
                                object : TypeToken<UserJoinResult>() {}.type
                            )
                        AppLogger.log("User join : \n$data")
                        return UserJoinEvent(data)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reads the nested "test" object; when it is absent, getJSONObject throws, and the catch logs
     * "Test object missing" before returning null.
     */
    override fun createLivePreviewAction(args: Array<Any?>): LiveTestPreviewAction? {
        try {
            if (args.isNotEmpty()) {
                (args[0] as? JSONObject)?.let { jsonObject: JSONObject ->
                    val test = jsonObject.getJSONObject("test")
                    val data: LiveTestPreview =
                        gson.fromJson(test?.toString(), LiveTestPreview::class.java)
                    AppLogger.log("test args:\n$data")
                    return LiveTestPreviewAction(data)
                }
            }

        } catch (e: Exception) {
            AppLogger.log("Test object missing")
            e.printStackTrace()
        }
        return null
    }

    override fun createConnectionTestAction(args: Array<Any?>): ConnectionTestAction? {
        try {
            // The whole object is read with no wrapper key, unlike createUserJoinEvent.
            if (args.isNotEmpty()) {
                (args[0] as? JSONObject)?.let { jsonObject: JSONObject ->
                    val data: ConnectionTestResponse =
                        gson.fromJson(
                            jsonObject.toString(),
                            object : TypeToken<ConnectionTestResponse>() {}.type
                        )
                    AppLogger.log("connection test : \n$data")
                    return ConnectionTestAction(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Decodes the whole payload as a QuizRound; the `!!` turns a null Gson result into a
     * NullPointerException, which the catch also converts into a null return.
     */
    override fun createQuestionShowEvent(args: Array<Any?>): QuestionShowEvent? {
        try {
            if (args.isNotEmpty()) {
                (args[0] as? JSONObject)?.let { jsonObject: JSONObject ->
                    val data: QuizRound? =
                        gson.fromJson(jsonObject.toString(), QuizRound::class.java)
                    AppLogger.log("QUESTION SHOW DESERIALIZED: \n$data")
                    return QuestionShowEvent(data!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Extracts only the question's "_id" string, without Gson; e.g. {"question":{"_id":"q1"}}
     * yields QuestionAnswerAction("q1"), while a missing "question" or "_id" throws JSONException
     * and yields null.
     */
    override fun createQuestionAnswerAction(args: Array<Any?>): QuestionAnswerAction? {
        try {
            if (args.isNotEmpty()) {
                (args[0] as? JSONObject)?.let { jsonObject: JSONObject ->
                    val id = jsonObject.getJSONObject("question").getString("_id")
                    AppLogger.log("HIDE QUESTION DESERIALIZED: id - $id")
                    return QuestionAnswerAction(id)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Decodes the same payload type as createQuestionShowEvent but wraps it in a QuizRoundAction.
     */
    override fun createQuizRoundAction(args: Array<Any?>): QuizRoundAction? {
        try {
            if (args.isNotEmpty()) {
                (args[0] as? JSONObject)?.let { jsonObject: JSONObject ->
                    val data: QuizRound =
                        gson.fromJson(jsonObject.toString(), QuizRound::class.java)
                    AppLogger.log("ANSWER SHOW DESERIALIZED: \n$data")
                    return QuizRoundAction(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun createRoundSummaryAction(args: Array<Any?>): RoundSummaryAction? {
        try {
            if (args.isNotEmpty()) {
                (args[0] as? JSONObject)?.let { jsonObject: JSONObject ->
                    val data: RoundSummary =
                        gson.fromJson(jsonObject.toString(), RoundSummary::class.java)
                    AppLogger.log("ROUND SUMMARY DESERIALIZED: \n$data")
                    return RoundSummaryAction(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun createTestSummaryAction(args: Array<Any?>): TestSummaryAction? {
        try {
            if (args.isNotEmpty()) {
                (args[0] as? JSONObject)?.let { jsonObject: JSONObject ->
                    val data: TestSummary =
                        gson.fromJson(
                            jsonObject.toString(),
                            object : TypeToken<TestSummary>() {}.type
                        )
                    AppLogger.log("ALL ROUNDS SUMMARY DESERIALIZED: \n$data")
                    return TestSummaryAction(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun createCorrectAnswerAction(args: Array<Any?>): CorrectAnswerAction? {
        try {
            if (args.isNotEmpty()) {
                (args[0] as? JSONObject)?.let { jsonObject: JSONObject ->
                    val data: CorrectAnswer =
                        gson.fromJson(jsonObject.toString(), CorrectAnswer::class.java)
                    AppLogger.log("correct answer args:\n$data")
                    return CorrectAnswerAction(data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unlike the other methods, hands back the decoded response itself rather than an action
     * wrapping it.
     */
    override fun createUserAnswerSavedResponse(args: Array<Any?>): UserAnswerSavedResponse? {
        try {
            if (args.isNotEmpty()) {
                (args[0] as? JSONObject)?.let { jsonObject: JSONObject ->
                    val data: UserAnswerSavedResponse =
                        gson.fromJson(
                            jsonObject.toString(),
                            object : TypeToken<UserAnswerSavedResponse>() {}.type
                        )
                    AppLogger.log("User answer saved  : \n$data")
                    return data
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}

package app.test.action

import com.zalsavan.wielkietesty.data.pojo.ConnectionTestResponse
import com.zalsavan.wielkietesty.data.pojo.UserAnswerSavedResponse

/**
 * One-shot events of the live test, posted by TestViewModel through its SingleLiveEvent
 * (getEventLiveData) and shown once by the game screen.
 */
sealed class TestEvent {
    /** The server's check_connection message. */
    data class ConnectionTestEvent(val value: ConnectionTestResponse) : TestEvent()

    /** The server's answer to user_question_answer. */
    data class UserAnswerSavedEvent(val value: UserAnswerSavedResponse) : TestEvent()
}

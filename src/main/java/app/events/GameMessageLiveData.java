package app.events;

import androidx.lifecycle.MutableLiveData;

import com.zalsavan.wielkietesty.data.pojo.Message;

/**
 * The one channel from push messages to the game screen: the messaging service posts each message
 * shown while the app is in front, the live game observes it.
 */
public final class GameMessageLiveData extends MutableLiveData<Message> {
}

/*
 * Parses a handshake JSON object into public fields: a session id, an array of upgrade names and
 * two long ping values. The string constructor builds a JSONObject and hands it to the object
 * constructor.
 */
package app.handshake;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandshakeData {
   public String sid;
   public String[] upgrades;
   public long pingInterval;
   public long pingTimeout;

   public HandshakeData(String json) throws JSONException {
      this(new JSONObject(json));
   }

   public HandshakeData(JSONObject object) throws JSONException {
      // A missing key or a wrong type throws JSONException, so no instance is returned.
      JSONArray upgradesJson = object.getJSONArray("upgrades");
      int length = upgradesJson.length();
      String[] upgradeNames = new String[length];

      for(int i = 0; i < length; ++i) {
         upgradeNames[i] = upgradesJson.getString(i);
      }

      this.sid = object.getString("sid");
      this.upgrades = upgradeNames;
      this.pingInterval = object.getLong("pingInterval");
      this.pingTimeout = object.getLong("pingTimeout");
   }
}

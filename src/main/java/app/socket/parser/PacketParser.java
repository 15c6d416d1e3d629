/*
 * Splits binary payloads out of a packet's JSON data and later puts them back. deconstructPacket
 * walks the data with extractBinaries, replacing each byte[] with a placeholder object that
 * carries its index and collecting the bytes in walk order. reconstructPacket walks the data with
 * fillBinaries and swaps each placeholder for the buffer at that index. A JSONException during
 * either walk is logged, and that walk returns null.
 */
package app.socket.parser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PacketParser
{
    public static final Logger LOG = Logger.getLogger(PacketParser.class.getName());

    /**
     * Holds the result of deconstructPacket: the packet with placeholders in its data, and the
     * buffers, each indexed by the num of its placeholder.
     */
    public static class DeconstructedPacket
    {
        public Packet packet;
        public byte[][] attachments;
    }

    public static Packet reconstructPacket(Packet packet, byte[][] buffers)
    {
        packet.data = fillBinaries(packet.data, buffers);
        // attachmentCount becomes -1 here. deconstructPacket instead sets it to the number of
        // buffers.
        packet.attachmentCount = -1;
        return packet;
    }

    public static Object fillBinaries(Object data, byte[][] buffers)
    {
        // Arrays and objects are changed in place and the same instance is returned.
        // extractBinaries differs: it builds new containers.
        if (data instanceof JSONArray)
        {
            JSONArray _data = (JSONArray) data;
            int len = _data.length();

            for (int i = 0, l = len; i < l; i++)
            {
                try
                {
                    _data.put(i, fillBinaries(_data.get(i), buffers));
                }
                catch (JSONException e)
                {
                    LOG.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }
            return _data;
        }
        else if (data instanceof JSONObject)
        {
            JSONObject _data = (JSONObject) data;

            if (_data.optBoolean("_placeholder"))
            {
                int num = _data.optInt("num", -1);
                // If num is missing (read as -1) or lies outside 0 to buffers.length - 1, the
                // placeholder is replaced with null.
                return num >= 0 && num < buffers.length ? buffers[num] : null;
            }

            Iterator<String> keys = _data.keys();
            while (keys.hasNext())
            {
                String key = keys.next();
                try
                {
                    _data.put(key, fillBinaries(_data.get(key), buffers));
                }
                catch (JSONException e)
                {
                    LOG.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }
        }
        // Non-JSON values come back unchanged. A JSONObject that is not a placeholder also comes
        // back as the same instance once its entries are filled.
        return data;
    }

    public static DeconstructedPacket deconstructPacket(Packet packet)
    {
        List<byte[]> buffers = new ArrayList();

        packet.data = extractBinaries(packet.data, buffers);
        // For example, data {"a": bytesA} becomes {"a": {"_placeholder": true, "num": 0}}, with
        // attachments [bytesA] and an attachmentCount of 1.
        packet.attachmentCount = buffers.size();

        DeconstructedPacket result = new DeconstructedPacket();
        result.packet = packet;
        result.attachments = buffers.toArray(new byte[buffers.size()][]);
        return result;
    }

    /**
     * Returns null for null and a placeholder for a byte[]. JSON arrays and objects come back as
     * new copies, and any other value is returned as it is.
     */
    public static Object extractBinaries(Object data, List<byte[]> binaries)
    {
        if (data == null)
            return null;
        else if (data instanceof byte[])
        {
            JSONObject placeholder = new JSONObject();
            try
            {
                placeholder.put("_placeholder", true);
                // num is the list size before the bytes are added, so it equals the index the
                // bytes receive: the first binary gets 0, the second gets 1.
                placeholder.put("num", binaries.size());
            }
            catch (JSONException e)
            {
                LOG.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                return null;
            }
            binaries.add((byte[]) data);
            return placeholder;
        }
        else if (data instanceof JSONArray)
        {
            JSONArray _data = (JSONArray) data;
            // New containers are filled, so the passed-in arrays and objects are left without
            // placeholders.
            JSONArray newData = new JSONArray();
            int len = _data.length();

            for (int i = 0, l = len; i < l; i++)
            {
                try
                {
                    newData.put(i, extractBinaries(_data.get(i), binaries));
                }
                catch (JSONException e)
                {
                    LOG.log(Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }

            return newData;
        }
        else if (data instanceof JSONObject)
        {
            JSONObject _data = (JSONObject) data;
            JSONObject newData = new JSONObject();

            Iterator<String> keys = _data.keys();
            while (keys.hasNext())
            {
                String key = keys.next();
                try
                {
                    newData.put(key, extractBinaries(_data.get(key), binaries));
                }
                catch (JSONException e)
                {
                    LOG.log(Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }

            return newData;
        }
        else
            return data;
    }
}

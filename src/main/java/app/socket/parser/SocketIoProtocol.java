/*
 * Names the seven packet types by index, from CONNECT at 0 to BINARY_ACK at 6. It also declares
 * callbacks for an engine's open, text and binary events, and for handling a packet together with
 * an acknowledgement.
 */
package app.socket.parser;

public interface SocketIoProtocol
{
    String[] PACKET_TYPES = 
    { 
        "CONNECT", 
        "DISCONNECT", 
        "EVENT", 
        "ACK", 
        "ERROR", 
        "BINARY_EVENT", 
        "BINARY_ACK" 
    };

    public static interface EngineListener 
    {
        void onOpen();
        void onMessage(String message);
        void onBinary(byte[] data);
        
        void setPacketCallback(PacketCallback callback);
        
        public static interface PacketCallback 
        {
            void onPacket(Packet packet);
        }
    }

    public static interface PacketHandler
    {
        void handlePacket(Packet packet, Ack ack);
        
        public static interface Ack
        {
            void call(Object[] args);
        }
    }
}

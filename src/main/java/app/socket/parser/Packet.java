/*
 * Holds one socket packet: its type, optional data, namespace, query, id and attachment count.
 */
package app.socket.parser;

public class Packet
{
    /**
     * The id defaults to -1.
     */
    public int id = -1;
    public String namespace;
    public String query;
    public Object data;
    public int type;
    public int attachmentCount;

    public Packet(int type)
    {
        this.type = type;
    }

    public Packet(int type, Object data)
    {
        this.type = type;
        this.data = data;
    }
}

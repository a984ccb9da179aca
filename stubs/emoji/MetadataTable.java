// Stand-in for the emoji2 library's FlatBuffers metadata list table.
package emoji;

import java.nio.ByteBuffer;

public class MetadataTable {
    public int position;
    public ByteBuffer buffer;

    // The table's root lies at position in buffer.
    public void init(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }
}

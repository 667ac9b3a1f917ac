// Stand-in for Minecraft 1.20.1's NbtIo, not the real class: reads the gzip-compressed NBT of
// structure files. Types other than int, string, list and compound are kept as plain values.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class NbtIo {
    /**
     * Stands in for the game's other numeric and array tag classes; CompoundTag's int getter here
     * reads only IntTag, where the game's reads any numeric tag.
     */
    private record Other(byte m_7060_, Object value) implements Tag {
        @Override public Tag m_6426_() { return this; }
    }

    /** readCompressed */
    public static CompoundTag m_128939_(InputStream stream) throws IOException {
        DataInputStream input = new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream)));
        if (input.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        input.readUTF();
        return (CompoundTag) read(input, (byte) 10);
    }

    private static Tag read(DataInput input, byte type) throws IOException {
        switch (type) {
            case 3: return new IntTag(input.readInt());
            case 8: return new StringTag(input.readUTF());
            case 9: {
                byte elementType = input.readByte();
                int size = input.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) list.add(read(input, elementType));
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                for (byte child = input.readByte(); child != 0; child = input.readByte()) {
                    String name = input.readUTF();
                    compound.m_128365_(name, read(input, child));
                }
                return compound;
            }
            case 1: return new Other(type, input.readByte());
            case 2: return new Other(type, input.readShort());
            case 4: return new Other(type, input.readLong());
            case 5: return new Other(type, input.readFloat());
            case 6: return new Other(type, input.readDouble());
            // Arrays are kept as raw bytes, count times width, not as the game's int or long
            // values.
            case 7: return new Other(type, readArray(input, 1));
            case 11: return new Other(type, readArray(input, 4));
            case 12: return new Other(type, readArray(input, 8));
            default: throw new IOException("Invalid tag id: " + type);
        }
    }

    private static byte[] readArray(DataInput input, int width) throws IOException {
        byte[] bytes = new byte[input.readInt() * width];
        input.readFully(bytes);
        return bytes;
    }
}

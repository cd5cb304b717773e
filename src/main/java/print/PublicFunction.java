/*
 * Holds a byte-array helper that joins a prefix of one array with a slice of another into a new
 * array.
 */
package print;

import java.util.ArrayList;

public class PublicFunction {

    public PublicFunction() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * The result has length src_offset + dst_length: first src_offset bytes of src, then
     * dst_length bytes of dst starting at dst_offset. For example, src {1,2,3}, src_offset 3, dst
     * {4,5,6,7}, dst_offset 1, dst_length 2 gives {1,2,3,5,6}. A null src leaves the first
     * src_offset bytes zero.
     */
    public byte[] ArrayCopy(byte[] src, int src_offset, byte[] dst, int dst_offset, int dst_length)
    {

        byte[] temp_array = new byte[src_offset + dst_length];

        if (src != null)
        {
            System.arraycopy(src, 0, temp_array, 0, src_offset);
        }

        System.arraycopy( dst, dst_offset, temp_array, src_offset, dst_length);

        return temp_array;

    }
}

/*
 * Pairs a name with a byte array; only code in this package can construct one, and the array is
 * returned exactly as stored.
 */
package com.selsadex.common.core.io;

public class NamedBytes {

    private final String name;
    private final byte[] bytes;

    NamedBytes(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }


    public String getName() {
        return name;
    }


    public byte[] getBytes() {
        return bytes;
    }

}

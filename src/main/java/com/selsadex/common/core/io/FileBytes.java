package com.selsadex.common.core.io;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileBytes {

    /**
     * The whole file, named by its file name (without the directory). Returns null when the file
     * cannot be read.
     */
    public static NamedBytes readFile(String path) {
        File file = new File(path);
        try {
            byte[] bytes = new byte[(int) file.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                in.readFully(bytes);
            } finally {
                in.close();
            }
            return new NamedBytes(file.getName(), bytes);
        } catch (IOException e) {
            return null;
        }
    }
}

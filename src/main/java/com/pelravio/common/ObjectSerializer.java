/*
 * Converts a Serializable object into a string made only of the letters a to p, and back again.
 * Standard Java serialization produces the bytes, and encodeBytes turns each byte into two
 * letters. deserialize reverses serialize while the stored class can still be loaded and read.
 */
package com.pelravio.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {
    /**
     * Serializes the given object to an encoded string; null gives an empty string.
     */
    public static String serialize(
            Serializable object) throws IOException {
        if (object == null) {
            return "";
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                byteArrayOutputStream);
        objectOutputStream.writeObject(object);
        // Closing before toByteArray flushes the object stream's buffered data into the byte
        // buffer, so the full serialized form is read.
        objectOutputStream.close();

        return encodeBytes(byteArrayOutputStream.toByteArray());
    }

    /**
     * Deserializes an object from a string made by serialize; null or empty gives null.
     */
    public static Object deserialize(String objectStr)
            throws IOException, ClassNotFoundException {
        if (objectStr == null || objectStr.length() == 0) {
            return null;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                decodeBytes(objectStr));
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        return objectInputStream.readObject();
    }

    // Each byte becomes two letters 'a'..'p', high nibble first.
    public static String encodeBytes(byte[] bytes) {
        StringBuffer encodedBytes = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            // The mask removes the sign extension of negative bytes: 0xFF is -1, and shifting it
            // still gives -1. Masking turns that into 15, or 'p', so 0xFF encodes as "pp".
            encodedBytes.append((char) (((bytes[i] >> 4) & 0xF) + ('a')));
            encodedBytes.append((char) (((bytes[i]) & 0xF) + ('a')));
        }

        return encodedBytes.toString();
    }

    public static byte[] decodeBytes(String str) {
        // Expects an even length; with an odd length, the last pass reads past the end and throws
        // StringIndexOutOfBoundsException.
        byte[] bytes = new byte[str.length() / 2];

        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            bytes[i / 2] = (byte) ((c - 'a') << 4);

            c = str.charAt(i + 1);
            // Adding the low nibble relies on byte wraparound: for "pp", the high part is
            // (byte)0xF0, which is -16. Adding 15 gives -1, which is 0xFF again.
            bytes[i / 2] += (c - 'a');
        }

        return bytes;
    }
}

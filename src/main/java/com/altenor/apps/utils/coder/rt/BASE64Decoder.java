package com.altenor.apps.utils.coder.rt;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Decodes standard Base64 (A-Z a-z 0-9 + /, "=" padding) one atom at a time.
 */
public class BASE64Decoder {
    private static final String ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * Reads one atom of rem characters (2 to 4; line breaks before it are skipped) and writes the
     * 1 to 3 bytes it stands for. Throws CEStreamExhausted when the input has ended before the
     * atom, CEFormatException when it ends inside the atom or a character is not Base64.
     */
    public void decodeAtom(PushbackInputStream in, OutputStream out, int rem) throws IOException {
        if (rem < 2) {
            throw new CEFormatException();
        }
        int c;
        do {
            c = in.read();
            if (c == -1) {
                throw new CEStreamExhausted();
            }
        } while (c == '\n' || c == '\r');
        in.unread(c);

        int[] values = new int[4];
        int count = 0;
        for (int i = 0; i < rem; i++) {
            c = in.read();
            if (c == -1) {
                throw new CEFormatException();
            }
            if (c == '=') {
                continue;
            }
            int value = ALPHABET.indexOf(c);
            if (value < 0) {
                throw new CEFormatException();
            }
            values[count++] = value;
        }

        // count characters of 6 bits each give count - 1 whole bytes
        if (count >= 2) {
            out.write((values[0] << 2) | (values[1] >> 4));
        }
        if (count >= 3) {
            out.write(((values[1] & 0x0f) << 4) | (values[2] >> 2));
        }
        if (count == 4) {
            out.write(((values[2] & 0x03) << 6) | values[3]);
        }
    }
}

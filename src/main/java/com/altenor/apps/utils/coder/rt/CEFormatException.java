/*
 * Signals Base64 input whose last group has too few bytes to decode.
 */
package com.altenor.apps.utils.coder.rt;

import java.io.IOException;

public class CEFormatException extends IOException {

    public CEFormatException () {
        super ("BASE64Decoder: Not enough bytes for an atom.");
    }
}

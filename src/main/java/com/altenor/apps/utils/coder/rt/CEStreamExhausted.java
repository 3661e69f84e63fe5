package com.altenor.apps.utils.coder.rt;

import java.io.IOException;

/**
 * Thrown by the decoder when the input ends before an atom starts, which is how the end of the
 * data is seen.
 */
public class CEStreamExhausted extends IOException {
}

/*
 * Task whose doWork decodes a string from a slice of the static decodeTable and appends the
 * request's timestamp, or -1 when the request is null. It then delivers the request together with
 * that text to the callback. Decoding runs under DecodeState.lock because its loop index is a
 * static field shared by all callers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringDecodeTask extends SafeRunnable
{
    public static final char[] decodeTable = {};

    public final ResponseData2 request;
    public final ResponseCallback2 callback;
    
    public StringDecodeTask(final ResponseCallback2 callback, final ResponseData2 request) {
        super();
        this.request = request;
        this.callback = callback;
    }
    
    @Override
    public final void doWork() throws Exception {
        final int n = (request == null) ? -1 : request.getInfo().getTimestamp();
        final StringBuilder sb = new StringBuilder();
        final int[] array = {};
        final byte[] flags = "".getBytes("ISO-8859-1");
        final String decoded;
        synchronized (DecodeState.lock) {
			// The four ints are read as start index, length, a subtraction flag and value, and a
			// rotation count, in that order.
			final int n3 = array[0];
			final int n4 = array[1];
			final int n5 = array[2];
			final int n6 = array[3];

			char[] array4 = new char[n4];
			System.arraycopy(StringDecodeTask.decodeTable, n3, array4, 0, n4);
			// Each flag marks whether the doubled character gets an extra bit
			if (flags != null) {
				final char[] array3 = new char[n4];
				char c = '\0';
				for (DecodeState.index = 0; DecodeState.index < n4; ++DecodeState.index) {
					if (flags[DecodeState.index] == 1) {
						// Each output char is twice the input char, plus one when flagged, minus
						// the previous output char; for example, input 5, flagged, after output 3
						// gives 10 + 1 - 3 = 8.
						array3[DecodeState.index] = (char) ((array4[DecodeState.index] << 1) + 1 - c);
					} else {
						array3[DecodeState.index] = (char) ((array4[DecodeState.index] << 1) - c);
					}
					c = array3[DecodeState.index];
				}
				array4 = array3;
			}
			// The first n6 chars move to the end; for example, abcde with n6 = 2 becomes cdeab.
			if (n6 > 0) {
				final char[] array5 = new char[n4];
				System.arraycopy(array4, 0, array5, 0, n4);
				System.arraycopy(array5, 0, array4, n4 - n6, n6);
				System.arraycopy(array5, n6, array4, 0, n4 - n6);
			}
			// Reverses the chars, so the last char of the rotated array comes first.
			final char[] array6 = new char[n4];
			for (DecodeState.index = 0; DecodeState.index < n4; ++DecodeState.index) {
				array6[DecodeState.index] = array4[n4 - DecodeState.index - 1];
			}
			if (n5 > 0) {
				for (DecodeState.index = 0; DecodeState.index < n4; ++DecodeState.index) {
					// Applied only when the third int is positive, and it lowers every char by
					// that same value.
					array6[DecodeState.index] -= array[2];
				}
			}
			decoded = new String(array6);
		}
        // The timestamp follows the decoded text with no separator; for example, text x and
        // timestamp 12 give x12.
        callback.deliver(request, sb.append(decoded.intern()).append(n).toString());
    }
}

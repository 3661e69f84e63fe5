// Stand-in for the NewPipe extractor's ExtractionException (not served by the registry): a page
// that is missing, answers with an error or cannot be read.
package org.schabi.newpipe.extractor.exceptions;

public class ExtractionException extends Exception {
    public ExtractionException(String message) {
        super(message);
    }

    public ExtractionException(String message, Throwable cause) {
        super(message, cause);
    }
}

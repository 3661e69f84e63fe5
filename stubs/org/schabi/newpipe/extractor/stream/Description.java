// Stand-in for the NewPipe extractor's stream Description (not served by the registry): a text,
// such as a comment's, by its content.
package org.schabi.newpipe.extractor.stream;

public class Description {
    private final String content;

    public Description(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}

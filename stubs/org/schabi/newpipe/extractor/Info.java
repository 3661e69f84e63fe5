// Stand-in for the NewPipe extractor's Info (not served by the registry): the id and name every
// extracted page (stream, playlist, channel, comments, search) carries.
package org.schabi.newpipe.extractor;

public abstract class Info {
    private final String id;
    private final String name;

    protected Info(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

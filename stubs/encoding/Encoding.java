// Stand-in for Firebase datatransport's Encoding: the name of an event payload's encoding.
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}

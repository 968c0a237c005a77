// Stand-in for the ads SDK's media segment (obfuscated segments.Segment): its offset in the stream.
package segments;

public class Segment {
    public int offset;
}

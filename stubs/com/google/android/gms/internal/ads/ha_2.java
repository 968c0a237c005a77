// Stand-in for the ads SDK's scored text (obfuscated internal.ads.ha_2): ordered by likes (c), then score (a).
package com.google.android.gms.internal.ads;

public final class ha_2 implements Comparable<ha_2> {
    public final int c;
    public final long a;
    public final String text;

    public ha_2(int likes, long score, String text) {
        this.c = likes;
        this.a = score;
        this.text = text;
    }

    @Override
    public int compareTo(ha_2 other) {
        return c != other.c ? Integer.compare(c, other.c) : Long.compare(a, other.a);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ha_2 && ((ha_2) o).c == c && ((ha_2) o).a == a && ((ha_2) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return (c * 31 + Long.hashCode(a)) * 31 + text.hashCode();
    }
}

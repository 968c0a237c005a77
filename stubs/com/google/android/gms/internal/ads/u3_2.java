// Stand-in for the ads SDK's Ogg/FLAC seeker interface (obfuscated internal.ads.u3_2): the seek map
// once the stream is read, a seek target, and one read step that reports a pending position.
package com.google.android.gms.internal.ads;

public interface u3_2 {
    p0_2 e();

    void b(long timeUs);

    long a(e0_2 input);
}

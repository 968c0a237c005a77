// Stand-in for ExoPlayer's MediaCodecUtil.ScoreProvider as app.inputcontent.OnTapListener names it.
package codec;

public interface ScoreProvider {
    int getScore(Object codec);
}

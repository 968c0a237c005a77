// Stand-in for androidx.core's PathParser.PathDataNode under its shrunk name (e0.g_2): a path command a and its
// numbers b; b(nodes, path) hands on to the served PathParser to draw them.
package e0;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

public final class g_2 {
    public final char a;
    public final float[] b;

    public g_2(char type, float[] params) {
        this.a = type;
        this.b = params;
    }

    public g_2(g_2 other) {
        this(other.a, other.b.clone());
    }

    /** Adds the commands of nodes to path. */
    public static void b(g_2[] nodes, Path path) {
        StringBuilder data = new StringBuilder();
        for (g_2 node : nodes) {
            data.append(node.a);
            for (float value : node.b) {
                data.append(' ').append(value);
            }
            data.append(' ');
        }
        // Draws by turning the commands into path text and parsing it again, while androidx's
        // nodesToPath walks the nodes directly.
        PathParser.PathDataNode.nodesToPath(PathParser.createNodesFromPathData(data.toString()), path);
    }
}

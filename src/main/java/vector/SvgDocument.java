package vector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A parsed SVG image (the shapes of the file: rect, circle, ellipse, line, polyline, polygon and
 * path, with fill and stroke), which the Glide module decodes SVG files into and draws as a Picture.
 */
public final class SvgDocument {
    private static final Pattern NUMBER = Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

    /** A shape with the paint state it is drawn with. */
    private static final class Shape {
        final Path path;
        final int fill;
        final int stroke;
        final float strokeWidth;

        Shape(Path path, int fill, int stroke, float strokeWidth) {
            this.path = path;
            this.fill = fill;
            this.stroke = stroke;
            this.strokeWidth = strokeWidth;
        }
    }

    public final float width;
    public final float height;
    private final RectF viewBox;
    private final List<Shape> shapes;

    private SvgDocument(float width, float height, RectF viewBox, List<Shape> shapes) {
        this.width = width;
        this.height = height;
        this.viewBox = viewBox;
        this.shapes = shapes;
    }

    /** Reads an SVG file; throws IOException when it is not one. */
    public static SvgDocument parse(InputStream in) throws IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            float width = -1;
            float height = -1;
            RectF viewBox = null;
            boolean sawRoot = false;
            List<Shape> shapes = new ArrayList<>();
            // Paint state per open element: fill colour, stroke colour, stroke width.
            Deque<float[]> styles = new ArrayDeque<>();
            styles.push(new float[] {Color.BLACK, Color.TRANSPARENT, 1f});
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG) {
                    styles.pop();
                    continue;
                }
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                float[] style = styleOf(parser, styles.peek());
                styles.push(style);
                if (!sawRoot) {
                    if (!"svg".equals(tag)) {
                        throw new IOException("Not an SVG document: <" + tag + ">");
                    }
                    sawRoot = true;
                    float[] box = numbers(parser.getAttributeValue(null, "viewBox"));
                    if (box.length == 4) {
                        viewBox = new RectF(box[0], box[1], box[0] + box[2], box[1] + box[3]);
                    }
                    width = length(parser, "width", viewBox == null ? 0 : viewBox.width());
                    height = length(parser, "height", viewBox == null ? 0 : viewBox.height());
                    continue;
                }
                Path path = shape(parser, tag);
                if (path != null) {
                    shapes.add(new Shape(path, (int) style[0], (int) style[1], style[2]));
                }
            }
            if (!sawRoot) {
                throw new IOException("Not an SVG document");
            }
            return new SvgDocument(width, height, viewBox, shapes);
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }

    /** Draws the shapes, scaled from the view box to width x height. */
    public Picture renderToPicture() {
        Picture picture = new Picture();
        int w = Math.max(1, Math.round(width));
        int h = Math.max(1, Math.round(height));
        Canvas canvas = picture.beginRecording(w, h);
        if (viewBox != null && viewBox.width() > 0 && viewBox.height() > 0) {
            canvas.scale(w / viewBox.width(), h / viewBox.height());
            canvas.translate(-viewBox.left, -viewBox.top);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (Shape shape : shapes) {
            if (Color.alpha(shape.fill) != 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(shape.fill);
                canvas.drawPath(shape.path, paint);
            }
            if (Color.alpha(shape.stroke) != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(shape.stroke);
                paint.setStrokeWidth(shape.strokeWidth);
                canvas.drawPath(shape.path, paint);
            }
        }
        picture.endRecording();
        return picture;
    }

    public int shapeCount() {
        return shapes.size();
    }

    private static float length(XmlPullParser parser, String name, float fallback) {
        float[] value = numbers(parser.getAttributeValue(null, name));
        return value.length == 0 ? fallback : value[0];
    }

    private static float[] numbers(String text) {
        if (text == null) {
            return new float[0];
        }
        List<Float> list = new ArrayList<>();
        Matcher m = NUMBER.matcher(text);
        while (m.find()) {
            list.add(Float.parseFloat(m.group()));
        }
        float[] out = new float[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }

    /** The paint state of an element: its fill/stroke attributes or style, else the parent's. */
    private static float[] styleOf(XmlPullParser parser, float[] parent) {
        float[] style = parent.clone();
        String css = parser.getAttributeValue(null, "style");
        String[] names = {"fill", "stroke", "stroke-width"};
        for (int i = 0; i < names.length; i++) {
            String value = parser.getAttributeValue(null, names[i]);
            if (css != null) {
                Matcher m = Pattern.compile("(?:^|;)\\s*" + names[i] + "\\s*:\\s*([^;]+)").matcher(css);
                if (m.find()) {
                    value = m.group(1).trim();
                }
            }
            if (value == null) {
                continue;
            }
            if (i == 2) {
                float[] n = numbers(value);
                if (n.length > 0) {
                    style[2] = n[0];
                }
            } else {
                style[i] = "none".equals(value) ? Color.TRANSPARENT : Color.parseColor(expandShortHex(value));
            }
        }
        return style;
    }

    private static String expandShortHex(String color) {
        if (color.length() == 4 && color.charAt(0) == '#') {
            char r = color.charAt(1), g = color.charAt(2), b = color.charAt(3);
            return "#" + r + r + g + g + b + b;
        }
        return color;
    }

    private static Path shape(XmlPullParser parser, String tag) {
        Path path = new Path();
        switch (tag) {
            case "rect":
                path.addRect(length(parser, "x", 0), length(parser, "y", 0),
                        length(parser, "x", 0) + length(parser, "width", 0),
                        length(parser, "y", 0) + length(parser, "height", 0), Path.Direction.CW);
                return path;
            case "circle":
                path.addCircle(length(parser, "cx", 0), length(parser, "cy", 0), length(parser, "r", 0), Path.Direction.CW);
                return path;
            case "ellipse": {
                float cx = length(parser, "cx", 0), cy = length(parser, "cy", 0);
                float rx = length(parser, "rx", 0), ry = length(parser, "ry", 0);
                path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
                return path;
            }
            case "line":
                path.moveTo(length(parser, "x1", 0), length(parser, "y1", 0));
                path.lineTo(length(parser, "x2", 0), length(parser, "y2", 0));
                return path;
            case "polyline":
            case "polygon": {
                float[] p = numbers(parser.getAttributeValue(null, "points"));
                for (int i = 0; i + 1 < p.length; i += 2) {
                    if (i == 0) {
                        path.moveTo(p[i], p[i + 1]);
                    } else {
                        path.lineTo(p[i], p[i + 1]);
                    }
                }
                if ("polygon".equals(tag)) {
                    path.close();
                }
                return path;
            }
            case "path":
                addPathData(path, parser.getAttributeValue(null, "d"));
                return path;
            default:
                return null;
        }
    }

    /** Path data commands M L H V C S Q T A Z, absolute and relative (arcs drawn as lines). */
    private static void addPathData(Path path, String d) {
        if (d == null) {
            return;
        }
        Matcher m = Pattern.compile("([MmLlHhVvCcSsQqTtAaZz])([^MmLlHhVvCcSsQqTtAaZz]*)").matcher(d);
        float x = 0, y = 0, startX = 0, startY = 0, ctrlX = 0, ctrlY = 0;
        while (m.find()) {
            char c = m.group(1).charAt(0);
            char up = Character.toUpperCase(c);
            boolean rel = c != up;
            float[] a = numbers(m.group(2));
            int step = up == 'Z' ? 0 : up == 'H' || up == 'V' ? 1 : up == 'C' ? 6 : up == 'S' || up == 'Q' ? 4 : up == 'A' ? 7 : 2;
            if (a.length < step) {
                continue;
            }
            int i = 0;
            do {
                float ox = rel ? x : 0, oy = rel ? y : 0;
                switch (up) {
                    case 'M':
                        x = ox + a[i]; y = oy + a[i + 1];
                        if (i == 0) {
                            path.moveTo(x, y);
                            startX = x; startY = y;
                        } else {
                            path.lineTo(x, y);
                        }
                        break;
                    case 'L': case 'T':
                        x = ox + a[i]; y = oy + a[i + 1];
                        path.lineTo(x, y);
                        break;
                    case 'H':
                        x = (rel ? x : 0) + a[i];
                        path.lineTo(x, y);
                        break;
                    case 'V':
                        y = (rel ? y : 0) + a[i];
                        path.lineTo(x, y);
                        break;
                    case 'C':
                        ctrlX = ox + a[i + 2]; ctrlY = oy + a[i + 3];
                        path.cubicTo(ox + a[i], oy + a[i + 1], ctrlX, ctrlY, x = ox + a[i + 4], y = oy + a[i + 5]);
                        break;
                    case 'S': {
                        float c1x = 2 * x - ctrlX, c1y = 2 * y - ctrlY;
                        ctrlX = ox + a[i]; ctrlY = oy + a[i + 1];
                        path.cubicTo(c1x, c1y, ctrlX, ctrlY, x = ox + a[i + 2], y = oy + a[i + 3]);
                        break;
                    }
                    case 'Q':
                        ctrlX = ox + a[i]; ctrlY = oy + a[i + 1];
                        path.quadTo(ctrlX, ctrlY, x = ox + a[i + 2], y = oy + a[i + 3]);
                        break;
                    case 'A':
                        x = ox + a[i + 5]; y = oy + a[i + 6];
                        path.lineTo(x, y);
                        break;
                    default:
                        path.close();
                        x = startX; y = startY;
                        break;
                }
                if (up != 'C' && up != 'S' && up != 'Q') {
                    ctrlX = x; ctrlY = y;
                }
                i += step;
            } while (step > 0 && i + step <= a.length);
        }
    }
}

/*
 * Turns SVG path strings with colours into a bitmap drawable. build sizes an ARGB bitmap from dp
 * and screen density, scales the canvas so viewport units land on it, and fills each path in list
 * order, so later paths paint over earlier ones. parse tokenizes one path string and replays its
 * commands onto a Path, carrying the current point and the subpath start from one command to the
 * next. value turns one token into a float.
 */
package app.vpn.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Draws SVG paths, each filled with its colour, scaled from the viewport to a size in dp. */
public class SvgDrawableBuilder {
    /**
     * Matches one command letter or a number with optional minus and fraction, such as "-12.5" or
     * ".5". Commas and spaces match nothing, so they only separate tokens; "10-5" splits into 10
     * and -5, and exponents are not matched.
     */
    public static final Pattern TOKEN = Pattern.compile("[A-Za-z]|-?(\\d+\\.?\\d*|\\.\\d+)");

    public static class PathData {
        public final String pathData;
        public final int color;

        public PathData(String pathData, int color) {
            this.pathData = pathData;
            this.color = color;
        }
    }

    public static Drawable build(Context context, int widthDp, int heightDp, float viewportWidth, float viewportHeight, List<PathData> paths) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 24 dp at density 2.75 gives round(66.0) = 66 px.
        int width = Math.round(widthDp * density);
        int height = Math.round(heightDp * density);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling once here lets parse work in viewport units: a 24-unit viewport on a 66-px
        // bitmap scales by 2.75.
        canvas.scale(width / viewportWidth, height / viewportHeight);
        // One Paint is reused, with its colour reset for each path.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (PathData path : paths) {
            paint.setColor(path.color);
            canvas.drawPath(parse(path.pathData), paint);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** The commands M L H V C Z, absolute (upper case) and relative (lower case). */
    public static Path parse(String pathData) {
        List<String> tokens = new ArrayList<>();
        Matcher matcher = TOKEN.matcher(pathData);
        while (matcher.find()) tokens.add(matcher.group());
        Path path = new Path();
        // The current point and the subpath start both begin at the origin, so a path that opens
        // with a relative m is measured from (0, 0).
        float x = 0, y = 0, startX = 0, startY = 0;
        char command = 'M';
        int i = 0;
        while (i < tokens.size()) {
            // A number where a command letter is expected repeats the last command, as SVG allows,
            // so "L 1 2 3 4" draws two lines.
            if (Character.isLetter(tokens.get(i).charAt(0))) command = tokens.get(i++).charAt(0);
            boolean relative = Character.isLowerCase(command);
            // Relative coordinates add to the point as it was before this command, so every
            // control point of a c shares the same origin.
            float originX = relative ? x : 0, originY = relative ? y : 0;
            switch (Character.toUpperCase(command)) {
                case 'M':
                    // A move also records the subpath start that Z returns to.
                    startX = x = originX + value(tokens, i++);
                    startY = y = originY + value(tokens, i++);
                    path.moveTo(x, y);
                    // Pairs after a move are lines.
                    command = relative ? 'l' : 'L';
                    break;
                case 'L':
                    x = originX + value(tokens, i++);
                    y = originY + value(tokens, i++);
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = originX + value(tokens, i++);
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = originY + value(tokens, i++);
                    path.lineTo(x, y);
                    break;
                case 'C':
                    // The end point is at i+4 and i+5, after the two control points, so "c 1 1 2 2
                    // 3 3" from (10, 10) ends at (13, 13).
                    x = originX + value(tokens, i + 4);
                    y = originY + value(tokens, i + 5);
                    path.cubicTo(originX + value(tokens, i), originY + value(tokens, i + 1),
                            originX + value(tokens, i + 2), originY + value(tokens, i + 3), x, y);
                    i += 6;
                    break;
                case 'Z':
                    path.close();
                    // After a close, the current point returns to the subpath start, and a
                    // following relative command is measured from there.
                    x = startX;
                    y = startY;
                    // Numbers after a close belong to no command.
                    command = ' ';
                    break;
                // Reached by letters such as A or Q, and by a number right after Z, because
                // command is then a space.
                default:
                    throw new IllegalArgumentException("Unsupported path command '" + command + "' in " + pathData);
            }
        }
        return path;
    }

    /**
     * An index past the end throws IndexOutOfBoundsException, and a letter where a number belongs
     * throws NumberFormatException, as in "L 1 M".
     */
    public static float value(List<String> tokens, int index) {
        return Float.parseFloat(tokens.get(index));
    }
}

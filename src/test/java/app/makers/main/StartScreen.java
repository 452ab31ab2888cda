/*
 * Starts the launcher and follows the first screen it opens. It then lays that screen's root out
 * at 1080 by 1920 pixels and draws it into an ARGB bitmap. The bitmap is written to
 * target/start.png as a PNG, and the screen's class name is printed with its collected texts.
 */
package app.makers.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.JobTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The README's start: the launcher's first screen, saved to target/start.png with its texts printed. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen extends JobTest {

    @Test
    public void start() throws Exception {
        start(LauncherActivity.class, null);
        Activity first = follow(next());
        View root = root(first);
        // Measure and layout must run before draw, because a view that was never laid out keeps
        // zero width and height; EXACTLY makes the root match the bitmap's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + first.getClass().getName() + "\n" + texts(root));
    }
}

/*
 * Runs the app in Robolectric as a single JUnit test, which main invokes through JUnitCore,
 * returning the result as the exit status. The start test picks the activity from system
 * properties and builds it through create, start and resume. It then lets the main looper finish
 * queued work, prints the window's view tree through the recursive dump, and saves the decor view,
 * drawn into a bitmap, as a PNG.
 */
package com.alvolix.businessman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with no device: Robolectric creates the manifest's application,
 * then the launcher activity (or the one named by -Dpreview.activity) is launched; its view tree is
 * printed and its window written to target/screenshots/. Not a surefire test (no "Test" suffix).
 *
 * <pre>mvn -q test-compile exec:exec@start [-Dpreview.activity=...] [-Dpreview.qualifiers=...]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppStart.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when every test passed, so the command that runs main fails
        // otherwise.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String qualifiers = System.getProperty("preview.qualifiers", "");
        // Qualifiers are applied before the application and activity are obtained, so their
        // resources are resolved with them; an empty property keeps the default configuration.
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("preview.activity", "");
        // setClassName(Context, String) uses the app's own package, so preview.activity must be
        // the fully qualified name of an activity class in that package.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume and makes it visible. Idling
        // the main looper then runs anything posted during those steps, so the tree printed below
        // reflects the settled layout.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(decor, 0, tree);
        System.out.print(tree);
        // The bitmap matches the decor's laid-out size in pixels, and the file is named after the
        // activity's simple class name, so a class Foo gives Foo.png.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File png = new File("target/screenshots/" + cls.getSimpleName() + ".png");
        // The path is relative to the working directory; mkdirs creates target/screenshots when it
        // is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("application " + app.getClass().getName() + ", activity "
                + cls.getName() + ", wrote " + png.getAbsolutePath());
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        // Views without an id print none. An id with no resource entry makes the name lookup
        // throw, and it is printed in hex instead.
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        // Each line is indented two spaces per depth and shows the class, the size in pixels as
        // [width x height], and the text for TextViews. Children follow in child order, one level
        // deeper.
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) {
            sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1, sb);
            }
        }
    }
}

/*
 * Launches the app's first screen in one Robolectric test and reports what it shows. Runner first
 * checks that the application, init provider and target activity classes load; if any is missing,
 * no test runs. start() starts the local servers and creates the init provider. It then picks the
 * activity and intent from system properties and optionally marks onboarding as done. It creates
 * the activity, follows any activity that the first one opened while finishing in onCreate, and
 * drives the lifecycle to visible. It then runs the started services, prints the view tree and
 * saves a screenshot, and every step works on the one Robolectric Application.
 */
package com.garnolor.android;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import localserver.LocalServers;

import unnamed.SideMenuPartOne;

/**
 * The app's start under Robolectric, its host here: the Application and its init provider as
 * Android creates them, then the launcher activity (or -Dactivity=..., -Dintent.data=...).
 * The app reaches the local replacements of its servers (stubs/localserver) through its settings.
 * Prints the screen's view tree and texts and saves target/start.png.
 * Run: mvn test -Pstart [-Dactivity=...] [-Dintent.data=...] [-Donboarded=true]
 */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Only checked for presence by the runner; start() never loads it.
     */
    private static final String APPLICATION = "com.garnolor.android.HRSAppImpl";

    /**
     * Used twice: checked by the runner, then instantiated in start().
     */
    private static final String INIT_PROVIDER = "com.garnolor.android.HRSAppInitContentProvider";

    /**
     * Reads the start.activity system property; when it is unset or empty, the home
     * SideMenuActivity is used.
     */
    private static String activityName() {
        String name = System.getProperty("start.activity", "");
        return name.isEmpty() ? "com.garnolor.android.home.SideMenuActivity" : name;
    }

    /** Robolectric's runner; it runs nothing, and says why, while a class the start needs is pending. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> getChildren() {
            // The checks short-circuit, so only the first missing class is reported. An empty
            // child list makes JUnit run nothing instead of failing. An IOException from reading
            // the report is wrapped in IllegalStateException, so that case fails the class loudly.
            try {
                if (!stopsOn(APPLICATION) || !stopsOn(INIT_PROVIDER) || !stopsOn(activityName())) {
                    return Collections.emptyList();
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return super.getChildren();
        }
    }

    @Test
    public void start() throws Exception {
        String name = activityName();
        // the local replacements of the app's servers, and the default preferences that point the app at them
        LocalServers.start(RuntimeEnvironment.getApplication());
        // Created before any activity, so the component it builds exists when the activity's
        // onCreate runs. The authority string is the same one StartedApp uses.
        Class<? extends ContentProvider> provider = Class.forName(INIT_PROVIDER).asSubclass(ContentProvider.class);
        Robolectric.buildContentProvider(provider).create("com.garnolor.android.init");
        Class<? extends Activity> activityClass = Class.forName(name).asSubclass(Activity.class);
        // The default is a launcher-style MAIN intent. A non-empty start.data replaces it with a
        // VIEW intent for that URI.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String data = System.getProperty("start.data", "");
        if (!data.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        }
        // Boolean.getBoolean is true only when the property is set to "true", ignoring case.
        if (Boolean.getBoolean("start.onboarded")) {
            // as after a first start whose onboarding the user ended
            new SideMenuPartOne(RuntimeEnvironment.getApplication()).finishOnboarding();
        }
        // Only create() runs here, so an activity that finishes in onCreate can be caught before
        // start and resume.
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass, intent).create();
        Activity activity = controller.get();
        if (activity.isFinishing()) {
            // as on Android, an activity that finishes in onCreate is not started; the screen is
            // the one that it opened (the onboarding on a first start)
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The finished activity is destroyed before the next one is built, so only one
            // controller stays live.
            controller.destroy();
            if (next == null) {
                System.out.println("== " + name + " finished in onCreate");
                return;
            }
            System.out.println("== " + name + " finished in onCreate and opened " + next.getComponent().getClassName());
            // Built from the recorded intent itself, so the extras the first activity put in it
            // arrive.
            controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).create();
            activity = controller.get();
        }
        controller.start().postCreate(null).resume().visible();
        // Runs the work posted during startup first, so any service starts it makes are recorded
        // before the services run.
        ShadowLooper.idleMainLooper();
        // the services that the app started (the sync service's SOAP requests), as Android runs them
        StartedApp.runStartedServices(RuntimeEnvironment.getApplication());
        // Delivers what the services posted back to the main thread before the tree is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " title=" + activity.getTitle());
        print(root, "");
        // A root that was never laid out has width or height 0; then 480 by 800 is used so the
        // bitmap can still be made.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** False (and says why) where the class is still pending. */
    static boolean stopsOn(String className) throws Exception {
        // Passing false loads the class without running its static initializers, so this check
        // cannot start any app code.
        try {
            Class.forName(className, false, AppStart.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            String path = className.replace('.', '/');
            System.out.println("cannot start: " + className + " is pending (pending/src/main/java/"
                    + path + ".java); its first errors are in target/closure-report.txt:");
            if (Files.exists(Paths.get("target/closure-report.txt"))) {
                // Report lines without leading spaces are headers; the indented lines under a
                // matching header are printed. For path
                // com/garnolor/android/home/SideMenuActivity, a header starting with
                // com/garnolor/android/home/SideMenuActivity. matches, but one starting with
                // com/garnolor/android/home/SideMenuActivityX does not, because the path is
                // matched together with the dot. With no report file, only the cannot-start line
                // appears.
                boolean in = false;
                for (String line : Files.readAllLines(Paths.get("target/closure-report.txt"))) {
                    if (!line.startsWith(" ")) {
                        in = line.startsWith(path + ".");
                    } else if (in) {
                        System.out.println(line);
                    }
                }
            }
            return false;
        }
    }

    /**
     * Prints one line per view, for example: indent, then TextView #title "Hello" (invisible).
     * Children are printed two spaces deeper, depth first in child order.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Ids 0 and NO_ID are skipped; other ids print their resource entry name.
        if (view.getId() != View.NO_ID && view.getId() != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        // Empty texts are left out, so only text views that show something get a quoted part.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

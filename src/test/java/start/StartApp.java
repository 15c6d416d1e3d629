/*
 * Runs the whole app under Robolectric for a set time as a demo rather than a check. It starts the
 * REST and socket servers, the startup provider and the launcher activity. Then it loops in 100 ms
 * steps, advancing the main looper and opening each in-app activity the app starts. It destroys
 * activities that finish and saves a picture of each screen when it is left and at the end. The
 * stops list holds one stop action per started server and is run in finally, so the servers are
 * closed even when the run fails.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import app.settings.SettingsRepositoryImpl;

import com.google.gson.Gson;
import com.zalsavan.wielkietesty.data.pojo.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import quizserver.QuizRestServer;
import quizserver.QuizSocketServer;

/**
 * The README's start command (not a test: surefire's default includes leave it out). Robolectric
 * has already created the manifest's Application; this starts the stand-in servers on loopback
 * and the manifest's startup provider, opens the manifest's launcher activity, runs the main
 * looper as time passes (in real time too, so network answers arrive), opens each activity the
 * app starts and saves a PNG of each screen it reaches under target/screens/. -Dstart.seconds=N
 * sets how long the app runs (default 15); -Dstart.savedUser=true starts it with user data saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * One stop action per started server, added right after that server starts.
     */
    private final List<Runnable> stops = new ArrayList<>();
    /**
     * Counts saved screens to number the file names in order.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        try {
            startServers();
            Application app = ApplicationProvider.getApplicationContext();
            System.out.println("Application: " + app.getClass().getName());
            // Robolectric does not run the manifest's content providers; this one starts
            // ProcessLifecycleOwner as it does on a device.
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
            // Boolean.getBoolean reads a system property, so this is off unless the property is
            // set to true.
            if (Boolean.getBoolean("start.savedUser")) {
                // A later start: user data saved as the first-run form saves it.
                new SettingsRepositoryImpl(PreferenceManager.getDefaultSharedPreferences(app), new Gson())
                        .saveUserInfo(new UserInfo(0, "Anna", "Opole", "anna@example.com", "opolskie", "25-34",
                                1, 1, 1, "", "woman", "", "", "android"));
            }
            // The launcher intent carries an explicit component, as open() needs to load the
            // class.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            List<ActivityController<? extends Activity>> running = new ArrayList<>();
            running.add(open(launch));
            // Ten steps per second; 15 seconds gives 150 steps of 100 ms each.
            long steps = Long.getLong("start.seconds", 15) * 10;
            for (long i = 0; i < steps; i++) {
                // The real sleep lets server answers arrive on their own threads; the looper is
                // then advanced by the same 100 ms of virtual time.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && (next.getComponent() == null
                        || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                    // Another app's screen (a browser, the permission dialog) is not opened here.
                    System.out.println("Not opened: " + next);
                } else if (next != null) {
                    // The screen on top is saved as it is left, so what it loads has arrived.
                    if (!running.isEmpty()) {
                        save(running.get(running.size() - 1).get());
                    }
                    running.add(open(next));
                }
                // Iterates over a copy, because finished controllers are removed from the list
                // inside the loop.
                for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
                    if (controller.get().isFinishing()) {
                        // Walks a finished activity through its remaining lifecycle before
                        // dropping it, so it is no longer saved or checked.
                        controller.pause().stop().destroy();
                        running.remove(controller);
                    }
                }
            }
            if (!running.isEmpty()) {
                // Saves the screen still on top when time runs out.
                save(running.get(running.size() - 1).get());
            }
        } finally {
            for (Runnable stop : stops) {
                stop.run();
            }
        }
    }

    private ActivityController<? extends Activity> open(Intent intent) throws Exception {
        // Only explicit intents reach here; the caller skips intents without a component, whose
        // null component would throw here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opening " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs the work posted during setup, so the new screen has handled its first messages
        // before the loop goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A view that has not been laid out has no size to draw, and createBitmap rejects zero
        // dimensions, so nothing is saved.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the decor view into the bitmap; the NATIVE graphics mode on the class is what
        // makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The number is two digits wide and increases once per saved screen, for example
        // 01-SplashActivity.png, so the files sort in the order they were reached.
        File file = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality value 100 does not affect its output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }

    private void startServers() throws Exception {
        QuizRestServer rest = new QuizRestServer(Paths.get("stubs/data/rest_live_test.json"), List.of("http://localhost:8098"));
        rest.start();
        // Each stop is added right after its server starts, so if the socket server fails to
        // start, the REST server is still stopped.
        stops.add(rest::stop);
        QuizSocketServer socket = new QuizSocketServer();
        socket.start();
        stops.add(socket::stop);
    }
}

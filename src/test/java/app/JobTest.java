package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.makers.api.MakersConfig;
import app.makers.model.MakersBean;

import com.u1city.module.base.RequestClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StandInServer;

import static org.junit.Assert.fail;

/** Runs the app under Robolectric against the stand-in server; jobs are driven as a user would. */
@RunWith(JobTest.Runner.class)
public abstract class JobTest {
    /** Keeps the stand-in server out of Robolectric's class loaders, so every sandbox shares the one server. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> c) throws InitializationError {
            super(c);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stubserver").build();
        }
    }

    protected static StandInServer server;

    /** -Dstub.port runs the stand-in server on another port (the app's URLs follow it). */
    public static final int PORT = Integer.getInteger("stub.port", StandInServer.PORT);

    @Before
    public void freshServer() {
        server = StandInServer.start(PORT);
        server.reset();
        MakersConfig.makersBean = null;
        MakersConfig.serverUrl = "http://127.0.0.1:" + PORT + "/api";
        MakersConfig.h5Url = "http://127.0.0.1:" + PORT + "/h5";
    }

    /** Lets the main looper run until cond holds (network answers arrive on background threads). */
    public static void waitUntil(Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(cond.call())) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Runs the main looper until the app has no request out and no answer left to handle (for a while). */
    public static void idle() {
        int[] quiet = {0};
        waitUntil(() -> {
            Field f = RequestClient.class.getDeclaredField("EXECUTOR");
            f.setAccessible(true);
            boolean done = ((ThreadPoolExecutor) f.get(null)).getActiveCount() == 0
                    && Shadows.shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = done ? quiet[0] + 1 : 0;
            return quiet[0] >= 10;
        });
    }

    /** Stores a logged-in guider as the login screens do. */
    public static MakersBean login(int guiderId, int guiderType) {
        MakersBean bean = new MakersBean();
        bean.setGuiderId(guiderId);
        bean.setGuiderType(guiderType);
        MakersConfig.saveMakersBean(bean);
        return MakersConfig.makersBean;
    }

    public static <T extends Activity> T start(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    /** The next activity the app asked to start. */
    public static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the last intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) {
        if (intent == null) throw new AssertionError("no activity started");
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A click as a user makes it: after the app's fast-click guards have passed, then the answers it asked for. */
    public static void click(View root, int id) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + id);
        v.performClick();
        idle();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Every text on the screen, in layout order. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}

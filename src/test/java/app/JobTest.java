package app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.makers.api.MakersConfig;
import app.makers.main.LauncherActivity;
import app.makers.main.NewMainActivity;
import app.makers.model.MakersBean;
import app.valrelin.R;
import app.valrelin.model.javabean.H5.WebPageBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.u1city.module.base.RequestClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StandInServer;
import stubserver.State;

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

    /** The next activity the app asked to start (waits for it). */
    public static Intent started() {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = next()) != null);
        return intent[0];
    }

    /** Logs the guider in, then starts the app from its launcher: the main screen, once its figures came. */
    public static NewMainActivity main(int guiderId, int type) {
        MakersConfig.setFirstIn(false);
        login(guiderId, type);
        start(LauncherActivity.class, null);
        NewMainActivity main = follow(next());
        TextView figure = main.findViewById(R.id.tv_makers_main_achievement);
        waitUntil(() -> !"0.00".equals(figure.getText().toString()));
        return main;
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
    public static void click(View v) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        idle();
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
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

    /**
     * Once rv holds its first page, scrolls it to its end while the server is out of reach: the footer
     * tells that the page failed. A tap on it, with the server back, loads the next page: the list then
     * holds rowsAfter rows.
     */
    public static void loadMoreFailsThenRetries(RecyclerView rv, int rowsAfter) {
        waitUntil(() -> rv.getAdapter() != null && !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        String url = MakersConfig.serverUrl;
        MakersConfig.serverUrl = "http://127.0.0.1:1/api";
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        int footer = adapter.getData().size();
        rv.scrollToPosition(footer);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(footer) != null
                && texts(rv.findViewHolderForAdapterPosition(footer).itemView).contains("加载失败"));
        MakersConfig.serverUrl = url;
        click(rv.findViewHolderForAdapterPosition(footer).itemView);
        waitUntil(() -> adapter.getData().size() == rowsAfter);
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under v (v itself included) of class c, or null. */
    public static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), c);
            if (found != null) return found;
        }
        return null;
    }

    /** The url of the web page the intent opens. */
    public static String webPageUrl(Intent intent) {
        return ((WebPageBean) intent.getSerializableExtra("WEB_PAGE_BEAN")).getWebPageUrl();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast. */
    public static void toast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown dialog whose texts contain text (waits for it). */
    public static Dialog dialog(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the latest dialog's view id. */
    public static void dialogClick(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    /** The stand-in server's data, live: its gson is not the sandbox's, so it is reached through data(...). */
    public static Object serverData() {
        try {
            return State.class.getField("db").get(server.state());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's data as it is now (a copy). */
    public static JSONObject db() {
        try {
            return new JSONObject(serverData().toString());
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls method on an object of the server's data (the overload that takes args). */
    public static Object data(Object o, String method, Object... args) {
        for (java.lang.reflect.Method m : o.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(o, args);
                } catch (IllegalArgumentException wrongOverload) {
                    // try the next
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError(method);
    }

    /** The server's record of list whose field equals value. */
    public static Object record(String list, String field, String value) {
        for (Object e : (Iterable<?>) data(serverData(), "getAsJsonArray", list)) {
            if (String.valueOf(data(e, "get", field)).replace("\"", "").equals(value)) return e;
        }
        throw new AssertionError(list + " " + field + "=" + value);
    }

    /** Adds the JSON record to the server's list, through the server's own gson. */
    public static void add(String list, String json) {
        try {
            Object record = data(State.class.getClassLoader().loadClass("com.google.gson.JsonParser").newInstance(), "parse", json);
            data(data(serverData(), "getAsJsonArray", list), "add", record);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

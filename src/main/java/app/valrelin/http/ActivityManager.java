package app.valrelin.http;

import android.os.Handler;
import android.os.Looper;

import com.u1city.module.base.RequestClient;
import com.u1city.module.common.JsonCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * Plain HTTP GET of a JSON document (outside services such as WeChat sign-in); the answer goes to
 * the callback on the main thread, a failure to its error path.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ActivityManager getInstance() {
        return instance;
    }

    public void get(final String url, final JsonCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    RequestClient.read(RequestClient.open(url), bytes);
                    answer = new JSONObject(bytes.toString("UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final JSONObject result = answer;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.handleResponse(result);
                        } else {
                            callback.handleFailure("网络连接失败，请检查网络");
                        }
                    }
                });
            }
        }).start();
    }
}

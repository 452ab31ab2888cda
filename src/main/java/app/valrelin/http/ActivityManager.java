package app.valrelin.http;

import android.os.Handler;
import android.os.Looper;

import com.u1city.module.common.JsonCallback;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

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
                    answer = new JSONObject(read(url));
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

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            return new String(bytes.toByteArray(), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}

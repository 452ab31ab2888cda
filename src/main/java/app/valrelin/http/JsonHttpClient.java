package app.valrelin.http;

import com.u1city.module.base.RequestClient;
import com.u1city.module.common.JsonCallback;

/**
 * Plain HTTP GET of a JSON document (outside services such as WeChat sign-in); the answer goes to
 * the callback on the main thread, a failure to its error path.
 */
public class JsonHttpClient {
    private static final JsonHttpClient instance = new JsonHttpClient();
    private final RequestClient client = new RequestClient(null, null, null);

    public static JsonHttpClient getInstance() {
        return instance;
    }

    public void get(String url, JsonCallback callback) {
        client.get(url, callback);
    }
}

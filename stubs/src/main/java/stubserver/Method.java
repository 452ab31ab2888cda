// Stand-in server for the app's backend: one "ShopSupport.*" method.
package stubserver;

import com.google.gson.JsonObject;

interface Method {
    /** Returns the Result (a gson JsonElement, or null). */
    Object handle(JsonObject params, State state) throws ApiError;
}

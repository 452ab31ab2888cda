package app.valrelin.model.parser;

import org.json.JSONObject;

/**
 * Reads the envelope of a raw server answer: Code 0 is success.
 */
public class ResultParser {
    private final JSONObject json;

    public ResultParser(JSONObject json) {
        this.json = json;
    }

    public boolean isSuccess() {
        return json != null && json.optInt("Code", -1) == 0;
    }
}

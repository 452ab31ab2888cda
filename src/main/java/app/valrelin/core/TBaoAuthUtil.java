package app.valrelin.core;

/**
 * Taobao sign-in; screens that take its result implement TAuthCallBack.
 */
public class TBaoAuthUtil {

    public interface TAuthCallBack {
        void onLoginTaobaoSucess(int i, int i1, String s);

        void onLoginTaobaoFailure();
    }
}

/*
 * Carries one flag, which is true by default or set by the caller.
 */
package app.makers.model;

public class MainFragmentEvent {
    public boolean toMainFlag =false;

    public MainFragmentEvent(){
        toMainFlag = true;
    }
    public MainFragmentEvent(boolean flag){
        toMainFlag = flag;
    }
}

package app.valrelin.model.javabean;

/**
 * EventBus event posted when a live-task push arrives.
 */
public class EventBean {
}

package app.valrelin.sdk.pay;

/**
 * A payment that a page asks for; the page bridge holds one.
 */
public class PayAction {
}

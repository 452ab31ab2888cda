package app.valrelin.model.javabean.customer;

/**
 * A customer kept in App's selection and IM chat maps.
 */
public class CustomerBean {
}

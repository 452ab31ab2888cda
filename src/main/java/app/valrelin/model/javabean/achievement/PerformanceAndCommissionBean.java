package app.valrelin.model.javabean.achievement;

import java.io.Serializable;

/**
 * Performance and commission figures handed to the bind-bank-card screen.
 */
public class PerformanceAndCommissionBean implements Serializable {
}

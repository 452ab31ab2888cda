package app.makers.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records that the yesterday-income dialog was shown, under MakersConfig's HAS_SHOW_LAST_DAY_INCOME.
 */
public class IncomeDialogState {

    public static void markShown() {
        MakersConfig.setHasShownLastDayIncome(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }
}

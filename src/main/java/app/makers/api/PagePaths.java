/*
 * Fixed route strings, one per screen, each starting with a slash; the trailing comments name the
 * screen each one opens.
 */
package app.makers.api;

public class PagePaths {
    public static final String teamInfoPath = "/TeamInfo"; // 团队数据
    public static final String myUsersListPath = "/myUsersList"; // 粉丝列表
    public static final String orderRecordPath = "/orderRecord"; //订单记录
    public static final String myCommissionPath = "/myCommission"; // 我的收益

    public static final String myAchievementPath = "/myAchievement"; // 我的业绩

    public static final String mySalaryPath = "/mySalary"; //我的月工资

    public static final String myMeritsPath = "/myMerits"; //我的奖励

    public static final String myGrowupPath = "/myGrowup"; //我的成长

    public static final String aboutUsPath = "/aboutUs";
}

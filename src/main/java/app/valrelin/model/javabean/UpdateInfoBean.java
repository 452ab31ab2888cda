/*
 * Holds the update check's answer: the newest version code and description, the download URL,
 * whether to update and whether that is forced, and whether to uninstall before installing a new
 * package name.
 */
package app.valrelin.model.javabean;

/**
 * The newest app version as the update check answers it.
 */
public class UpdateInfoBean {
    /**
     * A String, so version comparison against the installed code needs parsing.
     */
    private String versionCode;
    private String description;
    private boolean updateFlag;
    private String updateUrl;
    private boolean forceUpdate;
    private boolean unInstall;
    private String newPackageName;

    public String getVersionCode() {
        return versionCode;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Named with get rather than is, unlike the other booleans here.
     */
    public boolean getUpdateFlag() {
        return updateFlag;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isUnInstall() {
        return unInstall;
    }

    public String getNewPackageName() {
        return newPackageName;
    }
}

// Stand-in for Firebase Sessions' ApplicationInfo: the app id and package the settings are for.
package firebase.sessions.model;

public final class AppInfo {
    public final String appId;
    public final String packageName;

    public AppInfo(String appId, String packageName) {
        this.appId = appId;
        this.packageName = packageName;
    }
}

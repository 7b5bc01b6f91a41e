package unnamed;

/**
 * The app's build information under the name the e-mail footer uses: versionName and versionCode
 * are the fields of {@link AppFlags} that the init provider sets at start.
 */
public class AppInfo extends AppFlags {
}

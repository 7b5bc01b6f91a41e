/*
 * Collects navigation steps and free-form notes in two in-memory queues. buildReport renders them,
 * together with build, login, device, locale and currency details, into one plain-text debug
 * report. Entries from addNavigationEntry, append and log all go to the navigation queue, while
 * addAdditionalInfo feeds the other queue. buildReport drains both queues as it writes them, so
 * each entry appears in only one report. A second call with no new entries shows "Not available"
 * in both sections.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

public class DebugInfoReport {
    public final Context context;
    public final CorporateProfileManager userManager;
    public final AccountSession loginStatusProvider;
    public final LocaleProvider localeProvider;
    public final AppPreferences currencyProvider;
    /**
     * 20 is only the starting capacity of the ArrayDeque, which grows without a cap. ArrayDeque
     * rejects null, so adding a null entry throws NullPointerException.
     */
    public final Queue<String> additionalInfo = new ArrayDeque<>(20);
    public final Queue<String> navigationHistory = new ArrayDeque<>(20);

    public DebugInfoReport(final Context context, final CorporateProfileManager userManager,
                           final AccountSession loginStatusProvider, final LocaleProvider localeProvider, final AppPreferences currencyProvider) {
        this.context = context;
        this.userManager = userManager;
        this.loginStatusProvider = loginStatusProvider;
        this.localeProvider = localeProvider;
        this.currencyProvider = currencyProvider;
    }

    public void addAdditionalInfo(final String info) {
        this.additionalInfo.add(info);
    }

    public void addNavigationEntry(final String entry) {
        this.navigationHistory.add(entry);
    }

    /**
     * append and log are aliases that record a navigation entry.
     */
    public void append(final String entry) {
        addNavigationEntry(entry);
    }

    public void log(final String entry) {
        addNavigationEntry(entry);
    }

    public String buildReport() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("--Build information--\n");
        stringBuilder.append("Git SHA: ")
                .append(AppFlags.GIT_SHA)
                .append("\n");
        stringBuilder.append("Build time: ")
                .append(AppFlags.BUILD_TIME)
                .append("\n");
        stringBuilder.append("\n").append("--User information--\n");
        stringBuilder.append("My HRS Login status: ");
        if (this.loginStatusProvider.isLoggedIn()) {
            stringBuilder.append("true\n");
        } else {
            stringBuilder.append("false\n");
        }
        stringBuilder.append("Corporate Login status: ");
        // The private mode line appears only for a corporate login; when logged out, that line is
        // left out entirely.
        if (this.userManager.isLoggedIn()) {
            stringBuilder.append("true\n");
            stringBuilder.append("Private mode: ");
            if (this.userManager.isPrivateMode()) {
                stringBuilder.append("true\n");
            } else {
                stringBuilder.append("false\n");
            }
        } else {
            stringBuilder.append("false\n");
        }
        stringBuilder.append("\n");
        stringBuilder.append("--Device information--\n");
        stringBuilder.append("Runtime version: ")
                .append(System.getProperty("java.vm.version"))
                .append("\n");
        stringBuilder.append("Landscape: ");
        if (HotelUtils.isLandscape(this.context)) {
            stringBuilder.append("true\n");
        } else {
            stringBuilder.append("false\n");
        }
        stringBuilder.append("Locale: ")
                .append(this.localeProvider.getLocale())
                .append("\n");
        stringBuilder.append("Currency: ")
                .append(this.currencyProvider.getCurrency())
                .append("\n");
        stringBuilder.append("\n");
        stringBuilder.append("--Navigation history--\n");
        if (this.navigationHistory.size() > 0) {
            // poll removes each entry as it is written, and a newline follows every entry. The
            // loop stops once peek finds the queue empty.
            for (; this.navigationHistory.peek() != null; stringBuilder.append("\n")) {
                stringBuilder.append(this.navigationHistory.poll());
            }
        } else {
            stringBuilder.append("Not available").append("\n");
        }
        this.clearNavigationHistory();
        stringBuilder.append("\n");
        stringBuilder.append("--Additional information--\n");
        if (this.additionalInfo.size() > 0) {
            for (; this.additionalInfo.peek() != null; stringBuilder.append("\n")) {
                stringBuilder.append(this.additionalInfo.poll());
            }
        } else {
            stringBuilder.append("Not available").append("\n");
        }
        this.clearAdditionalInfo();
        return stringBuilder.toString();
    }

    public final void clearAdditionalInfo() {
        this.additionalInfo.clear();
    }

    public final void clearNavigationHistory() {
        this.navigationHistory.clear();
    }

}

// Stand-in for androidx.preference.PreferenceManager (AndroidX preference): where a preference tree keeps
// its values, by default the app's default SharedPreferences; builds trees from preference XML.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class PreferenceManager {
    private final Context context;
    private SharedPreferences sharedPreferences;
    private Runnable screenChangedListener;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = getDefaultSharedPreferences(context);
        }
        return sharedPreferences;
    }

    /** An editor for a value to store; applied by the preference unless the manager batches edits. */
    public SharedPreferences.Editor getEditor() {
        SharedPreferences prefs = getSharedPreferences();
        return prefs == null ? null : prefs.edit();
    }

    /**
     * Builds the preferences of this XML resource: with a root, the XML's elements below its top one are
     * added to it; without, the top element becomes the screen. The tree then reads its stored values.
     */
    public PreferenceScreen inflateFromResource(Context context, int resId, PreferenceScreen root) {
        XmlResourceParser parser = context.getResources().getXml(resId);
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            }
            PreferenceScreen screen = root != null ? root : (PreferenceScreen) create(context, parser.getName(), attrs);
            inflateChildren(context, parser, screen, attrs);
            screen.onAttachedToHierarchy(this);
            return screen;
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(parser.getPositionDescription() + ": " + e.getMessage(), e);
        } finally {
            parser.close();
        }
    }

    private void inflateChildren(Context context, XmlPullParser parser, PreferenceGroup parent, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                // Every start tag becomes a preference, so an intent or extra element fails as
                // class androidx.preference.intent or androidx.preference.extra; AndroidX reads
                // these elements as the parent's intent and its extras.
                Preference preference = create(context, parser.getName(), attrs);
                parent.addPreference(preference);
                if (preference instanceof PreferenceGroup) {
                    inflateChildren(context, parser, (PreferenceGroup) preference, attrs);
                }
            }
        }
    }

    /** A preference of the element's class: a name without a package is one of this library's. */
    private static Preference create(Context context, String name, AttributeSet attrs) {
        String className = name.indexOf('.') < 0 ? "androidx.preference." + name : name;
        try {
            return (Preference) Class.forName(className, false, context.getClassLoader())
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new InflateException(attrs.getPositionDescription() + ": Error inflating class " + className, e);
        }
    }

    /** Set by the fragment that shows this manager's screen; told when a preference of it changes. */
    void setOnScreenChangedListener(Runnable listener) {
        this.screenChangedListener = listener;
    }

    void onScreenChanged() {
        if (screenChangedListener != null) {
            screenChangedListener.run();
        }
    }
}

package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * Builds preferences from a preference XML resource. An element name without a package is looked
 * up in androidx.preference; each child element is added to the group of its parent element.
 */
public class PreferenceInflater {
    public static final String DEFAULT_PACKAGE = "androidx.preference.";

    public final Context context;
    public final PreferenceManagerHelper preferenceManager;

    public PreferenceInflater(Context context, PreferenceManagerHelper preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
    }

    /**
     * With a root the XML's children are added to it and the root is returned; without one, the
     * XML's top element is.
     */
    public Preference inflate(int xmlRes, PreferenceGroup root) {
        XmlResourceParser parser = context.getResources().getXml(xmlRes);
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            }
            Preference top = root != null ? root : createPreference(parser.getName(), attrs);
            inflateChildren(parser, (PreferenceGroup) top, attrs);
            return top;
        } catch (XmlPullParserException | IOException e) {
            throw new InflateException(parser.getPositionDescription() + ": " + e.getMessage(), e);
        } finally {
            parser.close();
        }
    }

    public final void inflateChildren(XmlPullParser parser, PreferenceGroup parent, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            Preference preference = createPreference(parser.getName(), attrs);
            parent.addPreference(preference);
            if (preference instanceof PreferenceGroup) {
                inflateChildren(parser, (PreferenceGroup) preference, attrs);
            }
        }
    }

    public final Preference createPreference(String name, AttributeSet attrs) {
        String className = name.indexOf('.') < 0 ? DEFAULT_PACKAGE + name : name;
        try {
            Constructor<?> constructor = Class.forName(className, false, context.getClassLoader())
                    .getConstructor(Context.class, AttributeSet.class);
            return (Preference) constructor.newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new InflateException(attrs.getPositionDescription() + ": Error inflating class " + className, e);
        }
    }
}

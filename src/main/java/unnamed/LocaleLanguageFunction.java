/*
 * Takes no arguments and returns the default locale's language code in lowercase as a string
 * value. When the locale or its language is null, it returns an empty string instead.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Locale;

public final class LocaleLanguageFunction implements Function {


    @Override
    public final Value<?> evaluate(SymbolScope scope, Value<?>... args) {
        Preconditions.checkArgument(args != null);
        Preconditions.checkArgument(args.length == 0);

        final Locale defaultLocale = Locale.getDefault();
        if (defaultLocale == null) {
            return new StringValue("");
        }
        final String language = defaultLocale.getLanguage();
        if (language == null) {
            return new StringValue("");
        }
        return new StringValue(language.toLowerCase());
    }

}

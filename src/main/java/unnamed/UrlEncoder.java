package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * A function to escape a URI.
 */
public final class UrlEncoder extends AbstractFunctionCall {
  /**
   * Encodes an uri component by:
   * - keeping every character contained in the allowed characters as is
   * - encoding every other character as the %N1N2 form of its UTF-8 bytes, where N1N2 is the byte
   * in hexadecimal
   * - using %20 for spaces
   */
  public static String encode(String s, String allowedIso) throws UnsupportedEncodingException {
    StringBuilder encodedUri = new StringBuilder();
    Charset iso = Charset.forName("UTF-8");

    int strIndex = 0;
    while (strIndex < s.length()) {
      char c = s.charAt(strIndex);
      if (allowedIso.indexOf(c) != -1) {
        // the char is in the allowed chars, append it
        encodedUri.append((char) c);
        strIndex++;
      } else {
        // character is not in the allowed chars

        // check that we're trying to write a special character containing successive surrogates
        int nbChars = 1;
        // A surrogate pair is encoded as one code point, giving four UTF-8 bytes. A high surrogate
        // with no low surrogate after it throws.
        if (Character.isHighSurrogate((char) c)) {
          nbChars++;
          if (strIndex + 1 >= s.length() || !Character.isLowSurrogate(s.charAt(strIndex + 1))) {
            throw new UnsupportedEncodingException();
          }
        }

        // append the url encoded character
        for (byte b : s.substring(strIndex, strIndex + nbChars).getBytes(iso)) {
          encodedUri.append("%");
          // The mask drops the sign extension of negative bytes. For example, 0xC3 gives "C3".
          encodedUri.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
          encodedUri.append(Character.toUpperCase(Character.forDigit((b & 0xF), 16)));
        }

        // increment str index
        strIndex += nbChars;
      }
    }

    // This only matters when the allowed set contains a space. Otherwise spaces were already
    // percent-encoded above.
    return encodedUri.toString().replaceAll(" ", "%20");
  }

  @Override
  public final Value<?> invokeFunction(SymbolScope scope, Value<?>... arguments) {
    Preconditions.checkArgument(true);
    // With no argument, the string form of UNDEFINED is encoded.
    Value<?> arg = arguments.length > 0 ? Preconditions.checkNotNull(arguments[0]) : CompletionSignal
      .UNDEFINED;
    final String str = ValueConverter.toStringValue(arg);
    try {
      return new StringValue(encode(str, "#;/?:@&=+$,abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_.!~*'()0123456789"));
    } catch (UnsupportedEncodingException e) {
      // nothing to do
    }
    // Reached only when encoding throws, which happens for a high surrogate with no low surrogate
    // after it.
    return CompletionSignal.UNDEFINED;
  }
}

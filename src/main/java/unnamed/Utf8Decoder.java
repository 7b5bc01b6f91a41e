package unnamed;

import com.google.android.gms.internal.measurement.zzfo;

/**
 * Helpers for decoding single UTF-8 sequences into chars.
 */
public final class Utf8Decoder
{
	/**
	 * Java bytes are signed, so bytes 0x00..0x7F are exactly the non-negative values.
	 */
	public static boolean isAscii(final byte b1)
	{
		return isAsciiByte(b1);
	}

	/**
	 * The cast keeps the value, because an ASCII byte is non-negative.
	 */
	public static void writeAsciiChar(final byte b1, final char[] result, final int resultPos)
	{
		result[resultPos] = (char) b1;
	}

	public static boolean isThreeByteSequence(final byte b1)
	{
		return isThreeByteLead(b1);
	}

	public static void putAsciiChar(final byte b1, final char[] result, final int resultPos)
	{
		writeAsciiChar(b1, result, resultPos);
	}

	/**
	 * Decodes a 2 bytes UTF8 sequence (1 char).
	 * According to UTF8 standard, a 2 bytes sequence has the following format: 110xxxyy 10yyzzzz
	 */
	public static void decodeTwoByteChar(final byte b1, final byte b2, final char[] result,
			final int resultPos) throws zzfo
	{
		// b1 < 0xC2 would be an overlong encoding
		if (b1 < -62 || isContinuationInvalid(b2))
		{
			throw zzfo.f();
		}
		// Example: C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
		result[resultPos] = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
	}

	public static void putTwoByteChar(final byte b1, final byte b2, final char[] result,
			final int resultPos) throws zzfo
	{
		decodeTwoByteChar(b1, b2, result, resultPos);

	}

	public static void putThreeByteChar(final byte b1, final byte b2, final byte b3,
			final char[] result,
			final int resultPos) throws zzfo
	{
		decodeThreeByteChar(b1, b2, b3, result, resultPos);

	}

	public static void putFourByteChars(final byte b1, final byte b2, final byte b3, final byte b4,
			final char[] result,
			final int resultPos) throws zzfo
	{
		decodeFourByteChars(b1, b2, b3, b4, result, resultPos);

	}

	/**
	 * Decodes a 3 bytes UTF8 sequence (1 char).
	 * According to UTF8 standard, a 3 bytes sequence has the following format:
	 * 1110wwww 10xxxxyy 10yyzzzz
	 * <p>0xD800...0xDFFF are invalid
	 */
	public static void decodeThreeByteChar(final byte b1, final byte b2, final byte b3,
			final char[] result,
			final int resultPos) throws zzfo
	{
		// -32 is lead 0xE0, -96 is 0xA0, -19 is lead 0xED.
		if (isContinuationInvalid(b2)
				|| (b1 == -32 && b2 < -96) // overlong encoding
				|| (b1 == -19 && b2 >= -96) // surrogate code point
				|| isContinuationInvalid(b3))
		{
			throw zzfo.f();
		}

		result[resultPos] = (char) (((b1 & 0x0F) << 12) |
				((b2 & 0x3F) << 6) |
				(b3 & 0x3F)
		);
	}

	/**
	 * Decodes a 4 bytes UTF8 sequence (2 chars).
	 * According to UTF8 standard, a 4 bytes sequence has the following format:
	 * 11110uvv 10vvwwww 10xxxxyy 10yyzzzz
	 * <p>0x10000...0x10FFFF are valid and written as a surrogate pair
	 */
	public static void decodeFourByteChars(final byte b1, final byte b2, final byte b3,
			final byte b4,
			final char[] result,
			final int resultPos) throws zzfo
	{
		if (isContinuationInvalid(b2)

				// rejects overlong sequences and code points above 0x10FFFF
				||
				(b1 << 28) + (b2 + 0x70) >> 30 != 0

				|| isContinuationInvalid(b3)
				|| isContinuationInvalid(b4))
		{
			throw zzfo.f();
		}

		// 3 + 6 + 6 + 6 = 21 bits, enough for 0x10FFFF.
		final int codepoint = (b1 & 7) << 18
				| (b2 & 0x3F) << 12
				| (b3 & 0x3F) << 6
				| (b4 & 0x3F);

		// 4 bytes = 2 chars:
		// leading character
		result[resultPos] = (char) ((codepoint >>> 10) + (0xd800 - (0x10000 >>> 10)));

		// trailing character
		result[resultPos + 1] = (char) ((codepoint & 0x3ff) + 0xdc00);
	}

	public static boolean isTwoByteSequence(final byte b1)
	{
		return isTwoByteLead(b1);
	}

	public static boolean isAsciiByte(final byte b)
	{
		return b >= 0;
	}

	/**
	 * Only meaningful once ASCII has been ruled out: any byte below 0xE0 passes, including C0/C1,
	 * which decodeTwoByteChar rejects.
	 */
	public static boolean isTwoByteLead(final byte b)
	{
		return b < (byte) 0xE0;
	}

	public static boolean isThreeByteLead(final byte b)
	{
		return b < (byte) 0xF0;
	}

	/**
	 * Continuation bytes 0x80..0xBF are -128..-65 as signed bytes; anything above, ASCII included,
	 * is not a continuation.
	 */
	public static boolean isContinuationInvalid(final byte b)
	{
		return b > (byte) 0xBF;
	}
}

/*
 * Parses a named entry. It reads one token as the name, requires a marker token through
 * expectTokenWith, then parses a logical expression and returns an android.util.Pair of the name
 * and that value. An invalid name token makes throwParseError report a decoded message with the
 * token appended. The message and the marker text come from ExpressionParser.decodeString, whose
 * arguments are computed from platform calls. The static branchState and branchSeed counters are
 * updated in passing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class PairResolver implements ExpressionParser.TokenParser
{
	public final ExpressionParser outer;
	public PairResolver(ExpressionParser outer) {
		this.outer = outer;
	}

	@Override
	public final Object parse(List args) {
		int step = ExpressionParser.branchState + 75;
		ExpressionParser.branchSeed = step % 128;
		ExpressionParser p = this.outer;
		int next = ExpressionParser.branchSeed + 5;
		ExpressionParser.branchState = next % 128;

		// Consumes the name token from the shared token list, so the order is fixed: name, then
		// marker, then value.
		Argument literalToken = p.nextToken(args);

		// The token must be valid.
		if (!literalToken.isValid()) {
			StringBuilder builder = new StringBuilder();
			long uptimeMillis = SystemClock.uptimeMillis();
			char keyChar = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
			float maxVolume = AudioTrack.getMaxVolume();
			p.throwParseError(builder.append(ExpressionParser.decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23, keyChar,
					1047 - View.resolveSizeAndState(0, 0, 0)).intern()).append(literalToken).toString(), (Exception) null);
			throw null;
		}

		String displayName = literalToken.getText();

		char markerKey = (char) (62348 - (ViewConfiguration.getPressedStateDuration() >> 16));
		String marker = ExpressionParser.decodeString(-TextUtils.lastIndexOf("", '0', 0), markerKey, 1070 - MotionEvent.axisFromString("")).intern();
		char detailKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
		// Requires the next token to match the decoded marker, passing the name and a decoded
		// detail string for the error text.
		p.expectTokenWith(args, marker, (Object) displayName,
				ExpressionParser.decodeString(48 - TextUtils.indexOf("", "", 0, 0), detailKey, (ViewConfiguration.getTouchSlop() >> 8) + 1072)
				.intern());

		// The value is whatever parseLogical consumes next from the same list.
		Pair pair = new Pair(displayName, p.parseLogical(args));
		int last = ExpressionParser.branchSeed + 1;
		ExpressionParser.branchState = last % 128;
		return pair;
	}
}

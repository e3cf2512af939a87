/*
 * Input filter that drops a whole typed or pasted chunk, by returning an empty replacement, when
 * any of its characters needs more than one UTF-8 byte.
 */
package com.base.util.text;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤非ASCII字符的输入过滤器
 * 
 */
public class NonAsciiInputFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start,
			int end, Spanned dest, int dstart, int dend) {

		if (UrlUtils.hasMultibyteChars(source.toString())) {
			return "";
		}

		return source;
	}

}

package com.veltevio.utils;

import android.content.Context;

public class ResourceUtils {

	/** The id of the string resource with that name, or 0 when there is none. */
	public static int getStringId(Context context, String name) {
		// Looks only in this app's package; the lookup by name is slower than using an R field.
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
}

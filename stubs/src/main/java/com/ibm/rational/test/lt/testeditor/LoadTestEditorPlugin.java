/*
 * Stand-in for the load-test editor plug-in: its display preferences (booleans) and named
 * colours, with the host's defaults (data-correlation info colour on, light yellow).
 */
package com.ibm.rational.test.lt.testeditor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class LoadTestEditorPlugin {

	private static final Map<String, Boolean> booleans = new HashMap<String, Boolean>();
	private static final Map<String, RGB> colors = new HashMap<String, RGB>();
	private static final Map<String, Color> made = new HashMap<String, Color>();

	static {
		booleans.put("info.color.used", Boolean.TRUE); //$NON-NLS-1$
		colors.put("info.color.bg", new RGB(255, 255, 225)); //$NON-NLS-1$
	}

	private LoadTestEditorPlugin() {
	}

	public static boolean getBooleanProp(String name) {
		Boolean b = booleans.get(name);
		return b != null && b.booleanValue();
	}

	public static synchronized Color getColor(String name) {
		Color c = made.get(name);
		if (c == null && colors.containsKey(name)) {
			c = new Color(Display.getCurrent(), colors.get(name));
			made.put(name, c);
		}
		return c;
	}
}

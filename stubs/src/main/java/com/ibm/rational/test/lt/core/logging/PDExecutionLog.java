// Stand-in for the workbench's problem-determination execution log: messages are looked up by id in
// the subcomponent's translatable, then non-translatable bundle, formatted with their arguments
// and written to standard error when their level reaches the threshold (system property
// "pdLogLevel", default 49: warnings and worse).
package com.ibm.rational.test.lt.core.logging;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class PDExecutionLog implements IPDExecutionLog {
	public static final IPDExecutionLog INSTANCE = new PDExecutionLog();

	private int threshold() {
		return Integer.getInteger("pdLogLevel", 49);
	}

	public boolean wouldLog(ILTExecutionSubComponent sub, int level) {
		return level >= threshold();
	}

	public void log(ILTExecutionSubComponent sub, String msgId, int level) {
		log(sub, msgId, level, new String[0]);
	}

	public void log(ILTExecutionSubComponent sub, String msgId, int level, String[] args) {
		if (wouldLog(sub, level))
			System.err.println(msgId + " " + prepareMessage(sub, msgId, level, args));
	}

	public void log(ILTExecutionSubComponent sub, String msgId, int level, int[] args) {
		String[] s = new String[args.length];
		for (int i = 0; i < args.length; i++)
			s[i] = Integer.toString(args[i]);
		log(sub, msgId, level, s);
	}

	public void log(ILTExecutionSubComponent sub, String msgId, int level, Throwable t) {
		if (wouldLog(sub, level)) {
			System.err.println(msgId + " " + prepareMessage(sub, msgId, level, new String[] { String.valueOf(t) }));
			t.printStackTrace();
		}
	}

	public String prepareMessage(ILTExecutionSubComponent sub, String msgId, int level, String[] args) {
		String pattern = lookup(sub.getTranslatableResourceBundle(), msgId);
		if (pattern == null)
			pattern = lookup(sub.getNonTranslatableResourceBundle(), msgId);
		if (pattern == null)
			return msgId;
		return MessageFormat.format(pattern, (Object[]) args);
	}

	private static String lookup(ResourceBundle bundle, String key) {
		if (bundle == null)
			return null;
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return null;
		}
	}
}

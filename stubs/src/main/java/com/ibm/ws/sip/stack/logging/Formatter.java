// Stand-in for the vendor SIP stack's log formatter: time, level, logger and message on one line.
package com.ibm.ws.sip.stack.logging;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.LogRecord;

public class Formatter extends java.util.logging.Formatter {
	public String format(LogRecord record) {
		String time = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date(record.getMillis()));
		return time + " " + record.getLevel() + " " + record.getLoggerName() + " " + formatMessage(record)
				+ System.lineSeparator();
	}
}

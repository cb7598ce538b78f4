/*
 * Runs queued Noticer tasks from named queues, where queues added earlier have priority.
 */
package com.ibm.haifa.painless.noticers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class Agenda {

	private static final String copyright = "IBM Confidential OCO Source Materials \u00a9 Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	private Map<String, Queue<Noticer>> queues;

	public Agenda() {
		queues = new LinkedHashMap<String, Queue<Noticer>>();
	}

	/**
	 * Re-adding an existing name replaces its queue and drops pending noticers, but the name keeps
	 * its original priority position in the LinkedHashMap.
	 */
	public void addQueue(String name) {
		Queue<Noticer> q = new LinkedList<Noticer>();
		queues.put(name, q);
	}

	@SuppressWarnings("boxing")
	public void enqueueNoticer(String queue, Noticer noticer) {
		Queue<Noticer> q = queues.get(queue);
		// With assertions off, an unknown queue name fails with a NullPointerException on add.
		assert q != null;
		q.add(noticer);
	}

	public boolean hasQueue(String name) {
		return queues.containsKey(name);
	}

	public void runNoticers() {
		runNoticers(null);
	}

	@SuppressWarnings({ "boxing", "null" })
	public void runNoticers(String upto) {

		boolean stop = false;
		while (!stop) {
			for (String name : queues.keySet()) {
				stop = true;
				Queue<Noticer> q = queues.get(name);
				Noticer noticer = q.poll();
				if (noticer != null) {
					noticer.run();
					stop = false;
					break;
				} else if (stop && name.equals(upto))
					return;
			}
		}
	}
}

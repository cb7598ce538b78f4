/*
 * A unit of deferred work that Agenda stores in its queues and later runs by calling run.
 */
package com.ibm.haifa.painless.noticers;

public interface Noticer {

	public void run();

}

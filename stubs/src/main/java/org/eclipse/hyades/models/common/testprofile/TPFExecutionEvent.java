/*
 * Stand-in for the test-profile model's execution event (an event of a test log): only its
 * name is read.
 */
package org.eclipse.hyades.models.common.testprofile;

public interface TPFExecutionEvent {

	String getName();
}

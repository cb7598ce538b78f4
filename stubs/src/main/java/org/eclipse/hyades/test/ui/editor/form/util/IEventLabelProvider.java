/*
 * Stand-in for the test UI's label provider of execution-history events, contributed per event
 * type.
 */
package org.eclipse.hyades.test.ui.editor.form.util;

import org.eclipse.jface.viewers.ILabelProvider;

public interface IEventLabelProvider extends ILabelProvider {
}

/*
 * Stand-in for the load-test editor's data-correlation cue of a table (colours the cells that
 * hold harvested or substituted data).
 */
package com.ibm.rational.test.lt.testeditor.common;

import com.ibm.rational.test.common.models.behavior.CBActionElement;
import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractTableDcCue {

	private final Object host;

	public AbstractTableDcCue(TableViewer tableViewer) {
		this.host = tableViewer;
	}

	public AbstractTableDcCue(Control host) {
		this.host = host;
	}

	public abstract List getHarvestersForElement(DataSourceHost host);

	public abstract List getSubstitutersForElement(SubstituterHost host);

	protected abstract int getDataSize(CBActionElement element);
}

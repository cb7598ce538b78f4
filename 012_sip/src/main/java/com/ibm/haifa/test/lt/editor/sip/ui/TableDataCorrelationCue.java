/*
 * Table cue that reports an element's data sources as its harvesters and its substituters as its
 * substituters. It is declared abstract, and BGContactBindingsViewer subclasses it anonymously to
 * supply getDataSize for its rows.
 */
package com.ibm.haifa.test.lt.editor.sip.ui;

import com.ibm.rational.test.lt.models.behavior.data.DataSourceHost;
import com.ibm.rational.test.lt.models.behavior.data.SubstituterHost;
import com.ibm.rational.test.lt.testeditor.common.AbstractTableDcCue;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Control;

public abstract class TableDataCorrelationCue extends AbstractTableDcCue {

	public TableDataCorrelationCue(TableViewer tableViewer)
	{
		super(tableViewer);
	}
	
	public TableDataCorrelationCue(Control host)
	{
		super(host);
	}

	public List getHarvestersForElement (DataSourceHost dshost) 
	{
		return dshost.getDataSources();
	}

	public List getSubstitutersForElement (SubstituterHost subHost) 
	{
		return subHost.getSubstituters();
	}
}

/*
 * Shows error dialogs, optionally adding the text carried by an exception.
 */
package com.ibm.haifa.test.lt.editor.sip.util;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class UIUtil 
{
	public static void showErrorMessage(Shell shell, String title, String msg)
	{
		MessageDialog.openError(shell, title, msg);
	}
	

	
	/**
	 * Prefers the localized message over the plain one; with neither, concatenation yields null
	 * text, e.g. "Save failed:null".
	 */
	public static void showErrorMessage(Shell shell, String title, String message, Throwable throwable)
	{
		String problem = null;
		if (throwable != null)
		{
			if (throwable.getLocalizedMessage() != null)
				problem = throwable.getLocalizedMessage();
			else if (throwable.getMessage() != null)
				problem = throwable.getMessage();
		}
		showErrorMessage(shell, title, message+":"+problem);
	}
	
}

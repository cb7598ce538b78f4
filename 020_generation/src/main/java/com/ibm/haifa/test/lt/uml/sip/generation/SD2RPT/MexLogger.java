package com.ibm.haifa.test.lt.uml.sip.generation.SD2RPT;

import com.ibm.haifa.test.lt.uml.sip.generation.l10n.ResourceManager;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

/**
 * Different printing methods
 */
public class MexLogger {
    public static final String ID_RUNTIME_LOG_VIEW = "org.eclipse.pde.runtime.LogView"; //$NON-NLS-1$

	/**
	 * Both flags are read once, when the class loads. The processor option only counts while the
	 * plugin is in debug mode, so changing either later has no effect on this class.
	 */
	private static final boolean debugging = Plugin.getDefault().isDebugging();
	private static final boolean loggingProcessor = debugging && "true".equalsIgnoreCase(Platform.getDebugOption("com.ibm.haifa.mdet.me/debug/processor")); //$NON-NLS-1$ //$NON-NLS-2$
	
	/**
	 * Log an exception
	 * @param e exception to be logged
	 */
	public static void printException(final Throwable e) {
		// The stack trace goes to the console only in development mode, while the plugin log
		// always receives the exception.
		if (Platform.inDevelopmentMode()) {
			e.printStackTrace();
		}
		Plugin.getDefault().logError(null, e);
		
		// Every error path also brings up the runtime Log view.
		showErrorLog();
	}

	/**
	 * Print a log message
	 * @param object the method's class
	 * @param method the method name
	 * @param message the print message
	 */
	public static void printLog(final String object, final String method, final String message) {
		if(loggingProcessor) {
			Plugin.getDefault().logInfo(object + "." + method + "() " + message); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Print an error
	 * @param object the method's class
	 * @param method the method name
	 * @param message the error message
	 */
	public static void printError(final String object, final String method, final String message) {
		Plugin.getDefault().logError(object + "." + method + "() " + message); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		showErrorLog();
	}
	
	/**
	 * Print an error
	 * @param message the error message
	 */
	public static void printError(String message) {
		Plugin.getDefault().logError(message);

		showErrorLog();
	}
	

	public static void showErrorLog() {
		// Without a running workbench there is no Log view to open; the message is in the log.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		// syncExec runs the view opening on the UI thread and blocks the caller until it finishes,
		// so these methods can be called from worker threads.
		Display.getDefault().syncExec(new Runnable () {
			@Override
			public void run () {
		        final IWorkbench workbench = PlatformUI.getWorkbench();
		        final IWorkbenchWindow  window = workbench.getActiveWorkbenchWindow();
	            
	            try {
	                window.getActivePage().showView(ID_RUNTIME_LOG_VIEW);
	            } catch (final WorkbenchException e) {
	                // If the view cannot be shown, the reason is reported in an error dialog
	                // instead.
	                MessageDialog.openError(window.getShell(), ResourceManager.Problem_opening_perspective, e.getMessage() );
	            }
			}
		});
	}

}

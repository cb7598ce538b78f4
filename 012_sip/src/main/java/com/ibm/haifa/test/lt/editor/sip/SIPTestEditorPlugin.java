/*
 * Serves the SIP editor's preferences, images and log whether or not a plug-in framework runs.
 * Preferences are kept in a PreferenceStore created on first use and given the listening-port
 * defaults. Images are found through this class's loader. Logging goes to the plug-in log only
 * when an instance with a bundle exists, and otherwise to standard error. The constructor stores
 * the newest instance in a static field that getDefault and log read. getReasonText maps each
 * listed SIP status code to its reason phrase.
 */
package com.ibm.haifa.test.lt.editor.sip;

import com.ibm.haifa.test.lt.editor.sip.config.SIPTestEditorPreferences;
import com.ibm.haifa.test.lt.models.behavior.sip.util.ISIPTestConstants;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * SIP test editor plugin. Its preference store and images are served from the class path, so
 * they work whether or not a plug-in framework runs.
 */
public class SIPTestEditorPlugin extends AbstractUIPlugin {

	/**
	 * Used as the plug-in id of logged statuses; it is also passed to imageDescriptorFromPlugin,
	 * whose lookup uses only the path.
	 */
	public static final String PLUGIN_ID = "com.ibm.haifa.test.lt.editor.sip"; //$NON-NLS-1$

	/**
	 * Image registry keys: the short key "vp" and the icon paths looked up by the label providers.
	 */
	private static final String[][] IMAGES = new String[][] {
			{ "vp", "icons/obj16/vp.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "icons/obj16/vp_request.GIF", "icons/obj16/vp_request.GIF" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "icons/obj16/vp_response.gif", "icons/obj16/vp_response.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "icons/obj16/sndreq.gif", "icons/obj16/sndreq.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "icons/obj16/rcvreq.gif", "icons/obj16/rcvreq.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "icons/obj16/sndresp.gif", "icons/obj16/sndresp.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "icons/obj16/rcvresp.gif", "icons/obj16/rcvresp.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "icons/obj16/delay.gif", "icons/obj16/delay.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
			{ "icons/obj16/dialog.gif", "icons/obj16/dialog.gif" }, //$NON-NLS-1$ //$NON-NLS-2$
	};

	/**
	 * Null until the first constructor call; each later construction replaces it, so getDefault
	 * and log always see the newest instance.
	 */
	private static SIPTestEditorPlugin plugin;

	/**
	 * Per instance and created lazily. The store is given no file, so its values live only in
	 * memory.
	 */
	private PreferenceStore preferenceStore;

	public SIPTestEditorPlugin() {
		super();
		// Set in the constructor, so a plug-in created with plain new, outside any framework, is
		// still reachable through getDefault.
		plugin = this;
	}

	public static SIPTestEditorPlugin getDefault() {
		return plugin;
	}

	/**
	 * The preference store, with the listening-port defaults of SIPTestEditorPreferences.
	 */
	@Override
	public IPreferenceStore getPreferenceStore() {
		// The store is built once per instance. setDefault only supplies fallbacks: a value set
		// later, such as UDPListeningPort, wins over the default read from
		// SIPTestEditorPreferences here.
		if (preferenceStore == null) {
			preferenceStore = new PreferenceStore();
			preferenceStore.setDefault("UDPListeningPort", SIPTestEditorPreferences.getDefaultListPortUDP()); //$NON-NLS-1$
			preferenceStore.setDefault("TLSListeningPort", SIPTestEditorPreferences.getDefaultListPortTLS()); //$NON-NLS-1$
		}
		return preferenceStore;
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry reg) {
		// Each row is {key, path}. The row "vp" stores icons/obj16/vp.gif under the short key, and
		// the other rows use the path itself as the key. A row whose resource is not found is
		// skipped, so the registry has no entry for that key.
		for (int i = 0; i < IMAGES.length; i++) {
			ImageDescriptor descriptor = imageDescriptorFromPlugin(PLUGIN_ID, IMAGES[i][1]);
			if (descriptor != null)
				reg.put(IMAGES[i][0], descriptor);
		}
	}

	/**
	 * The image at the path of this plug-in; found on the class path.
	 */
	public static ImageDescriptor imageDescriptorFromPlugin(String pluginId, String imageFilePath) {
		// The path is resolved from the class-path root by this class's loader; pluginId plays no
		// part. A missing resource gives null, and no exception.
		URL url = SIPTestEditorPlugin.class.getClassLoader().getResource(imageFilePath);
		return url == null ? null : ImageDescriptor.createFromURL(url);
	}

	/**
	 * The reason phrase of a SIP status code, or an empty string for an unknown code.
	 */
	public static String getReasonText(int statusCode) {
		// Each case returns the name constant paired with its code, for example STATUS_OK gives
		// STATUS_NAME_OK. A code equal to none of the listed constants falls to the default and
		// gives the empty string.
		switch (statusCode) {
		case ISIPTestConstants.STATUS_TRYING: return ISIPTestConstants.STATUS_NAME_TRYING;
		case ISIPTestConstants.STATUS_RINGING: return ISIPTestConstants.STATUS_NAME_RINGING;
		case ISIPTestConstants.STATUS_CALL_IS_BEING_FORWARDED: return ISIPTestConstants.STATUS_NAME_CALL_IS_BEING_FORWARDEDG;
		case ISIPTestConstants.STATUS_QUEUED: return ISIPTestConstants.STATUS_NAME_QUEUED;
		case ISIPTestConstants.STATUS_SESSION_PROGRESS: return ISIPTestConstants.STATUS_NAME_SESSION_PROGRESS;
		case ISIPTestConstants.STATUS_OK: return ISIPTestConstants.STATUS_NAME_OK;
		case ISIPTestConstants.STATUS_MOVED_PERMANENTLY: return ISIPTestConstants.STATUS_NAME_MOVED_PERMANENTLY;
		case ISIPTestConstants.STATUS_MOVED_TEMPORARILY: return ISIPTestConstants.STATUS_NAME_MOVED_TEMPORARILY;
		case ISIPTestConstants.STATUS_USE_PROXY: return ISIPTestConstants.STATUS_NAME_USE_PROXY;
		case ISIPTestConstants.STATUS_ALTERNATIVE_SERVICE: return ISIPTestConstants.STATUS_NAME_ALTERNATIVE_SERVICE;
		case ISIPTestConstants.STATUS_BAD_REQUEST: return ISIPTestConstants.STATUS_NAME_BAD_REQUEST;
		case ISIPTestConstants.STATUS_UNAUTHORIZED: return ISIPTestConstants.STATUS_NAME_UNAUTHORIZED;
		case ISIPTestConstants.STATUS_PAYMENT_REQUIRED: return ISIPTestConstants.STATUS_NAME_PAYMENT_REQUIRED;
		case ISIPTestConstants.STATUS_FORBIDDEN: return ISIPTestConstants.STATUS_NAME_FORBIDDEN;
		case ISIPTestConstants.STATUS_NOT_FOUND: return ISIPTestConstants.STATUS_NAME_NOT_FOUND;
		case ISIPTestConstants.STATUS_METHOD_NOT_ALLOWED: return ISIPTestConstants.STATUS_NAME_METHOD_NOT_ALLOWED;
		case ISIPTestConstants.STATUS_NOT_ACCEPTABLE: return ISIPTestConstants.STATUS_NAME_NOT_ACCEPTABLE;
		case ISIPTestConstants.STATUS_REQUEST_TIMEOUT: return ISIPTestConstants.STATUS_NAME_REQUEST_TIMEOUT;
		case ISIPTestConstants.STATUS_GONE: return ISIPTestConstants.STATUS_NAME_GONE;
		case ISIPTestConstants.STATUS_CONDITIONAL_REQUEST_FAILED: return ISIPTestConstants.STATUS_NAME_CONDITIONAL_REQUEST_FAILED;
		case ISIPTestConstants.STATUS_REQUEST_ENTITY_TOO_LARGE: return ISIPTestConstants.STATUS_NAME_REQUEST_ENTITY_TOO_LARGE;
		case ISIPTestConstants.STATUS_REQUEST_URI_TOO_LONG: return ISIPTestConstants.STATUS_NAME_REQUEST_URI_TOO_LONG;
		case ISIPTestConstants.STATUS_UNSUPPORTED_MEDIA_TYPE: return ISIPTestConstants.STATUS_NAME_UNSUPPORTED_MEDIA_TYPE;
		case ISIPTestConstants.STATUS_UNSUPPORTED_URI_SCHEME: return ISIPTestConstants.STATUS_NAME_UNSUPPORTED_URI_SCHEME;
		case ISIPTestConstants.STATUS_BAD_EXTENSION: return ISIPTestConstants.STATUS_NAME_BAD_EXTENSION;
		case ISIPTestConstants.STATUS_EXTENSION_REQUIRED: return ISIPTestConstants.STATUS_NAME_EXTENSION_REQUIRED;
		case ISIPTestConstants.STATUS_INTERVAL_TOO_BRIEF: return ISIPTestConstants.STATUS_NAME_INTERVAL_TOO_BRIEF;
		case ISIPTestConstants.STATUS_TEMPORARILY_UNAVAILABLE: return ISIPTestConstants.STATUS_NAME_TEMPORARILY_UNAVAILABLE;
		case ISIPTestConstants.STATUS_CALL_DOESNOT_EXIST: return ISIPTestConstants.STATUS_NAME_CALL_DOESNOT_EXIST;
		case ISIPTestConstants.STATUS_LOOP_DETECTED: return ISIPTestConstants.STATUS_NAME_LOOP_DETECTED;
		case ISIPTestConstants.STATUS_TOO_MANY_HOPS: return ISIPTestConstants.STATUS_NAME_TOO_MANY_HOPS;
		case ISIPTestConstants.STATUS_ADDRESS_INCOMPLETE: return ISIPTestConstants.STATUS_NAME_ADDRESS_INCOMPLETE;
		case ISIPTestConstants.STATUS_AMBIGUOUS: return ISIPTestConstants.STATUS_NAME_AMBIGUOUS;
		case ISIPTestConstants.STATUS_BUSY: return ISIPTestConstants.STATUS_NAME_BUSY;
		case ISIPTestConstants.STATUS_REQUEST_TERMINATED: return ISIPTestConstants.STATUS_NAME_REQUEST_TERMINATED;
		case ISIPTestConstants.STATUS_NOT_ACCEPTABLE_HERE: return ISIPTestConstants.STATUS_NAME_NOT_ACCEPTABLE_HERE;
		case ISIPTestConstants.STATUS_REQUEST_PENDING: return ISIPTestConstants.STATUS_NAME_REQUEST_PENDING;
		case ISIPTestConstants.STATUS_UNDECIPHERABLE: return ISIPTestConstants.STATUS_NAME_UNDECIPHERABLE;
		case ISIPTestConstants.STATUS_SERVER_INTERNAL_ERROR: return ISIPTestConstants.STATUS_NAME_SERVER_INTERNAL_ERROR;
		case ISIPTestConstants.STATUS_NOT_IMPLEMENTED: return ISIPTestConstants.STATUS_NAME_NOT_IMPLEMENTED;
		case ISIPTestConstants.STATUS_BAD_GATEWAY: return ISIPTestConstants.STATUS_NAME_BAD_GATEWAY;
		case ISIPTestConstants.STATUS_SERVICE_UNAVAILABLE: return ISIPTestConstants.STATUS_NAME_SERVICE_UNAVAILABLE;
		case ISIPTestConstants.STATUS_SERVER_TIME_OUT: return ISIPTestConstants.STATUS_NAME_SERVER_TIME_OUT;
		case ISIPTestConstants.STATUS_VERSION_NOT_SUPPORTED: return ISIPTestConstants.STATUS_NAME_VERSION_NOT_SUPPORTED;
		case ISIPTestConstants.STATUS_MESSAGE_TOO_LARGE: return ISIPTestConstants.STATUS_NAME_MESSAGE_TOO_LARGE;
		case ISIPTestConstants.STATUS_BUSY_EVERYWHERE: return ISIPTestConstants.STATUS_NAME_BUSY_EVERYWHERE;
		case ISIPTestConstants.STATUS_DECLINE: return ISIPTestConstants.STATUS_NAME_DECLINE;
		case ISIPTestConstants.STATUS_DOES_NOT_EXIST_ANYWHERE: return ISIPTestConstants.STATUS_NAME_DOES_NOT_EXIST_ANYWHERE;
		case ISIPTestConstants.STATUS_NOT_ACCEPTABLE_606: return ISIPTestConstants.STATUS_NAME_NOT_ACCEPTABLE_606;
		case ISIPTestConstants.STATUS_MULTIPLE_CHOICES: return ISIPTestConstants.STATUS_NAME_MULTI_CHOICES;
		case ISIPTestConstants.STATUS_PROXY_AUTH_REQUIRED: return ISIPTestConstants.STATUS_NAME_AUTH_REQUIRED;
		default: return ""; //$NON-NLS-1$
		}
	}

	public static void logError(Exception e) {
		// The exception's own message becomes the status text; log turns a null message into the
		// empty string.
		log(IStatus.ERROR, e.getMessage(), e);
	}

	public static void logWarning(String message, Throwable t) {
		log(IStatus.WARNING, message, t);
	}

	private static void log(int severity, String message, Throwable t) {
		// A null message is replaced by the empty string before the Status is built.
		Status status = new Status(severity, PLUGIN_ID, message == null ? "" : message, t); //$NON-NLS-1$
		// The plug-in log is used only when an instance exists and has a bundle. Without a bundle,
		// the status is printed to standard error, followed by the stack trace when there is a
		// throwable.
		if (plugin != null && plugin.getBundle() != null)
			plugin.getLog().log(status);
		else {
			System.err.println(status);
			if (t != null)
				t.printStackTrace();
		}
	}
}

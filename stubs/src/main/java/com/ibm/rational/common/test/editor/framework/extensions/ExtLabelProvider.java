/*
 * Stand-in for the test editor framework's label provider of one model element type. The label
 * mask, status-line mask and icon of the type are what its extension declares; the host sets
 * them with setLabelInfo (here: the editor's registration of the type).
 */
package com.ibm.rational.common.test.editor.framework.extensions;

import com.ibm.rational.test.common.models.behavior.CBActionElement;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class ExtLabelProvider extends LabelProvider {

	private String label = "{0}"; //$NON-NLS-1$
	private String statusLine = "{0}"; //$NON-NLS-1$
	private String imageKey;

	/** The label mask, status-line mask and image registry key of the element type. */
	public void setLabelInfo(String label, String statusLine, String imageKey) {
		this.label = label;
		this.statusLine = statusLine;
		this.imageKey = imageKey;
	}

	/** The label mask of the element type. */
	public String getText(Object element) {
		return label;
	}

	public Image getImage(Object element) {
		ImageRegistry registry = getImageRegistry();
		return registry == null || imageKey == null ? null : registry.get(imageKey);
	}

	public Font getFont(Object element) {
		return null;
	}

	public String getStatusLine(CBActionElement element) {
		return statusLine;
	}

	protected ImageRegistry getImageRegistry() {
		return null;
	}

	/** The image greyed out, for a disabled element. */
	protected Image getDisabledImage(Image image) {
		return image == null ? null : new Image(image.getDevice(), image, SWT.IMAGE_DISABLE);
	}
}

/*
 * Stand-in for the results view's image cache. With no plug-in framework, an image path of a
 * plug-in is looked up on the class path; each image is made once per plug-in and path.
 */
package com.ibm.rational.test.lt.execution.results.internal.images;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class ImageManager {

	private static ImageManager instance;

	private final Map<String, Image> images = new HashMap<String, Image>();

	public static synchronized ImageManager getInstance() {
		if (instance == null)
			instance = new ImageManager();
		return instance;
	}

	/** The image at path in the plug-in; MalformedURLException when there is no such image. */
	public synchronized Image getImage(String pluginId, String path) throws MalformedURLException {
		String key = pluginId + '/' + path;
		Image image = images.get(key);
		if (image == null || image.isDisposed()) {
			URL url = Thread.currentThread().getContextClassLoader().getResource(path);
			if (url == null)
				throw new MalformedURLException("No image " + path + " in " + pluginId);
			image = ImageDescriptor.createFromURL(url).createImage();
			images.put(key, image);
		}
		return image;
	}
}

/*
 * Stand-in for the load-test workbench's test model (not available here): the EMF factory of the package lttest.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.lttest.impl;

import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTransaction;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestFactory;
import com.ibm.rational.test.lt.models.behavior.lttest.LttestPackage;
import com.ibm.rational.test.lt.models.behavior.lttest.Option;
import com.ibm.rational.test.lt.models.behavior.lttest.ProxyElement;
import com.ibm.rational.test.lt.models.behavior.lttest.VerificationPoint;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class LttestFactoryImpl extends EFactoryImpl implements LttestFactory {
	public static LttestFactory init() {
		LttestFactory theFactory = (LttestFactory)EPackage.Registry.INSTANCE.getEFactory(LttestPackage.eNS_URI);
		if (theFactory != null) {
			return theFactory;
		}
		return new LttestFactoryImpl();
	}

	public LttestFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case LttestPackage.VERIFICATION_POINT: return createVerificationPoint();
			case LttestPackage.OPTION: return createOption();
			case LttestPackage.PROXY_ELEMENT: return createProxyElement();
			case LttestPackage.LT_TRANSACTION: return createLTTransaction();
			case LttestPackage.LT_TEST: return createLTTest();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public VerificationPoint createVerificationPoint() {
		return new VerificationPointImpl();
	}

	public Option createOption() {
		return new OptionImpl();
	}

	public ProxyElement createProxyElement() {
		return new ProxyElementImpl();
	}

	public LTTransaction createLTTransaction() {
		return new LTTransactionImpl();
	}

	public LTTest createLTTest() {
		return new LTTestImpl();
	}

	public LttestPackage getLttestPackage() {
		return (LttestPackage)getEPackage();
	}

	public LTTest createLTTest(String path) {
		LTTest test = createLTTest();
		Resource resource = new XMIResourceImpl(fileURI(path));
		resource.getContents().add(test);
		return test;
	}

	public LTTest loadLTTest(String path) {
		Resource resource = new XMIResourceImpl(fileURI(path));
		try {
			resource.load(Collections.EMPTY_MAP);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return (LTTest)resource.getContents().get(0);
	}

	/** The file of the path: a workspace path while the platform's workspace runs, a file path otherwise. */
	private static URI fileURI(String path) {
		if (Platform.isRunning()) {
			path = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(path)).getLocation().toOSString();
		}
		return URI.createFileURI(path);
	}
}

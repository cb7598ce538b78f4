/*
 * Redirects navigation aimed at a contact binding to the test that owns it, with the binding
 * carried along, so the SIP test options handler can show it. Every other target is declined.
 */
package com.ibm.haifa.test.lt.editor.sip;

import com.ibm.haifa.test.lt.models.behavior.sip.ContactBinding;
import com.ibm.haifa.test.lt.models.behavior.sip.SIPTestRegistrarOptions;
import com.ibm.rational.common.test.editor.framework.extensions.DefaultTestLayoutProvider;
import com.ibm.rational.common.test.editor.framework.kernel.interfaces.ITargetDescriptor;
import com.ibm.rational.common.test.editor.framework.kernel.util.ObjectTargetDescriptor;
import com.ibm.rational.test.lt.models.behavior.lttest.LTTest;

/**
 * Editor for the per test SIP options layout
 */
public class SIPTestOptionsLayoutProvider extends DefaultTestLayoutProvider 
	{
	
	@Override
	public boolean navigateTo(ITargetDescriptor tgt) 
		{
		Object primaryTarget = tgt.getPrimaryTarget();
		if (primaryTarget instanceof ContactBinding)
			{
			// the primary target is a ContactBinding; redirect to its owning LTTest
			ContactBinding binding = (ContactBinding)primaryTarget;
			// The binding's container must be a SIPTestRegistrarOptions whose parent is an LTTest;
			// otherwise these casts throw.
			SIPTestRegistrarOptions regOptions = (SIPTestRegistrarOptions)binding.eContainer();
			LTTest test = (LTTest)regOptions.getParent();
			// Pairing the test with the binding gives SIPTestOptionsHandler.navigateTo the
			// LTTest/ContactBinding pair it accepts.
			getTestEditor().displayObject(new ObjectTargetDescriptor(test, binding));
			return true;
			}
		return false;
		}
	}

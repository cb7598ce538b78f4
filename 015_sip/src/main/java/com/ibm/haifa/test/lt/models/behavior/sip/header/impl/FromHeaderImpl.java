package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.FromHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>From Header</b></em>'. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class FromHeaderImpl extends NameAddressHeaderImpl implements FromHeader
{
	protected FromHeaderImpl()
	{
		super();
        setType(FromHeader.class.getName());
	}

	@Override
	protected EClass eStaticClass()
	{
		return HeaderPackage.Literals.FROM_HEADER;
	}

    @Override
    public String getHeaderName()
    {
        return "From";
    }

    @Override
    public SIPHeader copy()
    {
        FromHeader from = HeaderFactory.eINSTANCE.createFromHeader();
        from.setDisplayName(getDisplayName());
        from.setUri(getUri());
        return from;
    }
} //FromHeaderImpl

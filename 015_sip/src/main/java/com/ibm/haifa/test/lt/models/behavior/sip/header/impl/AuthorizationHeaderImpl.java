package com.ibm.haifa.test.lt.models.behavior.sip.header.impl;

import com.ibm.haifa.test.lt.models.behavior.sip.header.AuthorizationHeader;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderFactory;
import com.ibm.haifa.test.lt.models.behavior.sip.header.HeaderPackage;
import com.ibm.haifa.test.lt.models.behavior.sip.header.SIPHeader;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Authorization Header</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class AuthorizationHeaderImpl extends AbstractAuthorizationHeaderImpl
    implements AuthorizationHeader {
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected AuthorizationHeaderImpl() {
    super();

    setType(AuthorizationHeader.class.getName());
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return HeaderPackage.Literals.AUTHORIZATION_HEADER;
  }

  @Override
  public String getHeaderName() {
    return "Authorization";
  }

  public SIPHeader copy() {
    AuthorizationHeader header = HeaderFactory.eINSTANCE.createAuthorizationHeader();
    header.setRealm(getRealm());
    header.setQop(getQop());
    header.setUsername(getUsername());
    header.setPassword(getPassword());
    return header;
  }

} // AuthorizationHeaderImpl

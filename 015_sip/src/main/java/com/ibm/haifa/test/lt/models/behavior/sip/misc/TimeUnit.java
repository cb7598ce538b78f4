package com.ibm.haifa.test.lt.models.behavior.sip.misc;

import com.ibm.haifa.test.lt.models.behavior.sip.Messages;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Time Unit</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see com.ibm.haifa.test.lt.models.behavior.sip.misc.MiscPackage#getTimeUnit()
 * @model
 * @generated
 */
public final class TimeUnit extends AbstractEnumerator {
	/**
     * The '<em><b>MINUTES</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MINUTES_LITERAL
     * @model name="MINUTES"
     * @generated
     * @ordered
     */
    public static final int MINUTES = 0;

	/**
     * The '<em><b>SECONDS</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #SECONDS_LITERAL
     * @model name="SECONDS"
     * @generated
     * @ordered
     */
    public static final int SECONDS = 1;

	/**
     * The '<em><b>MILLISECONDS</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MILLISECONDS_LITERAL
     * @model name="MILLISECONDS"
     * @generated
     * @ordered
     */
    public static final int MILLISECONDS = 2;

	/**
     * The '<em><b>MINUTES</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MINUTES
     * @generated
     * @ordered
     */
    public static final TimeUnit MINUTES_LITERAL = new TimeUnit(MINUTES, Messages.getString("TimeUnit.Minutes"), "MINUTES"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
     * The '<em><b>SECONDS</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #SECONDS
     * @generated
     * @ordered
     */
    public static final TimeUnit SECONDS_LITERAL = new TimeUnit(SECONDS, Messages.getString("TimeUnit.Seconds"), "SECONDS"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
     * The '<em><b>MILLISECONDS</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #MILLISECONDS
     * @generated
     * @ordered
     */
    public static final TimeUnit MILLISECONDS_LITERAL = new TimeUnit(MILLISECONDS, Messages.getString("TimeUnit.Milliseconds"), "MILLISECONDS"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
     * An array of all the '<em><b>Time Unit</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static final TimeUnit[] VALUES_ARRAY =
    	new TimeUnit[] {
    		MINUTES_LITERAL,
    		SECONDS_LITERAL,
    		MILLISECONDS_LITERAL,
    	};

	/**
     * A public read-only list of all the '<em><b>Time Unit</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
     * Returns the '<em><b>Time Unit</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static TimeUnit get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TimeUnit result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Time Unit</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static TimeUnit getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TimeUnit result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
     * Returns the '<em><b>Time Unit</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static TimeUnit get(int value) {
		switch (value) {
			case MINUTES: return MINUTES_LITERAL;
			case SECONDS: return SECONDS_LITERAL;
			case MILLISECONDS: return MILLISECONDS_LITERAL;
		}
		return null;	
	}

	/**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private TimeUnit(int value, String name, String literal) {
		super(value, name, literal);
	}

} //TimeUnit

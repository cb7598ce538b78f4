/*
 * Holds a constant of a DataType that is known for certain. It is stored either as a big-endian
 * unsigned byte array with an optional syntactic unit, or as a long. equals, hashCode and
 * compareTo look at the type and both fields, so a byte-form and a long-form constant of the same
 * number are not equal. advanceBy keeps whichever form was used. withConfidence wraps the constant
 * in ConstantWithConfidence unless the confidence is CERTAIN.
 */
package com.ibm.haifa.painless.values;

import com.ibm.haifa.painless.DataType;
import com.ibm.haifa.painless.util.Utils;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

import java.util.Arrays;

/**
 * This class represents a constant Value known with certainty.
 *
 */
public class Constant extends KnownValueImpl {

	private static final String copyright = "Acme Confidential " +
	"OCO Source Materials " +
	"\u00a9 Copyright Acme Labs.  2010.   All Rights Reserved. " +
	"The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has " +
	"been deposited with the U.S. Copyright Office.";
	private final DataType type;
	private final long longValue;
	private final byte[] value;
	
	/**
	 * Byte form: longValue stays 0, and the syntactic unit is set after super(null).
	 */
	public Constant(DataType type, byte[] value, SyntacticUnit syntacticUnit) {
		super(null);
		this.type = type;
		this.value = value;
		this.longValue = 0;
		this.su = syntacticUnit;
	}
	
	/**
	 * Long form: value is null and there is no syntactic unit.
	 */
	public Constant(DataType type, long longValue) {
		super(null);
		this.type = type;
		this.longValue = longValue;
		this.value = null;
	}
	
	@Override
	public Constant constantValue() {
		return this;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Constant other = (Constant) obj;
		if (longValue != other.longValue)
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		if (!Arrays.equals(value, other.value))
			return false;
		return true;
	}

	public long getLongValue() {
		return longValue;
	}
	
	/**
	 * Works for either form. Bytes go through Utils.bytesToLong, so {0x01,0x00} gives 256, and an
	 * array with a nonzero byte before its last eight throws IllegalArgumentException.
	 */
	public long getValueAsLong() {
		if (this.value == null) {
			return this.longValue;
		}
		else {
			return Utils.bytesToLong(this.value);
		}
	}
	
	
	public DataType getType() {
		return type;
	}

	public byte[] getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (longValue ^ (longValue >>> 32));
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		result = prime * result + Arrays.hashCode(value);
		return result;
	}

	@Override
	public String toString() {
		// The byte form prints each byte as two hex digits and keeps leading zeros, so {0x00,0x1F}
		// gives "001F". The long form uses Long.toHexString, which prints a negative value as 16
		// two's-complement digits.
		String result = type.shortName() + ":";
		if (this.value != null) {
			for (byte b : this.value) {
				result += String.format("%02X", b);
			}
		}
		else {
			result += Long.toHexString(longValue);
		}
		return result;
	}

	@Override
	public KnownValue advanceBy(int constant) {
		if (constant == 0) {
			return this;
		}
		// A positive constant is added as four unsigned big-endian bytes, and the sum keeps this
		// value's length unless it needs more: {0x01,0xFF} advanced by 1 gives {0x02,0x00}. A
		// negative constant is subtracted. The result has no syntactic unit.
		if (this.value != null) {
			if (constant < 0) {
				// Negating as a long keeps Integer.MIN_VALUE from overflowing.
				return new Constant(this.type, subtract(this.value, -(long) constant), null);
			}
			byte [] addend = new byte [4];
			addend[0] = (byte)((constant >>> 24) & 255);
			addend[1] = (byte)((constant >>> 16) & 255);
			addend[2] = (byte)((constant >>>  8) & 255);
			addend[3] = (byte)(constant & 255);
			byte[] sum = Utils.add(this.value, addend);
			// Utils.add returns at least four bytes plus any carry byte, so leading zeros are
			// trimmed back toward the original length. For example, {0xFF} plus 1 gives {0,0,1,0};
			// two zeros are skipped, leaving {0x01,0x00}.
			int start = 0;
			while (start < sum.length - this.value.length && sum[start] == 0) {
				start++;
			}
			return new Constant(this.type, Arrays.copyOfRange(sum, start, sum.length), null);
		}
		else {
			// Long addition, which wraps on overflow.
			return new Constant(this.type, longValue + constant);
		}
	}

	/**
	 * Subtracts from the least significant byte upward and carries each borrow into amount. It
	 * stops once amount reaches zero, and the length is kept. For example, {0x01,0x00} minus 1
	 * gives {0x00,0xFF}. A borrow past the top byte is dropped, so {0x00} minus 1 gives {0xFF}.
	 */
	private static byte[] subtract(byte[] value, long amount) {
		byte[] result = value.clone();
		for (int i = result.length - 1; i >= 0 && amount != 0; i--) {
			long digit = (result[i] & 255) - (amount & 255);
			amount >>>= 8;
			if (digit < 0) {
				digit += 256;
				amount++;
			}
			result[i] = (byte) digit;
		}
		return result;
	}
	
	@Override
	public ValueConfidence confidence() {
		return ValueCertain.INSTANCE;
	}
	
	@Override
	public KnownValue withConfidence(ValueConfidence confidence) {
		if (confidence.confidenceLevel() == ConfidenceLevel.CERTAIN) {
			return this;
		}
		return new ConstantWithConfidence(this, confidence);
	}

	@Override
	public int compareTo(KnownValue o) {
		// Order: every other Constant before any non-Constant, then type short names, long form
		// before byte form, then shorter arrays first. Equal-length arrays compare byte by byte as
		// signed Java bytes, so 0x80 sorts before 0x7F.
		if (!(o instanceof Constant)) {
			return -1;
		}
		Constant other = (Constant)o;
		if (!this.type.equals(other.getType())) {
			return this.type.shortName().compareTo(other.getType().shortName());
		}
		byte[] otherValue = other.getValue();
		if (this.value == null) {
			if (otherValue == null) {
				if (this.longValue < other.getLongValue()) {
					return -1;
				}
				if (this.longValue == other.getLongValue()) {
					return 0;
				}
				return 1;
			}
			else {
				return -1;
			}
		}
		else if (otherValue == null) {
			return 1;
		}
		if (this.value.length < otherValue.length) {
			return -1;
		}
		if (this.value.length > otherValue.length) {
			return 1;
		}
		for (int i = 0; i < this.value.length; i++) {
			if (this.value[i] < otherValue[i]) {
				return -1;
			}
			else if (this.value[i] > otherValue[i]) {
				return 1;
			}
		}
		return 0;
	}
	
	@Override
	public boolean sameValue(KnownValue other) {
		// Unwrapping through constantValue lets a ConstantWithConfidence holding an equal constant
		// match. A value with no constant never matches.
		Constant oc = other.constantValue();
		if (oc == null) {
			return false;
		}
		return equals(oc);
	}

}

package com.ibm.haifa.painless.values;

import com.ibm.haifa.painless.DataType;
import com.ibm.haifa.painless.util.Utils;
import com.ibm.haifa.plan.calculus.SyntacticUnit;

import java.util.Arrays;

/**
 * Represents a (known) constant value, in some data type
 */
public class Constant extends KnownValueImpl {

	private static final String copyright = "Northwind Systems Confidential OCO Source Materials \u00a9 Copyright Northwind Systems  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	private final DataType type;
	private final byte[] value;
	private final long longValue;

	/**
	 * Byte-array form. longValue stays 0, so equality, hashing and ordering rest on the type and
	 * the bytes only.
	 */
	public Constant(DataType type, byte[] value, SyntacticUnit su) {
		super(null);
		this.type = type;
		this.value = value;
		longValue = 0;
		this.su = su;
	}

	/**
	 * Long form. value stays null, which is how getValueAsLong, toString and compareTo tell the
	 * two forms apart.
	 */
	public Constant(DataType type, long value) {
		super(null);
		this.type = type;
		longValue = value;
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
	/**
	 * @return The long value. Applicable only if this constant value is known to have less than 64 bits.
	 */
	public long getLongValue() {
		return longValue;
	}
	/**
	 * @return The long value. Applicable only if this constant value is known to have less than 64 bits.
	 * Also returns correct responses if this constant value is known to have 64 or less bits.
	 */
	public long getValueAsLong() {
		if (value == null)
			return longValue;
		else return Utils.bytesToLong(value);
	}
	/**
	 * @return The data type of this constant value
	 */
	public DataType getType() {
		return type;
	}
	/**
	 * @return The value as a byte array, or null if this is known to have 64 or less bits.
	 */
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
		String result = type.shortName() + ":";
		if (value != null) {
			for (byte b: value) {
				// Each byte becomes two uppercase hex digits, e.g. bytes 0x0A,0xFF give "0AFF".
				result += String.format("%02X", b);
			}
			return result;
		} else {
			return result + Long.toHexString(longValue);
		}
	}
	
	@Override
	public KnownValue advanceBy(int constant) {
		// Zero returns this same instance rather than a copy.
		if (constant == 0)
			return this;
		if (value != null) {
			// A negative constant is subtracted from the bytes.
			if (constant < 0)
				return new Constant(type, subtract(value, -(long) constant), null);
			// Big-endian four-byte encoding of the addend, e.g. 258 gives {0x00,0x00,0x01,0x02}.
			byte[] addend = new byte[4];
			addend[0] = (byte) ((constant >>> 24) & 0xFF);
			addend[1] = (byte) ((constant >>> 16) & 0xFF);
			addend[2] = (byte) ((constant >>> 8 ) & 0xFF);
			addend[3] = (byte) (constant & 0xFF);
			// The sum keeps this value's length unless it needs more, so {0x01,0xFF} advanced by 1
			// gives {0x02,0x00}.
			byte[] sum = Utils.add(value, addend);
			int start = 0;
			while (start < sum.length - value.length && sum[start] == 0)
				++start;
			return new Constant(type, Arrays.copyOfRange(sum, start, sum.length), null);
		} else
			return new Constant(type, longValue + constant);
	}

	private static byte[] subtract(byte[] value, long amount) {
		byte[] result = value.clone();
		for (int i = result.length - 1; i >= 0 && amount != 0; --i) {
			long digit = (result[i] & 0xFF) - (amount & 0xFF);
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
		// Only CERTAIN keeps this object; any other level wraps it.
		if (confidence.confidenceLevel() == ConfidenceLevel.CERTAIN)
			return this;
		else return new ConstantWithConfidence(this, confidence);
	}
	@Override
	public int compareTo(KnownValue o) {
		// Any non-Constant value sorts after this one.
		if (!(o instanceof Constant))
			return -1;
		Constant other = (Constant)o;
		// Constants of different types are ordered by the type's short name before their values
		// are looked at.
		if (!type.equals(other.getType()))
			return type.shortName().compareTo(other.getType().shortName());
		byte[] otherValue = other.getValue();
		if (value == null) {
			if (otherValue == null) {
				if (longValue < other.getLongValue())
					return -1;
				else if (longValue == other.getLongValue())
					return 0;
				else return 1;
			} else {
				// A value held as a long sorts before one held as a byte array
				return -1;
			}
		} else {
			if (otherValue == null) {
				// A value held as a long sorts before one held as a byte array
				return 1;
			}
			// A shorter array sorts first whatever its contents.
			if (value.length < otherValue.length) {
				return -1;
			} 
			if (value.length > otherValue.length) {
				return 1;
			}
			for (int i = 0; i < value.length; ++i) {
				// Bytes compare as signed values, so 0x80 (-128) sorts before 0x7F (127).
				if (value[i] < otherValue[i] ) {
					return -1;
				} 
				if (value[i] > otherValue[i]) {
					return 1;
				}
			}
			return 0;
		}
	}
	@Override
	public boolean sameValue(KnownValue other) {
		// A value with no constant view is never the same as a constant.
		Constant oc = other.constantValue();
		if (oc == null)
			return false;
		return equals(oc);
	}
}

package com.ibm.haifa.painless.util;

import java.util.List;

public class Utils {

	@SuppressWarnings("unused")
	private static final String copyright = "Acme Confidential " +
	"OCO Source Materials " +
	"\u00a9 Copyright Acme Labs.  2010.   All Rights Reserved. " +
	"The source code for this program is not published or otherwise " +
	"divested of its trade secrets, irrespective of what has " +
	"been deposited with the U.S. Copyright Office.";

	/**
	 * Search for a key in a sorted list of elements, using binary search. 
	 * @param elements A sorted list of elements.
	 * @param key A key to search in elements.
	 * @param comp Comparator.
	 * @return If the key is found, return its index. Otherwise: 
	 * - if the key is smaller than all elements, return: -0 - 1 = -1. 
	 * - if the key is greater than element with index i, and smaller 
	 *   than element with index i+1, return -(i+1)-1.  
	 */
	public static <T,K> int binarySearch(List<? extends T> elements, K key, KeyComparator<T,K> comp) {
		int i=0, j=elements.size()-1;
		// An empty list gives -1, the same result as a key smaller than every element.
		if (j<0) {
			return -1;
		}
		int m=0;
		while (i<j) {
			// The unsigned shift keeps the midpoint non-negative even if i+j overflows.
			m = (i+j)>>>1;
			assert i <= m && m < j;
			int c = comp.compare(elements.get(m),key);
			if (c==0) {
				return m;
			}
			else if (c<0) {
				i = m+1;
			}
			else {
				// Uses j = m rather than m-1, because element m may be the first element greater
				// than the key.
				j = m;
			}
		}
		// The loop narrows the range to one index i. For [10,20,30] with key 25, i ends at 2 and
		// the result is -3; with key 35 the result is -(2)-2 = -4, which is insertion point 3.
		int compare = comp.compare(elements.get(i), key);
		if (compare<0) {
			return -i-2;
		}
		else if (compare==0) {
			return i;
		}
		else {
			return (-i-1);
		}
	}
	
	/**
	 * 0 gives 1 and 12345 gives 5. Any negative k also gives 1, because the loop runs only once.
	 */
	public static int numberOfDecimalDigits(int k) {
		int result = 0;
		do {
			k /= 10;
			result++;
		}
		while (k > 0);
		
		return result;
	}
	
	/**
	 * Reads big-endian unsigned bytes. Bytes before the last eight must be zero. {0x01,0x02} gives
	 * 258, and an empty array gives 0.
	 */
	public static long bytesToLong(byte[] value) {
		for (int i = 0; i < value.length - 8; i++) {
			if (value[i] != 0) {
				throw new IllegalArgumentException("Input value too large to fit in long");
			}
		}
		long result = 0L;
		for (int i = 0; i < value.length; i++) {
			result = (result << 8) | (value[i]&0xFFL);
		}
		return result;
	}
	
	/**
	 * Minimal big-endian form with leading zero bytes dropped, keeping at least one byte. 0 gives
	 * {0}, 258 gives {0x01,0x02}, and any negative n gives 8 bytes.
	 */
	public static byte[] longToByteArray(long n) {
		int len = 8;
		long s = n;
		while (len > 1 && ((s & 0xFF00000000000000L) == 0L)) {
			len--;
			s <<= 8;
		}
		byte[] result = new byte[len];
		s = n;
		for (int i = len-1; i >= 0; i--) {
			result[i] = (byte)(s & 255L);
			s >>>= 8;
		}
		assert (s==0);
		return result;
	}
	
	/**
	 * Adds unsigned big-endian arrays. The result is as long as the longer operand, with a leading
	 * 1 byte added on carry-out: {0xFF} + {0x01} gives {0x01,0x00}.
	 */
	public static byte[] add(byte[] addend, byte[] augend) {
		int l1 = addend.length;
		int l2 = augend.length;
		int ls = Math.max(l1, l2);
		byte[] result = new byte[ls];
		int carry = 0;
		int k = ls-1;
		for (int i = l1-1, j = l2-1; i >= 0 && j >= 0; ) {
			int a1 = addend[i] & 0xFF;
			int a2 = augend[j] & 0xFF;
			int s = a1+a2+carry;
			result[k] = (byte)s;
			carry = s>>>8;
			i--;
			j--;
			k--;
		}
		if (l1 != l2){
			byte[] longer = l1 > l2 ? addend : augend;
			// continue with the remaining high-order bytes of the longer operand
			while (k >= 0) {
				// The longer operand has the same length as the result, so k indexes it directly.
				int a = longer[k] & 0xFF;
				int s = a+carry;
				result[k] = (byte)s;
				k--;
				carry = s>>>8;
			}
		}
		if (carry == 0) {
			return result;
		}
		else {
			byte[] finalResult = new byte[ls+1];
			finalResult[0] = 1;
			System.arraycopy(result, 0, finalResult, 1, ls);
			return finalResult;
		}
	}

}

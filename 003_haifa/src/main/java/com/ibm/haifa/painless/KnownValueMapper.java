/*
 * Callback that map invokes on a value itself or on each member.
 */
package com.ibm.haifa.painless;

public interface KnownValueMapper {
	void run(KnownValue value);
}

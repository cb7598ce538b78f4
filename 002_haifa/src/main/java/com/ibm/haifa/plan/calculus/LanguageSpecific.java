/*
 * Declares the language-dependent hooks: an operation over a slice's sorted map from source
 * position to reason together with a plan, and an accessor for the Module.
 */
package com.ibm.haifa.plan.calculus;

import com.ibm.haifa.painless.slicer.ReasonInSlice;

import java.util.SortedMap;

public interface LanguageSpecific {
    public void removeRedundanciesFromSlice(final SortedMap<SourcePosition, ReasonInSlice> reasons, final Plan plan);
    public com.ibm.haifa.painless.Module getModule();
}

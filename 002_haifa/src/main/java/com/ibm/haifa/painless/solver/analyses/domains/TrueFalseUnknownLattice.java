/*
 * A four-valued per-item lattice of True, False, MayBe and Bottom, used as the entry type of
 * vector states. Bottom is the least value and MayBe the greatest; True and False are
 * incomparable, so their join is MayBe. Each value is a shared instance whose equals checks only
 * its class, and getCopy returns the element itself. The field initializers create the values
 * before the Constant transformers that capture them.
 */
package com.ibm.haifa.painless.solver.analyses.domains;

import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;

public class TrueFalseUnknownLattice implements FnStateSemiLattice 
{
  private static final String copyright = 
    "IBM Confidential OCO Source Materials"
    +" " + (char)169 + " " + "Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

  /**
   * Base of the four values; join and getCopy are shared by all of them.
   */
  public class Element implements FnState 
  {
    /* (non-Javadoc)
     * @see com.ibm.haifa.painless.solver.analysisFramework.FnState#join(com.ibm.haifa.painless.solver.analysisFramework.FnState)
     */
    public FnState join(FnState that)
    {
      // Equal values return the first, MayBe absorbs anything, and Bottom yields the other side.
      // The only case left is True with False, which gives MayBe. For example, join(B, F) is F and
      // join(T, F) is M.
      Element elt1 = this;
      Element elt2 = (Element) that;
      if (equal(elt1,elt2))
      {
        return elt1;          
      }
      if (elt1.equals(mayBeValue) || elt2.equals(mayBeValue))
      {
        return mayBeValue;
      }
      if (elt1.equals(bottomValue))
      {
        return elt2;
      }
      if (elt2.equals(bottomValue))
      {
        return elt1;
      }
      return mayBeValue;
    }

    public FnState getCopy()
    {
      // The values carry no fields, so returning the element itself serves as its copy.
      return this;
    }
  }

  public class True extends Element
  {
    /**
     * Equality is by class, so any True instance equals trueValue. The letter from toString is
     * what vector states print.
     */
    public boolean equals(Object obj)
    {
      if (obj == null)
        return false;
      return (obj instanceof True);
    }
    public String toString()
    {
      return "T";
    }
  }
  
  private class False extends Element
  {
    public boolean equals(Object obj)
    {
      if (obj == null)
        return false;
      return (obj instanceof False);
    }
    public String toString()
    {
      return "F";
    }
  }

  private class MayBe extends Element
  {
    public boolean equals(Object obj)
    {
      if (obj == null)
        return false;
      return (obj instanceof MayBe);
    }
    public String toString()
    {
      return "M";
    }
  }

  private class Bottom extends Element
  {
    public boolean equals(Object obj)
    {
      if (obj == null)
        return false;
      return (obj instanceof Bottom);
    }
    public String toString()
    {
      return "B";
    }
  }

  /**
   * Shared values returned by the getters and captured by the constant transformers below.
   */
  private final Element trueValue = new True(); 
  private final Element falseValue = new False(); 
  private final Element mayBeValue = new MayBe(); 
  private final Element bottomValue = new Bottom();

  public Element getTrueValue()
  {
    return trueValue;
  }
  public Element getFalseValue()
  {
    return falseValue;
  }
  public Element getMayBeValue()
  {
    return mayBeValue;
  }
  public Element getBottomValue()
  {
    return bottomValue;
  }

  /**
   * Base for per-item transformers; subclasses supply applyTo, isIdentity and toString.
   */
  public abstract class Transformer implements FnStateTransformer
  {
    public String toString()
    {
      return null;
    }
  }
  
  public class Id extends Transformer
  {
    /**
     * Passes the state through. TFUVectorLattice.createTransformer fills every position that no
     * pair names with this transformer.
     */
    public FnState applyTo(FnState inState)
    {
      return inState;
    }
    public boolean isIdentity()
    {
      return true;
    }
    public String toString()
    {
      return "Id";
    }
  }
  
  public class Constant extends Transformer
  {
    private FnState outputState = null;
    /**
     * Holds a fixed state that applyTo returns for any input, including null.
     */
    public Constant(FnState outputState)
    {
      super();
      this.outputState = outputState;
    }
    public FnState applyTo(FnState inState)
    {
      return outputState;
    }
    public boolean isIdentity()
    {
      return false;
    }
    public String toString()
    {
      return outputState.toString();
    }
    
  }

  private final Transformer id = new Id(); 
  private final Transformer trueTransformer = new Constant(trueValue); 
  private final Transformer falseTransformer = new Constant(falseValue); 
  private final Transformer mayBeTransformer = new Constant(mayBeValue); 
  private final Transformer bottomTransformer = new Constant(bottomValue);

  public Transformer getId()
  {
    return id;
  }
  public Transformer getTrueTransformer()
  {
    return trueTransformer;
  }
  public Transformer getFalseTransformer()
  {
    return falseTransformer;
  }
  public Transformer getMayBeTransformer()
  {
    return mayBeTransformer;
  }
  public Transformer getBottomTransformer()
  {
    return bottomTransformer;
  }

  /* (non-Javadoc)
   * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice#bottom()
   */
  public FnState bottom()
  {
    return bottomValue;
  }

  /* (non-Javadoc)
   * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice#equal(com.ibm.haifa.painless.solver.analysisFramework.FnState, com.ibm.haifa.painless.solver.analysisFramework.FnState)
   */
  public boolean equal(FnState s1, FnState s2)
  {
    // Null on either side counts as unequal; otherwise the class-based equals of the first state
    // decides.
    if ( (s1 == null) || (s2 == null) )
      return false;
    return ( ((Element)s1).equals((Element)s2) );
  }

  /* (non-Javadoc)
   * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice#join(com.ibm.haifa.painless.solver.analysisFramework.FnState, com.ibm.haifa.painless.solver.analysisFramework.FnState)
   */
  public FnState join(FnState s1, FnState s2)
  {
    // Casts both states and delegates to the first element's join.
    return ((Element)s1).join((Element)s2);
  }

  public TrueFalseUnknownLattice()
  {
    super();
  }

}

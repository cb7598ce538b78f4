/*
 * A three-valued lattice whose states are shared EnumLatticeElement instances. Join takes the
 * higher of two values, and False is the top. Transformers are either the identity or a constant
 * that returns one of the shared values. Field initializers run in textual order, so the values
 * exist before the Constant transformers that capture them.
 */
package com.ibm.haifa.painless.solver.analyses.domains;

import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;

/**
 * The lattice Maybe < True < False  
 *
 */
public class TrueFalseBottomLattice implements FnStateSemiLattice
{
  private static final String copyright = 
    "IBM Confidential OCO Source Materials"
    +" " + (char)169 + " " + "Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

  private static class True extends EnumLatticeElement
  {
    public True(TrueFalseBottomLattice lattice)
    {
      super("True", lattice);
    }
  };
  
  private static class Maybe extends EnumLatticeElement
  {
    public Maybe(TrueFalseBottomLattice lattice)
    {
      super("Maybe", lattice);
    }
  };
  
  private static class False extends EnumLatticeElement
  {
    public False(TrueFalseBottomLattice lattice)
    {
      super("False", lattice);
    }
  };

  /**
   * Shared values. join recognizes False and True by reference against these two fields.
   */
  public final EnumLatticeElement trueValue = new True(this);
  public final EnumLatticeElement maybeValue = new Maybe(this);
  public final EnumLatticeElement falseValue = new False(this);

  public abstract class Transformer implements FnStateTransformer 
  {
  }
  
  public class Id extends Transformer
  {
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
      return "IDENTITY-FN";
    }
  }
  
  public class Constant extends Transformer
  {
    private FnState outputState = null;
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
      return "Constant " + outputState.toString();
    }
  }
  
  /**
   * The identity passes states through, while each constant ignores its input and returns its
   * fixed value.
   */
  public final Transformer id = new Id();
  public final Transformer trueTransformer = new Constant(trueValue);
  public final Transformer mayBeTransformer = new Constant(maybeValue);
  
  public Transformer falseTransformer = new Constant(falseValue);
  
  public FnState join(FnState s1, FnState s2)
  {
    // Equal inputs return the first. Otherwise False beats everything and True beats Maybe: True
    // joined with Maybe gives True, and True joined with False gives False.
    EnumLatticeElement elt1 = (EnumLatticeElement) s1;
    EnumLatticeElement elt2 = (EnumLatticeElement) s2;
    if (equal(elt1,elt2))
    {
      return elt1;      
    }
    if ( (elt1 == falseValue) || 
         (elt2 == falseValue)
       )
    { 
      return falseValue;
    }
    if ( (elt1 == trueValue) ||
         (elt2 == trueValue)
       )
    {
      return trueValue;
    }
    return maybeValue;
  }

  public FnState bottom()
  {
    // Builds a new Maybe on each call instead of returning maybeValue. join still yields a Maybe
    // for it, because it tests identity only against falseValue and trueValue.
    return new Maybe(this);
  }

  public boolean equal(FnState s1, FnState s2)
  {
    // Casts both states, and the first one's equals decides.
    EnumLatticeElement elt1 = (EnumLatticeElement) s1;
    EnumLatticeElement elt2 = (EnumLatticeElement) s2;
    return ( elt1.equals(elt2) );
  }
  
  public static boolean isTrue(FnState s)
  {
    // Checks the class, so any True instance counts, not only trueValue.
    return (s instanceof True);
  }
  
  public TrueFalseBottomLattice()
  {
    super();
  }

}

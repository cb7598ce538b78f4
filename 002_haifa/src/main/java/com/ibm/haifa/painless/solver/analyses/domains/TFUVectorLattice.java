/*
 * Models a vector of four-valued flags, one position per item of the collection given to the
 * constructor, and lifts the per-item lattice from TrueFalseUnknownLattice to whole vectors.
 * Positions follow the constructor's iteration order and are recorded in itemsToPositionsMap,
 * which createTransformer uses to map items back to indices. Joins and transformers work position
 * by position through the shared tfuLattice. Any result whose entries all hold the same value is
 * replaced by one of four shared constant elements. The constructor must set countItems before it
 * builds those constants, because every Element allocates its vector from that count.
 */
package com.ibm.haifa.painless.solver.analyses.domains;

import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.util.Pair;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * This class records for a Pair P(b1, b2, ..., bn) of values from {T, F, M, B}, the positive and negative information about
 * b1 and the positive and negative information about b2 and ... and the positive and negative information about bn
 */
public class TFUVectorLattice implements FnStateSemiLattice 
{
  private static final String copyright = 
    "IBM Confidential OCO Source Materials"
    +" " + (char)169 + " " + "Copyright IBM Corp.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

  /**
   * Returns the live map rather than a copy, so changes made through it alter the positions that
   * createTransformer resolves.
   */
  public HashMap getItemsToPositionsMap() 
  {
    return itemsToPositionsMap;
  }

  /**
   * A vector state whose entries are TrueFalseUnknownLattice elements. Plain instances compare
   * entry by entry, while the four uniform subclasses compare by class only.
   */
  public class Element implements FnState
  {
    /**
     * Holds countItems entries, one per item position.
     */
    protected TrueFalseUnknownLattice.Element[] vector = null; 

    /**
     * Reports whether position i holds the per-item True value. The asserts only fire when
     * assertions are enabled; otherwise an out-of-range i surfaces as an array index exception.
     */
    public boolean isTrue(int i)
    {
      assert i < vector.length;
      assert i >= 0;
      TrueFalseUnknownLattice.Element element = vector[i];
      TrueFalseUnknownLattice.Element trueValue = tfuLattice.getTrueValue();
      return (trueValue.equals(element));
    }

    /**
     * Allocates a vector of countItems empty entries for the uniform subclasses to fill, reading
     * countItems from the enclosing lattice at construction time.
     */
    protected Element()
    {
      super();
      vector = new TrueFalseUnknownLattice.Element[countItems];
    }

    /**
     * Stores the given array as is. It does not copy it, check its length, or replace a uniform
     * vector by a shared constant; createElement does those steps.
     */
    public Element(TrueFalseUnknownLattice.Element[] vector)
    {
      super();
      this.vector = vector;
      return;
    }

    /**
     * Compares only the first countItems entries, using each entry's class-based equals, so two
     * distinct arrays holding the same values are equal. An element with a null vector equals
     * nothing.
     */
    public boolean equals(Object obj)
    {
      if (obj == null)
        return false;
      if (!(obj instanceof Element))
        return false;
      Element elt1 = this;
      Element elt2 = (Element) obj;
      if ( (elt1.vector == null) || (elt2.vector == null ) )
      {
        return false;
      }
      for (int i = 0; i < countItems; ++i)
      {
        if (!(elt1.vector[i].equals(elt2.vector[i])))
          return false;
      }
      return true;
    }

    /**
     * Copies the array only. The per-item elements are shared, and the per-item lattice treats
     * them as values that return themselves from getCopy.
     */
    public TrueFalseUnknownLattice.Element[] getCopyOfVector()
    {
      TrueFalseUnknownLattice.Element[] copyVector = new TrueFalseUnknownLattice.Element[countItems];
      for (int i = 0; i < countItems; ++i)
      {
        copyVector[i] = vector[i];
      }
      return copyVector;
    }

    /**
     * Prints the per-item letters in position order, for example [T, M, B] for three items.
     */
    public String toString()
    {
      String s = "[";
      for (int i = 0; i < countItems; ++i)
      {
        if (i > 0)
          s = s + ", ";
        s = s + vector[i].toString();
      }
      s = s + "]";
      return s;
    }

    /**
     * Joins pointwise with tfuLattice.join. For example, [T, B] joined with [F, T] gives [M, T],
     * because True and False join to MayBe and Bottom joins to the other side. A null argument
     * gives null.
     */
    public FnState join(FnState that) 
    {
      if ( (this==null) || (that == null) )
        return null;
      Element elt1 = this;
      Element elt2 = (Element) that;
    
      TrueFalseUnknownLattice.Element[] vector1 = elt1.vector;
      TrueFalseUnknownLattice.Element[] vector2 = elt2.vector;
      TrueFalseUnknownLattice.Element[] vectorJoin = new TrueFalseUnknownLattice.Element[countItems];
      
      // Tracks whether every joined entry holds the same value, so the result can be a shared
      // constant. With zero items all four flags stay true, and the result is trueValue.
      boolean allTrue = true;
      boolean allFalse = true;
      boolean allMayBe = true;
      boolean allBottom = true;

      for (int i = 0; i < countItems; ++i)
      {
        TrueFalseUnknownLattice.Element elementJoin =
          (TrueFalseUnknownLattice.Element) tfuLattice.join(vector1[i], vector2[i]);
        vectorJoin[i] = elementJoin;
        
        if (!(elementJoin.equals(tfuLattice.getTrueValue())))
        {
          allTrue = false;
        }
        if (!(elementJoin.equals(tfuLattice.getFalseValue())))
        {
          allFalse = false;
        }
        if (!(elementJoin.equals(tfuLattice.getMayBeValue())))
        {
          allMayBe = false;
        }
        if (!(elementJoin.equals(tfuLattice.getBottomValue())))
        {
          allBottom = false;
        }
      }

      // uniform vectors are represented by the shared constant elements
      if (allTrue)
      {
        return trueValue;
      }
      if (allFalse)
      {
        return falseValue;
      }
      if (allMayBe)
      {
        return mayBeValue;
      }
      if (allBottom)
      {
        return bottomValue;
      }
      
      // A mixed vector gets a fresh element that owns the newly built array.
      Element elementJoin = new Element(vectorJoin);
      return elementJoin;
    }

    public FnState getCopy() 
    {
      // The copy shares the same array, and it is a plain Element even when this is one of the
      // uniform constants.
      return new Element(vector);
    }
  }
  
  /**
   * Uniform all-True vector. Its equals accepts any True instance regardless of contents, which is
   * why uniform results are mapped to these shared instances.
   */
  private class True extends Element
  {
    public True()
    {
      super();
      for (int i = 0; i < countItems; ++i)
      {
        vector[i] = tfuLattice.getTrueValue();
      }
    }

    public boolean equals(Object obj)
    {
      if (obj == null)
        return false;
      return (obj instanceof True);
    }
  }

  /**
   * Uniform all-False vector, compared by class like True.
   */
  private class False extends Element
  {
    public False()
    {
      super();
      for (int i = 0; i < countItems; ++i)
      {
        vector[i] = tfuLattice.getFalseValue();
      }
    }

    public boolean equals(Object obj)
    {
      if (obj == null)
        return false;
      return (obj instanceof False);
    }
  }

  /**
   * Uniform all-MayBe vector, compared by class like True.
   */
  private class MayBe extends Element
  {
    public MayBe()
    {
      super();
      for (int i = 0; i < countItems; ++i)
      {
        vector[i] = tfuLattice.getMayBeValue();
      }
    }

    public boolean equals(Object obj)
    {
      if (obj == null)
        return false;
      return (obj instanceof MayBe);
    }
  }

  /**
   * Uniform all-Bottom vector, compared by class; the lattice's bottom() returns the shared
   * instance.
   */
  private class Bottom extends Element
  {
    public Bottom()
    {
      super();
      for (int i = 0; i < countItems; ++i)
      {
        vector[i] = tfuLattice.getBottomValue();
      }
    }

    public boolean equals(Object obj)
    {
      if (obj == null)
        return false;
      return (obj instanceof Bottom);
    }
  }


  /**
   * Number of positions and the length of every vector. It stays zero when the constructor
   * receives null, so every vector is then empty.
   */
  private int countItems = 0;
  /**
   * Items in position order, including any duplicates.
   */
  private LinkedList items = null;
  /**
   * Maps each item to its Integer position. For a duplicated item the later position wins: with
   * items a, b, a the entry for a is 2, so createTransformer never reaches position 0, which keeps
   * the identity.
   */
  private HashMap itemsToPositionsMap = null;
  private TrueFalseUnknownLattice tfuLattice = null; //this would be a good candidate for a singleton


  /**
   * Common base for transformers on vector states.
   */
  public abstract class Transformer implements FnStateTransformer
  {
  }

  /**
   * Returns its input unchanged. createTransformer hands out the shared instance whenever no
   * position would change.
   */
  public class Id extends Transformer
  {
    public Id()
    {
      super();
    }

    /* (non-Javadoc)
     * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer#applyTo(com.ibm.haifa.painless.solver.analysisFramework.FnState)
     */
    public FnState applyTo(FnState inState)
    {
      return inState;
    }

    /* (non-Javadoc)
     * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer#isIdentity()
     */
    public boolean isIdentity()
    {
      return true;
    }
  }

  /**
   * Ignores its input, including null, and always returns the state given at construction.
   */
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
      return outputState.toString();
    }

  }

  /**
   * Applies one per-item transformer to each position of the input vector.
   */
  public class ArbitraryTransformer extends Transformer
  {
    private TrueFalseUnknownLattice.Transformer[] transformerVector = null;
    private boolean isIdentity = false;

    /**
     * Copies the array into its own and counts as the identity only if every per-item transformer
     * is one. A null or wrong-length array returns early, leaving transformerVector null and
     * isIdentity false.
     */
    private ArbitraryTransformer(TrueFalseUnknownLattice.Transformer[] transformers)
    {
      super();
      if ( (transformers == null) || (transformers.length != countItems) )
      {
        return;
      }
      transformerVector = new TrueFalseUnknownLattice.Transformer[countItems];
      isIdentity = true;
      for (int i = 0; i < countItems; ++i)
      {
        TrueFalseUnknownLattice.Transformer tfuTransformer = transformers[i];
        transformerVector[i] = tfuTransformer;
        if (!(tfuTransformer.isIdentity()))
        {
          isIdentity = false;
        }
      }
      return;
    }

    /* (non-Javadoc)
     * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer#applyTo(com.ibm.haifa.painless.solver.analysisFramework.FnState)
     */
    public FnState applyTo(FnState inState)
    {
      // A null state or null vector gives null. Outputs are checked as in join, so uniform results
      // become shared constants. For example, transformers [True, Id, Id] turn input [F, M, B]
      // into [T, M, B].
      if (inState == null)
        return null;
      TrueFalseUnknownLattice.Element[] inVector = ((Element)inState).vector;
      if (inVector == null)
        return null;
      
      
      
      TrueFalseUnknownLattice.Element[] outVector = new TrueFalseUnknownLattice.Element[countItems];
      
      boolean allTrue = true;
      boolean allFalse = true;
      boolean allMayBe = true;
      boolean allBottom = true;

      for (int i = 0; i < countItems; ++i)
      {
      
        TrueFalseUnknownLattice.Element inTFUValue = inVector[i];
        TrueFalseUnknownLattice.Element outTFUValue = (TrueFalseUnknownLattice.Element) transformerVector[i].applyTo(inTFUValue);
        outVector[i] = outTFUValue;
        
        if (!(outTFUValue.equals(tfuLattice.getTrueValue())))
        {
          allTrue = false;
        }
        if (!(outTFUValue.equals(tfuLattice.getFalseValue())))
        {
          allFalse = false;
        }
        if (!(outTFUValue.equals(tfuLattice.getMayBeValue())))
        {
          allMayBe = false;
        }
        if (!(outTFUValue.equals(tfuLattice.getBottomValue())))
        {
          allBottom = false;
        }
      }

      if (allTrue)
      {
        return trueValue;
      }
      if (allFalse)
      {
        return falseValue;
      }
      if (allMayBe)
      {
        return mayBeValue;
      }
      if (allBottom)
      {
        return bottomValue;
      }
      
      Element outState = new Element(outVector);
      return outState;
    }
    /* (non-Javadoc)
     * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer#isIdentity()
     */
    public boolean isIdentity()
    {
      return isIdentity;
    }
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
      String s = "[";
      for (int i = 0; i < countItems; ++i)
      {
        if (i > 0)
          s = s + ", ";
        s = s + transformerVector[i].toString();
      }
      s = s + "]";
      return s;
    }
  }
  
  /**
   * Shared uniform states, created once in the constructor after countItems is fixed. join,
   * applyTo and createElement return these instances.
   */
  private Element trueValue = null;
  private Element falseValue = null;
  private Element mayBeValue = null;
  private Element bottomValue = null;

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
   * Shared transformers. The four constant transformers map any input to the matching uniform
   * state.
   */
  private Transformer id = null; 
  private Transformer trueTransformer = null; 
  private Transformer falseTransformer = null; 
  private Transformer mayBeTransformer = null; 
  private Transformer bottomTransformer = null;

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
  
  /**
   * Assigns positions 0, 1, 2, and so on in the collection's iteration order before creating the
   * uniform elements, because their constructors size their vectors from countItems. The Constant
   * transformers are built last, so they capture states that are not null.
   */
  public TFUVectorLattice(Collection itemCollection)
  {
    super();
    this.tfuLattice =  new TrueFalseUnknownLattice();
    if (itemCollection != null)
    {
      countItems = 0;
      items = new LinkedList();
      itemsToPositionsMap = new HashMap();
      for (Iterator itemIter = itemCollection.iterator(); itemIter.hasNext();)
      {
        Object item = itemIter.next();
        itemsToPositionsMap.put(item, new Integer(countItems));
        ++countItems;
        items.addLast(item);
      }
    }
    trueValue = new True();
    falseValue = new False(); 
    mayBeValue = new MayBe();
    bottomValue = new Bottom();

    id = new Id();
    trueTransformer = new Constant(trueValue);
    falseTransformer = new Constant(falseValue); 
    mayBeTransformer = new Constant(mayBeValue); 
    bottomTransformer = new Constant(bottomValue);    
  }

  /**
   * Returns null for a null array or one whose length differs from countItems. Otherwise it copies
   * the entries and returns a shared constant when all of them agree, for example [M, M, M] gives
   * mayBeValue. In any other case it returns a new element over the copy.
   */
  public Element createElement(TrueFalseUnknownLattice.Element[] vector)
  {
    if (vector == null)
      return null;
    if (vector.length != countItems)
      return null;
    
    TrueFalseUnknownLattice.Element[] vec = new TrueFalseUnknownLattice.Element[countItems];
    
    boolean allTrue = true;
    boolean allFalse = true;
    boolean allMayBe = true;
    boolean allBottom = true;
    
    for (int i = 0; i < countItems; ++i)
    {
      if (!(vector[i].equals(tfuLattice.getTrueValue())))
      {
        allTrue = false;
      }
      if (!(vector[i].equals(tfuLattice.getFalseValue())))
      {
        allFalse = false;
      }
      if (!(vector[i].equals(tfuLattice.getMayBeValue())))
      {
        allMayBe = false;
      }
      if (!(vector[i].equals(tfuLattice.getBottomValue())))
      {
        allBottom = false;
      }
      vec[i] = vector[i];      
    }
    
    if (allTrue)
    {
      return trueValue;
    }
    if (allFalse)
    {
      return falseValue;
    }
    if (allMayBe)
    {
      return mayBeValue;
    }
    if (allBottom)
    {
      return bottomValue;
    }

    Element element = new Element(vec);
    return element;
  }
  
  /**
   * Builds a transformer from pairs whose first part is a collection of items and whose second
   * part is a per-item transformer. Every position starts as the per-item identity, and each
   * listed item's position is set to its pair's transformer, with later pairs overriding earlier
   * ones. Items missing from the map are skipped, and a null transformer means identity.
   */
  public Transformer createTransformer(Collection objectPairs)
  {
    if (objectPairs == null)
      return id;
    
    TrueFalseUnknownLattice.Transformer[] transformerVector = new TrueFalseUnknownLattice.Transformer[countItems];
    for (int i = 0; i < countItems; ++i)
    {
      transformerVector[i] = this.tfuLattice.getId();
    }
    int countItems = objectPairs.size();
    // Stays true while every pair's transformer is null or the identity. A null collection, an
    // empty one, or one holding only identities yields the shared id.
    boolean allIdentity = true;
    for(Iterator opIter = objectPairs.iterator(); opIter.hasNext();)
    {
      Pair objectPair = (Pair) opIter.next();
      Collection items = (Collection) objectPair.getFirst();
      TrueFalseUnknownLattice.Transformer tfuTransformer = (TrueFalseUnknownLattice.Transformer) objectPair.getSecond();
      if ( (tfuTransformer != null) && (!(tfuTransformer.isIdentity())) )
      {
        allIdentity = false;
      }
      
      for (Iterator itemIter = items.iterator(); itemIter.hasNext();)
      {
        Object item = itemIter.next();
        Integer posnInteger = (Integer) this.itemsToPositionsMap.get(item);
        if (posnInteger != null)
        {
          transformerVector[posnInteger.intValue()] = (tfuTransformer != null) ? tfuTransformer : this.tfuLattice.getId();
        }
      }
    }
    
    if (allIdentity)
    {
      return id;
    }
    
    // For items a, b, c and the single pair ([a, c], per-item True constant), the vector passed
    // here is [True, Id, Id].
    Transformer trans = new ArbitraryTransformer(transformerVector);
    return trans;
  }
  
  
  /* (non-Javadoc)
   * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice#join(com.ibm.haifa.painless.solver.analysisFramework.FnState, com.ibm.haifa.painless.solver.analysisFramework.FnState)
   */
  public FnState join(FnState s1, FnState s2)
  {
    // Delegates to the first state's join, so a null second state gives null.
    return s1.join(s2);
  }

  /* (non-Javadoc)
   * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice#bottom()
   */
  public FnState bottom()
  {
    // The shared all-Bottom vector.
    return bottomValue;
  }

  /* (non-Javadoc)
   * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice#equal(com.ibm.haifa.painless.solver.analysisFramework.FnState, com.ibm.haifa.painless.solver.analysisFramework.FnState)
   */
  public boolean equal(FnState s1, FnState s2)
  {
    // Null on either side counts as unequal; otherwise the first state's equals decides.
    if ( (s1 == null) || (s2 == null) )
      return false;
    return ( ((Element)s1).equals((Element)s2) );
  }

  public TrueFalseUnknownLattice getTFULattice()
  {
    // Exposes the per-item lattice whose elements fill every vector and whose transformers
    // createTransformer expects in its pairs.
    return tfuLattice;
  }

}

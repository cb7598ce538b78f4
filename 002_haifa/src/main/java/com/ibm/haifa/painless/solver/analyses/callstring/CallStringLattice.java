/*
 * Defines the call-string lattice, whose states pair a wrapped intraprocedural state with a
 * reachability flag and a set of call contexts. Each context is a map from a return port to a
 * bounded stack of resume ports, and its size limit is the lattice capacity. Transformers copy the
 * incoming state, change the call contexts and reachability, and then apply a wrapped
 * intraprocedural transformer to the copied inner state. Pushing happens at calls and popping at
 * returns. The popper reports its successors through a side set rather than through its return
 * value. Join unions the contexts and joins the inner states, and a state is reachable if either
 * side is.
 */
package com.ibm.haifa.painless.solver.analyses.callstring;

import com.ibm.haifa.painless.solver.analyses.AINode;
import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateSemiLattice;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;
import com.ibm.haifa.painless.util.Pair;
import com.ibm.haifa.plan.calculus.EndParagraphSpecification;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ReturnPort;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class CallStringLattice<E extends FnState> implements FnStateSemiLattice {
	private static final String copyright = "Acme Confidential OCO Source Materials " +
    "© Copyright Acme Corp.  2010.   All Rights Reserved." + 
    " The source code for this program is not published or otherwise" +
    " divested of its trade secrets, irrespective of what has been" +
    " deposited with the U.S. Copyright Office.";

   
    
    /**
     * A state whose `elements` set holds one map per distinct call context; an empty set means no
     * call context has been recorded yet.
     */
    public class Element implements FnState
    {

	public void setElements(Set<Map<ReturnPort, Stack<ResumePort>>> elements) {
	    this.elements = elements;
	}
	
	/**
	 * Starts false, so new states are unreachable until a transformer or a join sets the flag.
	 */
	protected   boolean isReachable = false;
	
	protected Set<Map <ReturnPort, Stack <ResumePort>>> elements = null;
	
	/**
	 * The wrapped intraprocedural state; the getter asserts that it has been set.
	 */
	protected E latticeElement;
	
	public void setLatticeElement(E latticeElement) {
	    this.latticeElement = latticeElement;
	}

	public E getLatticeElement() {
	    assert latticeElement!=null;
	    return latticeElement;
	}
/**
 * 
 * @return whether this element is reachable
 */

	public boolean isReachable() {
	    return isReachable;
	}


	/**
	 * The set is new, but the maps and stacks inside it and the wrapped lattice element are shared
	 * with this state, so changing a stack in place affects both.
	 */
	@Override
	public CallStringLattice<E>.Element getCopy(){
		Set <Map <ReturnPort, Stack <ResumePort>>> set = new HashSet<Map <ReturnPort, Stack <ResumePort>>>(elements);
		return new  Element(set,isReachable,latticeElement);
	}
	
	public void setReachable(boolean isReachable) {
	    this.isReachable = isReachable;
	}

	protected Element(E latticeElement)
	{
	    assert latticeElement!=null;
	    
	    elements = new HashSet<Map <ReturnPort, Stack <ResumePort>>>();
	    this.latticeElement = latticeElement;
	}

	

	public Set<Map<ReturnPort, Stack<ResumePort>>> getElements() {
	    return elements;
	}


	protected Element(Set <Map <ReturnPort, Stack <ResumePort>>> elements,
		E latticeElement)
	{
            this.elements = elements;
	    this.latticeElement = latticeElement;
	    
	    assert stackSlizeLessThenCapacity();
	}

	protected Element(Set <Map <ReturnPort, Stack <ResumePort>>> elements, boolean isReachable, E latticeElement)
	{
	    this.elements = elements;
	    this.isReachable = isReachable;
	    this.latticeElement = latticeElement;
	    
	    assert stackSlizeLessThenCapacity();
	}
	
	/**
	 * Used only inside assertions: it checks that every stack in every context holds at most
	 * `capacity` resume ports.
	 */
	private boolean stackSlizeLessThenCapacity()
	{
	    boolean result = true;
	    
	    for (Map<ReturnPort, Stack<ResumePort>> map:elements)
	    {
		for (ReturnPort key:map.keySet())
		{
		    
		    if (map.get(key).size() > capacity)
			result = false;
		}
	
	    }
	    
	    return result;
	}

	 /**
	  * Two states are equal only when their reachability, wrapped lattice elements and context
	  * sets all match; the argument is cast to Element without a type check.
	  */
	 @SuppressWarnings("unchecked")
	public boolean equals (Object elt1)
	{   
	     if (elt1 == null)
		return false;
	     
		if (isReachable == ((Element) elt1).isReachable())
		{	
		    
		    Element elt = (Element) elt1;
		     if (!elt.latticeElement.equals(latticeElement))
			return false;
		    
		    return elements.equals(elt.elements);
		}
		else
		    return false;
	}

	/**
	 * Mutates this state's maps in place, so callers pass a copy whose maps are not shared with
	 * another state.
	 */
	public void pushResumePort(ResumePort resumePort, ReturnPort returnPort)
	{
	   
	    
	   // With no contexts yet, a single context is created whose stack for `returnPort` holds just
	   // `resumePort`.
	   if(  elements.size() > 0)  {
	    for (Map<ReturnPort, Stack<ResumePort>> element:elements)
	    {
		Stack<ResumePort> stack = element.get(returnPort);
		
		if (stack == null)
		{    
		    stack = new  Stack<ResumePort>();
		    element.put(returnPort, stack);
		}
		// A full stack drops its bottom entry before pushing: with capacity 2, [a, b] plus c
		// becomes [b, c], keeping the most recent calls.
		if (stack.size() < capacity){
		    stack.push(resumePort);
		   
		}
		else 
		{    
		    
		     if (!stack.isEmpty())
			 stack.remove(0);//drop the oldest entry
		     stack.push(resumePort);
		}
	    }
	   }
	   else {
		    Map<ReturnPort, Stack<ResumePort>> map = new HashMap<ReturnPort, Stack<ResumePort>>();
		   Stack<ResumePort> stack = new  Stack<ResumePort>();
		   stack.push(resumePort);
		   map.put(returnPort, stack);
		   elements.add(map);
		   
		}
	}
	
	 /**
	  * Returns one (next node, remaining context) pair per context. The next node is either the
	  * popped resume port or the fall-through destination of the return port's owner, which must
	  * be an EndParagraphSpecification.
	  */
	 public Set<Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>> popResumePort(ReturnPort returnPort)
	 {
	    
	     Set<Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>> result = new HashSet<Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>>();
	     
	     EndParagraphSpecification owner = (EndParagraphSpecification)returnPort.getOwner();
	     
	     if(  elements.size() > 0) {
	    	 
	    		 for (Map<ReturnPort, Stack<ResumePort>> oldElement:elements)
	    		 {
	    		     // we need to copy!!
	    		     Map<ReturnPort, Stack<ResumePort>> copyOfElement = getCopyOfElement(oldElement);
	    		     
	    		     // Works on a copy of the map, so the pop never alters the stacks of the state
	    		     // being read.
	    		     Stack<ResumePort> stack = copyOfElement.get(returnPort);
	    		     if (stack != null && stack.size() != 0)
	    		     {
	    			 Pair<AINode, Map<ReturnPort, Stack<ResumePort>>> pair = new Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>();
	
	    			pair.setFirst(stack.pop());
	    			// An empty stack's key is removed so that exhausted contexts compare equal to
	    			// contexts that never used this return port. If nothing remains, the second
	    			// element stays null: for example, {rp:[a]} yields (a, null), while {rp:[a,
	    			// b]} yields (b, {rp:[a]}).
	    			if (stack.isEmpty())
	    			    copyOfElement.remove(returnPort);
	    			if (!copyOfElement.isEmpty())
	    			    pair.setSecond(copyOfElement);
	    			result.add(pair);
	    		     }
	    		     else
	    		     {    
	    			 // A context with no entry for this return port continues at the fall-through
	    			 // destination and keeps its context unchanged; an empty map yields an empty
	    			 // map here, not null.
	    			 Pair<AINode, Map<ReturnPort, Stack<ResumePort>>> pair = new Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>();
	    			//no stack for this return port: fall through
	    			 pair.setFirst(owner.getFallThroughPort().getConnection().destination());
	    			 pair.setSecond(copyOfElement);
	    			result.add(pair);
	    		     }
	    		 }
	     		
	    	 	 return result;
	    	 	
	     
	     }
	     
	     else {//no stacks at all: fall through with no remaining call string
		 // With no contexts at all, the single result goes to the fall-through destination and its
		 // second element is left null.
		 Pair<AINode, Map<ReturnPort, Stack<ResumePort>>> pair = new Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>();
		 
		 pair.setFirst(owner.getFallThroughPort().getConnection().destination());
		 
			result.add(pair);
	  	 return result;
	   }
	 
	 }
	 
	        /**
             * @param element the map of stacks to copy
             */
            private Map<ReturnPort, Stack<ResumePort>> getCopyOfElement(
                	Map<ReturnPort, Stack<ResumePort>> element) {
              // Gives each key a new Stack, so popping or removing keys in the copy leaves the
              // source map intact; the ResumePort objects themselves are shared.
              Map<ReturnPort, Stack<ResumePort>> copyOfElement = new HashMap<ReturnPort, Stack<ResumePort>>();
              for (ReturnPort key: element.keySet())
		{
		   Stack<ResumePort> copyStack = new Stack<ResumePort>();
		   copyStack.addAll(element.get(key));//add all SHALLOW copy
		   copyOfElement.put(key, copyStack);
		}
		
		return copyOfElement;
            }

	/**
	 * Equal inputs return this same object rather than a new one. Otherwise the context sets are
	 * unioned through copyElements, the wrapped elements are joined, and the result is reachable
	 * if either input was.
	 */
	public FnState join(FnState that)
	        
	    {
		assert (that != null);

		
		Element  s1Element = this;
		Element s2Element = (Element) that;
		
		if (s1Element.equals(s2Element)) {
		    return s1Element;
		} else {
		    
		    Element newElement = null;
		    
		    Set <Map <ReturnPort, Stack <ResumePort>>> elements = 
			new HashSet <Map <ReturnPort, Stack <ResumePort>>>();
		    
		    // When both sides have no contexts, the result also has none. This keeps a reachable
		    // state with an empty context set from turning into a state with one empty map.
		    if (!(s1Element.getElements().isEmpty() && 
			    s2Element.getElements().isEmpty()))
		    {
			elements = new HashSet<Map<ReturnPort,Stack<ResumePort>>>();

			
			copyElements(s1Element, elements);
			copyElements(s2Element, elements);
		    }
				
		    newElement = new Element (elements, 
			    (E) s1Element.getLatticeElement().join(
				    s2Element.getLatticeElement()));
		    
		    if (s1Element.isReachable() || s2Element.isReachable())
			{
			    newElement.setReachable(true);
			}
		    return newElement;
		}
	    }


    }


    /**
     * One Bottom instance is built per lattice and returned by every call to bottom().
     */
    CallStringLattice.Element bottom;
    E latticeBottom;

    int capacity;

    public int getCapacity() {
	return capacity;
    }
    
    public CallStringLattice(int capacity, E bottom)
    {
	this.capacity = capacity;	
	this.latticeBottom = bottom;
	// Bottom wraps latticeBottom, so it is built once that is set.
	this.bottom = new Bottom();
    }

    /**
     * Leaves `capacity` at its default of zero.
     */
    public CallStringLattice(E bottom)
    {
	this.latticeBottom = bottom;
	this.bottom = new Bottom();
    }
    public CallStringLattice<E>.Transformer
	getIdTransformer(FnStateTransformer intraProceduralTransformer)
    {
	return new Id(intraProceduralTransformer);
    }

    public FnState bottom()
    {
	return bottom;
    }

    public boolean equal(FnState s1, FnState s2)
    {
	return s1.equals(s2);
    }

    /**
     * Delegates to the first state's own join, so `s1` decides the result and may be returned as
     * is when both states are equal.
     */
    public FnState join(FnState s1, FnState s2)
    {
	return s1.join(s2);
    }
    

    /**
     * Adds one new HashMap per context, but the stacks inside are shared with the source state.
     */
    @SuppressWarnings("unchecked")
    private void copyElements(Element elementToCopy, Set <Map <ReturnPort, Stack <ResumePort>>> elements)
    {
	 // A reachable state with no contexts is taken to be the empty call string and adds one empty
	 // map. For example, joining a reachable {} with {{rp:[a]}} gives {{}, {rp:[a]}}, so the
	 // outermost context survives.
	 if (!elementToCopy.getElements().isEmpty() ||
		    !elementToCopy.isReachable())
	    {
		for (Map<ReturnPort, Stack<ResumePort>> map: elementToCopy.getElements())
		{
		    Map<ReturnPort, Stack<ResumePort>> copyElement = new HashMap<ReturnPort, Stack<ResumePort>>(map);
		    elements.add(copyElement);
		}
	    }
	 else
	     elements.add(new HashMap<ReturnPort, Stack<ResumePort>>());

    }

    /**
     * Unreachable, with no contexts, wrapping the lattice's intraprocedural bottom.
     */
    private class Bottom extends Element
    {       @SuppressWarnings("unchecked")
	   
	    public Bottom ()
	    {
		super(latticeBottom);
		assert (latticeBottom != null);
		elements = new HashSet<Map<ReturnPort, Stack<ResumePort>>>();
	    }
	    
	    /**
	     * This overload takes Element rather than Object, so only calls made through a
	     * Bottom-typed reference select it; calls through Element or FnState references use
	     * Element.equals(Object).
	     */
	    public boolean equals(Element elt)
	    {           if (elt == null)
		return false;
	     
		    if (this.latticeElement.equals(latticeBottom) && this.elements.size() == 0)
			return true;
		    else
			return false;
		    
	    }
    }

    //****************************Transformers

    abstract public class Transformer implements FnStateTransformer
    {
	/**
	 * Applied to a copy of the wrapped intraprocedural state after the call-string part has been
	 * handled.
	 */
	protected FnStateTransformer intraProceduralTransformer;
	
	public Transformer(FnStateTransformer intraProceduralTransformer)
	{
	    this.intraProceduralTransformer = intraProceduralTransformer;
	}
    }

  

   
    
    /**
     * Leaves reachability and contexts as they are while still applying the wrapped
     * intraprocedural transformer; `isIdentity` reports true regardless of that transformer.
     */
    public class Id extends Transformer {
   

    	public Id(FnStateTransformer intraProceduralTransformer)
	    {
		super(intraProceduralTransformer);
	    }

	    /*
	     * (non-Javadoc)
	     * 
	     * @see com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer#applyTo(com.ibm.haifa.painless.solver.analysisFramework.FnState)
	     */
	    public FnState applyTo(FnState inState) {

	    	Element newState = createNewElement((Element)inState);
	    	
	    	newState.setReachable(((Element) inState).isReachable());
	    	newState.setLatticeElement((E) intraProceduralTransformer.applyTo(newState.getLatticeElement()));
	    	return newState;

	    }

	    
	    public boolean isIdentity() {	
		return true;
	    }

    	/**
    	 * The new set shares its context maps with the input state, but the wrapped lattice
    	 * element is copied before the transformer runs on it.
    	 */
    	protected Element createNewElement(Element inState)
        {
            return new Element(new HashSet(inState.getElements()), inState.isReachable, (E)inState.getLatticeElement().getCopy());
        }
    }
    
    
   
    
    /**
     * Copies the state, clears the reachability flag and applies the intraprocedural transformer,
     * leaving the contexts unchanged.
     */
    public class NotReachableTransformer extends Transformer {
	/**
	 * @param intraProceduralTransformer
	 */
	public NotReachableTransformer(
		FnStateTransformer intraProceduralTransformer) {
	    super(intraProceduralTransformer);
	}

	public FnState applyTo(FnState inState) {
	   
	    assert(this.intraProceduralTransformer != null);

	    Element newState = createNewElement (inState);
	   
	    newState.setReachable(false);
	    newState.setLatticeElement((E)intraProceduralTransformer.applyTo(newState.getLatticeElement()));
	    return newState;

	}
	
	protected Element createNewElement(FnState inState)
        {
            return new Element(new HashSet(((Element)inState).getElements()), ((Element)inState).isReachable, (E)((Element)inState).getLatticeElement().getCopy());
        }
	
	
	

	public boolean isIdentity() {
	    return false;
	}
    }
    
    
  /**
   * Sets reachability on a copied state; the compiler attaches it to entry in-ports, which is how
   * the unreachable bottom becomes a reachable start state.
   */
  public class ReachableTransformer extends Transformer {
	/**
	 * @param intraProceduralTransformer
	 */
	public ReachableTransformer(
		FnStateTransformer intraProceduralTransformer) {
	    super(intraProceduralTransformer);
	}

	public FnState applyTo(FnState inState) {
	   
	  Element newState = createNewElement(inState);
	  newState.setReachable(true);
	    newState.setLatticeElement((E)intraProceduralTransformer.applyTo(newState.getLatticeElement()));
	    return newState;

	}
	
	public boolean isIdentity() {
	    return false;
}
	
	protected Element createNewElement(FnState inState)
        {
            return new Element(new HashSet(((Element)inState).getElements()), ((Element)inState).isReachable, (E)((Element)inState).getLatticeElement().getCopy());
        }
    }
   
    /**
     * Records the resume port for a call under its matching return port, bounded by the lattice
     * capacity.
     */
    public class StackPusher extends Transformer{

    

	private ResumePort resumePort;
	private ReturnPort returnPort;
	
        public StackPusher(ResumePort resumePort, ReturnPort returnPort, FnStateTransformer intraProceduralTransformer)
	    {
		super(intraProceduralTransformer);
		this.resumePort = resumePort;
		this.returnPort = returnPort;
	    }

	    
	    public boolean isIdentity() {
		return false;
	    }

	    
	    public FnState applyTo(FnState inState) {
	   
		// An unreachable input is only copied shallowly, and its contexts are left as they are;
		// only the intraprocedural transformer is applied.
		Element newState = ((Element)inState).getCopy();
		
		if (((Element) inState).isReachable())
                {
			Element state = (Element)inState;
			// Copies each stack deeply, so pushing does not alter the input state's stacks.
			newState = createNewElement(state);
			newState.pushResumePort(resumePort, returnPort);
			// The push changed the maps in place after they were hashed into the set, so building
			// a new HashSet files each map under its current hash code.
			newState.setElements(new HashSet<Map<ReturnPort, Stack<ResumePort>>>(newState.getElements()));
			newState.setReachable(true);
                }
		newState.setLatticeElement((E) intraProceduralTransformer.applyTo(newState.getLatticeElement()));
		
		return newState;
	    }

	    protected Element createNewElement(FnState inState)
            {
                Set<Map<ReturnPort, Stack<ResumePort>>> set = new HashSet<Map<ReturnPort, Stack<ResumePort>>>();
                for (Map<ReturnPort, Stack<ResumePort>> map : ((Element)inState).getElements())
                    set.add(((Element)inState).getCopyOfElement(map));
                return new Element(set, ((Element)inState).isReachable, (E)((Element)inState).getLatticeElement().getCopy());
            }
	    
    }
    
    /**
     * Pops the resume port for a return and produces one successor state per context, with the
     * successors exposed through getNextNodesAndStates.
     */
    public class StackPoper extends Transformer{

	

	
	private ReturnPort returnPort;
	
	/**
	 * Replaced on each applyTo call, so it reflects only the most recent application and must be
	 * read before the next one.
	 */
	private Set<Pair<AINode, CallStringLattice<E>.Element>> nextNodesAndStates;
	
	
	
	public Set<Pair<AINode, CallStringLattice<E>.Element>> getNextNodesAndStates() {
	    return nextNodesAndStates;
	}


	/**
	 * @param returnPort
	 * @param intraProceduralTransformer
	 */
	public StackPoper(ReturnPort returnPort, FnStateTransformer intraProceduralTransformer) {
	    super(intraProceduralTransformer);
	    
	    
	    this.returnPort = returnPort;
	}
	
	
	public FnState applyTo(FnState inState) {
	    Element newState = null;
	    // An unreachable input leaves this set empty, so the return produces no successors.
	    nextNodesAndStates = new HashSet<Pair<AINode,Element>>();
	    
	    
	    if (((Element) inState).isReachable()){
		 newState = createNewElement (inState);
		Set<Pair<AINode, Map<ReturnPort, Stack<ResumePort>>>>  popResult = newState.popResumePort(returnPort);
		
		
		for (Pair<AINode, Map<ReturnPort, Stack<ResumePort>>> pair:popResult)
		{
		    Set<Map<ReturnPort, Stack<ResumePort>>> set = new HashSet<Map<ReturnPort, Stack<ResumePort>>>();
		    
		    // A remaining context becomes the successor's single context. A null second element
		    // means no call string remains, so the successor gets an empty context set.
		    if (pair.getSecond()!= null) {
			set.add(pair.getSecond());
		    newState = createNewElement (inState);
		   newState.setElements(set);
		   
			
		    } else
		    {
			// Each successor starts from the incoming wrapped lattice element; this class does not
			// apply the intraprocedural transformer.
			newState = createNewElement (inState);
			newState.setElements(new Bottom().getElements());
		    
			newState.setReachable(true);
		    }
		    newState.setReachable(true);
		    nextNodesAndStates.add(new Pair<AINode, CallStringLattice<E>.Element>(pair.getFirst(), newState));
		}
	    }
	    
	    // The returned state is always a new Bottom, and the real results are the pairs in
	    // nextNodesAndStates. For example, contexts {{rp:[a]}, {}} give successor a with no
	    // contexts and the fall-through destination with context {{}}.
	    return new Bottom();
	}

	
	public boolean isIdentity() {
	    return false;
	}
	
	 protected Element createNewElement(FnState inState)
         {
             return new Element(new HashSet(((Element)inState).getElements()), ((Element)inState).isReachable, (E)((Element)inState).getLatticeElement().getCopy());
         }
	
    }
    
   
}

/*
 * A node in an analysis graph that links to predecessor and successor nodes and holds an input and
 * output FnState, a FnStateTransformer, an integer color and a clear operation, with no order of
 * calls fixed here.
 */
package com.ibm.haifa.painless.solver.analyses;

import com.ibm.haifa.painless.solver.analysisFramework.FnState;
import com.ibm.haifa.painless.solver.analysisFramework.FnStateTransformer;

import java.util.Collection;

public interface AINode {
    
    public Collection<AINode> getPredecessors();
    public Collection<AINode> getSuccessors();
    
    public FnState getIn();
    public void setIn(FnState in);
    
    public FnState getOut();
    public void setOut(FnState out);
    
    public FnStateTransformer getTransformer();
    public void setTransformer(FnStateTransformer transformer);
    
    public int getColor();
    public void setColor(int color);
     
    public void clear();
}

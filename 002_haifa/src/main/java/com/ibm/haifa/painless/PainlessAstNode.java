package com.ibm.haifa.painless;

/**
 * A node in a Painless expression AST. <BR>
 * Leaf nodes are the case where the number of children is 0.
 */
public interface PainlessAstNode
{
    /** convert this AST subtree into a string, for display. */
    public abstract String asString();

    /**
     * Get the number of children, this can be zero, if it is the leaf node.
     */
    public abstract int getChildCount();

    /**
     * Get the child based on a legal index
     */
    public abstract PainlessAstNode getChild(int i);

}

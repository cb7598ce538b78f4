/*
 * Visitor over the kinds of plan specification. Entry, exit, perform, call, return, end-paragraph
 * and resume specifications default to visitIOSpec. A subclass that implements visitIOSpec,
 * visitJoin and visitTest therefore handles every kind, and overrides a specific method only when
 * that kind needs different treatment.
 */
package com.ibm.haifa.plan.calculus.algorithms;

import com.ibm.haifa.plan.calculus.EndParagraphSpecification;
import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.ExitSpecification;
import com.ibm.haifa.plan.calculus.IOSpecification;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.MethodCallSpecification;
import com.ibm.haifa.plan.calculus.MethodReturnSpecification;
import com.ibm.haifa.plan.calculus.PerformSpecification;
import com.ibm.haifa.plan.calculus.ResumeSpecification;
import com.ibm.haifa.plan.calculus.TestSpecification;

public abstract class PlanVisitor
{
   private static final String copyright = 
         "Example Systems Confidential OCO Source Materials \u00a9 Copyright Example Systems.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
   
   /**
    * Fallback for every input/output-style specification; each default visit method below forwards
    * here with the same argument.
    */
   public abstract void visitIOSpec( IOSpecification spec);
   
   public void visitEntrySpec(EntrySpecification spec)
   {visitIOSpec( spec );}
   
   public void visitExitSpec(ExitSpecification spec)
   {visitIOSpec( spec );}
   
   /**
    * Join and test specifications have no default, so every concrete visitor must handle them
    * explicitly.
    */
   public abstract void visitJoin( JoinSpecification spec);
   
   public abstract void visitTest(TestSpecification spec);
   
   public void visitPerformSpec(PerformSpecification spec)
   {visitIOSpec( spec );}
   
   public void visitCallSpec(MethodCallSpecification spec)
   {visitIOSpec( spec );}
   
   public void visitReturnSpecification(MethodReturnSpecification spec)
   {visitIOSpec( spec );}
   
   public void visitEndParagraphSpec(EndParagraphSpecification spec)
   {visitIOSpec( spec );}
   
   public void visitResumeSpec(ResumeSpecification spec)
   {visitIOSpec( spec );}
}

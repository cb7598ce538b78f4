/*
 * Visitor over the six port kinds: in and out data ports, in and out control ports, return ports
 * and resume ports. Every overload is abstract, so a concrete visitor must handle each kind.
 */
package com.ibm.haifa.plan.calculus.algorithms;

import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.InDataPort;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.OutDataPort;
import com.ibm.haifa.plan.calculus.ResumePort;
import com.ibm.haifa.plan.calculus.ReturnPort;

public abstract class PortVisitor
{
   private static final String copyright = 
         "Example Systems Confidential OCO Source Materials \u00a9 Copyright Example Systems.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
   /**
    * Overloads are picked by the argument's static type at compile time, and there is no
    * visit(Port), so callers need a concretely typed port.
    */
   public abstract void visit( InDataPort inDataPort );
   
   public abstract void visit( InControlPort inControlPort );
   

   public abstract void visit( OutDataPort outDataPort );
   
   public abstract void visit( OutControlPort outControlPort );
   
   public abstract void visit( ReturnPort returnPort );
   
   public abstract void visit( ResumePort resumePort );
   
}

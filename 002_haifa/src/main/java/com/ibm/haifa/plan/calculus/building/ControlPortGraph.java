/*
 * Read-only WALA graph over the control ports of a plan. An in-control port has an edge to each
 * out-control port of its own specification, and an out-control port has an edge to the
 * destination of its connection. A dummy common entry precedes the plan entries and any in-ports
 * entered through a call connection. A dummy common exit follows every unconnected out-port. Nodes
 * come lazily from ControlPortIterator, the node count is cached after first use, and edges are
 * computed per query.
 */
package com.ibm.haifa.plan.calculus.building;

import com.ibm.haifa.plan.calculus.CallConnection;
import com.ibm.haifa.plan.calculus.ControlFlowConnection;
import com.ibm.haifa.plan.calculus.ControlNode;
import com.ibm.haifa.plan.calculus.ControlPort;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.JoinSpecification;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.SingleEntrySpecification;
import com.ibm.haifa.plan.calculus.SingleExitSpecification;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.wala.util.collections.EmptyIterator;
import com.ibm.wala.util.collections.NonNullSingletonIterator;
import com.ibm.wala.util.graph.Graph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ControlPortGraph
      implements
         Graph<ControlNode>
{
   private static final String copyright =
         "Example Systems Confidential OCO Source Materials \u00a9 Copyright Example Systems.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

   private final Plan plan;

   // Nodes
   private DummyControlNode commonEntry; // Created iff more than one entry within
   // the
   // plan (including procedures)
   private DummyControlNode commonExit; // Created iff more than one exit

   // Iterates over the common entry and exit (if any) and all ControlPorts
   private class ControlPortIterator
         implements
            Iterator<ControlNode>
   {
      // Initialization
      private boolean passedEntry;
      private boolean passedExit;

      // Iteration state
      private Iterator<Specification> specIter;
      /**
       * In- and out-port iterators of the current specification; null until the first
       * specification is fetched.
       */
      private Iterator<InControlPort> inPortIter;
      private Iterator<OutControlPort> outPortIter;

      // Cache next control port in all-ports iteration
      private ControlNode current;

      /**
       * Primes current through advance, so hasNext is correct before the first next.
       */
      public ControlPortIterator()
      {
         this.specIter = ControlPortGraph.this.plan.getAllSpecifications()
               .iterator();
         advance();
      }

      /**
       * Yields the common entry if present, then the common exit if present, then each
       * specification's in-ports followed by its out-ports. The passed flags make each dummy come
       * up at most once, even when it is absent.
       */
      private void advance()
      {
         if( !this.passedEntry )
         {
            this.passedEntry = true;
            if( ControlPortGraph.this.commonEntry != null )
            {
               this.current = ControlPortGraph.this.commonEntry;
               return;
            }
         }

         if( !this.passedExit )
         {
            this.passedExit = true;
            if( ControlPortGraph.this.commonExit != null )
            {
               this.current = ControlPortGraph.this.commonExit;
               return;
            }
         }

         // Loops past specifications that have no control ports; current is set to null only when
         // specifications run out.
         for( ;; )
         {
            if( this.inPortIter != null && this.inPortIter.hasNext() )
            {
               this.current = this.inPortIter.next();
               return;
            }
            if( this.outPortIter != null && this.outPortIter.hasNext() )
            {
               this.current = this.outPortIter.next();
               return;
            }
            if( !this.specIter.hasNext() )
            {
               this.current = null;
               return;
            }
            Specification spec = this.specIter.next();
            this.inPortIter = spec.getInControlPorts().iterator();
            this.outPortIter = spec.getOutControlPorts().iterator();
         }
      }

      public boolean hasNext()
      {
         if( this.current != null )
            return true;
         else
            return false;
      }

      /**
       * Returns the cached node and moves ahead; once past the end it returns null instead of
       * throwing.
       */
      public ControlNode next()
      {
         ControlNode result = this.current;
         advance();
         return result;
      }

      public void remove()
      {
         throw new UnsupportedOperationException();
      }
   }

   /**
    * Cache for getNumberOfNodes; 0 means not yet computed.
    */
   private int numberOfNodes = 0;

   /**
    * In-control ports whose connection is a CallConnection, gathered once by the constructor.
    */
   private Set<InControlPort> procedureEntries = new HashSet<InControlPort>();

   /**
    * collectProcedureEntries must run before the entry test, because that test reads
    * procedureEntries.
    */
   public ControlPortGraph( Plan plan )
   {
      this.plan = plan;

      // Create common entry and exit dummies if needed

      collectProcedureEntries();

      // With a single entry and no call-entered port there is no dummy, and getEntry falls back to
      // scanning for a node without predecessors.
      if( plan.getEntries().size() > 1 || this.procedureEntries.size() > 0 )
         this.commonEntry = new DummyControlNode();
      if( plan.getExitSpecifications().size() > 1 )
         this.commonExit = new DummyControlNode();
   }

   private void collectProcedureEntries()
   {
      for( Specification spec : plan.getAllSpecifications() )
      {
         for( InControlPort inport : spec.getInControlPorts() )
         {
            ControlFlowConnection conn = inport.getConnection();
            if( conn != null && conn instanceof CallConnection )
               this.procedureEntries.add( inport );
         }
      }
   }

   /**
    * Without a dummy, returns the first node in iteration order with no predecessors, which is an
    * in-port with no connection or a call connection. If none exists and assertions are off, it
    * returns null.
    */
   public ControlNode getEntry()
   {
      if( this.commonEntry != null )
         return this.commonEntry;
      for( Iterator<ControlNode> iter = iterator(); iter.hasNext(); )
      {
         ControlNode node = iter.next();
         if( getPredNodeCount( node ) == 0 )
            return node;
      }
      assert false : "Plan must have an entry";
      return null;
   }

   /**
    * Without a dummy, returns the first node with no successors, which is an out-port without a
    * connection.
    */
   public ControlNode getExit()
   {
      if( this.commonExit != null )
         return this.commonExit;
      for( Iterator<ControlNode> iter = iterator(); iter.hasNext(); )
      {
         ControlNode node = iter.next();
         if( getSuccNodeCount( node ) == 0 )
            return node;
      }
      assert false : "Plan must have an exit";
      return null;
   }

   // Everything is read-only
   public void removeNodeAndEdges( ControlNode node )
   {
      throw new UnsupportedOperationException(
            "ControlPortGraph is read-only" );
   }

   public void addNode( ControlNode node )
   {
      throw new UnsupportedOperationException(
            "ControlPortGraph is read-only" );
   }

   /**
    * Any node other than this graph's dummies is cast to ControlPort; membership means its
    * specification's owner is this plan.
    */
   public boolean containsNode( ControlNode node )
   {
      return node == this.commonEntry || node == this.commonExit
            || ( (ControlPort) node ).getOwner().getOwner() == this.plan;
   }

   public int getNumberOfNodes()
   {
      // Counts ports without iterating them. Each specification adds 1 in-port if single-entry,
      // otherwise its join control arity, plus 1 out-port if single-exit, otherwise 2. For
      // example, a single-entry specification that is not single-exit adds 1 + 2 = 3. Any
      // specification that is not single-entry must be a JoinSpecification.
      int result = this.numberOfNodes;
      if( result == 0 )
      {
         if( this.commonEntry != null )
            ++result;
         if( this.commonExit != null )
            ++result;
         for( Iterator<Specification> iter = this.plan.getAllSpecifications()
               .iterator(); iter.hasNext(); )
         {
            Specification spec = iter.next();
            if( spec instanceof SingleEntrySpecification )
               ++result;
            else
               result += ( (JoinSpecification) spec ).getControlArity();
            if( spec instanceof SingleExitSpecification )
               ++result;
            else
               result += 2;
         }
         this.numberOfNodes = result;
      }
      return result;
   }

   public Iterator<ControlNode> iterator()
   {
      return new ControlPortIterator();
   }

   public void removeNode( ControlNode n )
   {
      throw new UnsupportedOperationException(
            "ControlPortGraph is read-only" );
   }

   public void addEdge( ControlNode src, ControlNode dst )
   {
      throw new UnsupportedOperationException(
            "ControlPortGraph is read-only" );
   }

   public int getPredNodeCount( ControlNode node )
   {
      // Must agree with getPredNodes. An in-port with no connection or a call connection has one
      // predecessor only when the common entry exists. An out-port has one predecessor per in-port
      // of its owner, and the common exit has one per plan exit.
      if( node instanceof InControlPort )
      {
         ControlFlowConnection conn = ( (InControlPort) node ).getConnection();
         // Parsed as ((no normal connection) && no common entry) ? 0 : 1.
         return ( conn == null || conn instanceof CallConnection )
               && this.commonEntry == null
               ? 0
               : 1;
      }
      else if( node instanceof OutControlPort )
      {
         return ( (OutControlPort) node ).getOwner().getInControlPorts()
               .size();
      }
      else if( node == this.commonExit )
         return this.plan.getExits().size();
      else
         return 0;
   }

   /**
    * Lists are copied into an ArrayList, so removing through the returned iterator does not alter
    * the specification or the plan.
    */
   public Iterator<ControlNode> getPredNodes( ControlNode node )
   {
      if( node instanceof InControlPort )
      {
         ControlFlowConnection conn = ( (InControlPort) node ).getConnection();
         if( conn == null || conn instanceof CallConnection )
         {
            if( this.commonEntry == null )
               return EmptyIterator.instance();
            else
               return new NonNullSingletonIterator( this.commonEntry );
         }
         else
            return new NonNullSingletonIterator( conn.source() );
      }
      else if( node instanceof OutControlPort )
      {
         return new ArrayList<ControlNode>( ( (OutControlPort) node )
               .getOwner().getInControlPorts() ).iterator();
      }
      else if( node == this.commonExit )
         return new ArrayList<ControlNode>( this.plan.getExits() ).iterator();
      else
         return EmptyIterator.instance();
   }

   /**
    * Must agree with getSuccNodes. An in-port has one successor per out-port of its owner. An
    * unconnected out-port counts 1 only when the common exit exists.
    */
   public int getSuccNodeCount( ControlNode node )
   {
      if( node instanceof InControlPort )
      {
         return ( (InControlPort) node ).getOwner().getOutControlPorts()
               .size();
      }
      else if( node instanceof OutControlPort )
      {
         ControlFlowConnection conn = ( (OutControlPort) node ).getConnection();
         return conn == null && this.commonExit == null ? 0 : 1;
      }
      else if( node == this.commonEntry )
      {
         // The common entry is counted by walking getSuccNodes, so a port that is both a plan
         // entry and a call-entered port counts once.
         int count = 0;
         for( Iterator<ControlNode> iter = getSuccNodes( node ); iter.hasNext(); iter.next() )
            ++count;
         return count;
      }
      else
         return 0;
   }

   public Iterator<ControlNode> getSuccNodes( ControlNode node )
   {
      if( node instanceof InControlPort )
      {
         Specification owner = ( (InControlPort) node ).getOwner();
         return new ArrayList<ControlNode>( owner.getOutControlPorts() )
               .iterator();
      }
      else if( node instanceof OutControlPort )
      {
         ControlFlowConnection conn = ( (OutControlPort) node ).getConnection();
         if( conn == null )
         {
            if( this.commonExit == null )
               return EmptyIterator.instance();
            else
               return new NonNullSingletonIterator( this.commonExit );
         }
         else
            return new NonNullSingletonIterator( conn.destination() );
      }
      else if( node == this.commonEntry )
      {
         // Plan entries come first, then call-entered ports that are not already listed; contains
         // makes this a linear scan per port.
         ArrayList<ControlNode> succ = new ArrayList<ControlNode>(
               this.plan.getEntries() );
         for( InControlPort procedureEntrie : this.procedureEntries )
         {
            if( !succ.contains( procedureEntrie ) )
               succ.add( procedureEntrie );
         }
         return succ.iterator();
      }
      else
         return EmptyIterator.instance();
   }

   /**
    * Decides the same edge kinds as getSuccNodes without building lists. The checks cover dummy
    * entry to entries or call-entered ports, plan exits to dummy exit, in-port to out-port of the
    * same specification, and out-port to its connection's destination.
    */
   public boolean hasEdge( ControlNode src, ControlNode dst )
   {
      if( src == this.commonEntry )
         return this.plan.getEntries().contains( dst )
               || this.procedureEntries.contains( dst );
      else if( dst == this.commonExit )
         return this.plan.getExits().contains( src );
      else if( src instanceof InControlPort && dst instanceof OutControlPort )
      {
         return ( (InControlPort) src ).getOwner() == ( (OutControlPort) dst )
               .getOwner()
               ? true
               : false;
      }
      else if( src instanceof OutControlPort && dst instanceof InControlPort )
      {
         final ControlFlowConnection conn = ( (OutControlPort) src )
               .getConnection();
         return conn != null && conn.destination() == dst ? true : false;
      }
      else
         return false;
   }

   public void removeAllIncidentEdges( ControlNode node )
   {
      throw new UnsupportedOperationException(
            "ControlPortGraph is read-only" );
   }

   public void removeEdge( ControlNode src, ControlNode dst )
   {
      throw new UnsupportedOperationException(
            "ControlPortGraph is read-only" );
   }

   public void removeIncomingEdges( ControlNode node )
   {
      throw new UnsupportedOperationException(
            "ControlPortGraph is read-only" );
   }

   public void removeOutgoingEdges( ControlNode node )
   {
      throw new UnsupportedOperationException(
            "ControlPortGraph is read-only" );
   }
}

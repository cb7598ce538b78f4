/*
 * Read-only WALA graph over a plan's entry specifications. The node list is gathered once at
 * construction, but edges are recomputed on each query from call specifications. Successors of an
 * entry are the possible targets of its call sites, and predecessors are the entries enclosing its
 * callers. Every mutator throws UnsupportedOperationException.
 */
package com.ibm.haifa.plan.calculus.building;

import com.ibm.haifa.plan.calculus.EntrySpecification;
import com.ibm.haifa.plan.calculus.MethodCallSpecification;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.wala.util.graph.Graph;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/*
 * A wala graph representing call information, i.e., nodes are entries (procedures)
 * and an edge denotes call relation.
 */
public class CallGraph
      implements
         Graph<EntrySpecification>
{
   private static final String copyright =
         "Example Systems Confidential OCO Source Materials \u00a9 Copyright Example Systems.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
   
   private Plan plan;
   /**
    * Snapshot taken in the constructor; entry specifications added to the plan later are not
    * nodes.
    */
   private Collection<EntrySpecification> nodes;

   public CallGraph( Plan plan )
   {
      super();
      this.plan = plan;
      this.nodes = new LinkedList<EntrySpecification>();
      for( Specification spec : plan.getAllSpecifications() )
      {
         if( spec instanceof EntrySpecification )
            this.nodes.add( (EntrySpecification) spec );
      }
   }

   // everything is read-only
   public void removeNodeAndEdges( EntrySpecification N )
                                                         throws UnsupportedOperationException
   {
      throw new UnsupportedOperationException( "CallGraph is read-only" );

   }

   public void addNode( EntrySpecification n )
   {
      throw new UnsupportedOperationException( "CallGraph is read-only" );
   }

   public boolean containsNode( EntrySpecification node )
   {
      // Linear search of the linked list, by equals.
      return nodes.contains( node );
   }

   public int getNumberOfNodes()
   {
      return nodes.size();
   }

   public Iterator<EntrySpecification> iterator()
   {
      return nodes.iterator();
   }

   public void removeNode( EntrySpecification n )
   {
      throw new UnsupportedOperationException( "CallGraph is read-only" );
   }

   public void addEdge( EntrySpecification src, EntrySpecification dst )
   {
      throw new UnsupportedOperationException( "CallGraph is read-only" );
   }

   /**
    * Builds the full predecessor list on each call just to take its size.
    */
   public int getPredNodeCount( EntrySpecification node )
   {
      return getPredecessors( node ).size();
   }

   public Iterator<EntrySpecification> getPredNodes( EntrySpecification node )
   {
      Collection<EntrySpecification> result = getPredecessors( node );
      return result.iterator();
   }

   /**
    * Each enclosing entry appears once, even if it calls node from several sites; for example, two
    * calls from A to B give B the predecessors [A]. The contains check on a linked list makes this
    * quadratic in the number of callers.
    */
   private Collection<EntrySpecification> getPredecessors( EntrySpecification node )
   {
      Collection<EntrySpecification> result = new LinkedList<EntrySpecification>();
      final Set<MethodCallSpecification> callers = node.getCallers();
      for( MethodCallSpecification caller : callers )
      {
         if( !result.contains( caller.getEntrySpecificationOfEnclosingfunction() ) )
            result.add( caller.getEntrySpecificationOfEnclosingfunction() );
      }
      return result;
   }

   public int getSuccNodeCount( EntrySpecification node )
   {
      Collection<EntrySpecification> result = getSuccessors( node );
      return result.size();
   }

   /**
    * A call site may have several possible targets, and results are merged without duplicates; for
    * example, sites with targets {B, C} and {B} give [B, C].
    */
   private Collection<EntrySpecification> getSuccessors( EntrySpecification node )
   {
      Collection<EntrySpecification> result = new LinkedList<EntrySpecification>();
      for( MethodCallSpecification caller : node.getCallSites() )
      {
         for( EntrySpecification called : caller.getPossibleTargets() )
         {
            if( !result.contains( called ) )
               result.add( called );
         }
      }
      return result;
   }

   public Iterator<EntrySpecification> getSuccNodes( EntrySpecification node )
   {
      Collection<EntrySpecification> result = getSuccessors( node );
      return result.iterator();
   }

   /**
    * Recomputes the successor list on every query.
    */
   public boolean hasEdge( EntrySpecification src, EntrySpecification dst )
   {
      // Is there a callsite in src that calls dst ?
      return getSuccessors( src ).contains( dst );
   }

   public void removeAllIncidentEdges( EntrySpecification node )
   {
      throw new UnsupportedOperationException( "CallGraph is read-only" );
   }

   public void removeEdge( EntrySpecification src, EntrySpecification dst )
                                                                           throws UnsupportedOperationException
   {
      throw new UnsupportedOperationException( "CallGraph is read-only" );

   }

   public void removeIncomingEdges( EntrySpecification node )
                                                             throws UnsupportedOperationException
   {
      throw new UnsupportedOperationException( "CallGraph is read-only" );
   }

   public void removeOutgoingEdges( EntrySpecification node )
                                                             throws UnsupportedOperationException
   {
      throw new UnsupportedOperationException( "CallGraph is read-only" );
   }
}

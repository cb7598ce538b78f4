/*
 * Finds the control port that bounds a set of ports within the single component that owns them
 * all. Both public methods first call getComponent, which rejects port sets that span components.
 * They then fold getLowestOrHighest over every specification of that component, passing the best
 * candidate so far into each call. highestControlPort scans out-control ports under the
 * post-dominance relation, and lowestControlPort scans in-control ports under the dominance
 * relation. A port is a candidate only if every InControlPort in the set is related to it.
 */
package com.ibm.haifa.plan.calculus.algorithms;

import com.ibm.haifa.plan.calculus.ControlPort;
import com.ibm.haifa.plan.calculus.InControlPort;
import com.ibm.haifa.plan.calculus.OutControlPort;
import com.ibm.haifa.plan.calculus.Plan;
import com.ibm.haifa.plan.calculus.Port;
import com.ibm.haifa.plan.calculus.Specification;
import com.ibm.haifa.plan.calculus.building.TreeRelation;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public class HighestLowestPortGetter
{
   private static final String copyright =
      "Example Systems Confidential OCO Source Materials \u00a9 Copyright Example Systems.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
   /**
    * Returns null when no out-control port in the component passes allInRelation for the given
    * set.
    */
   public static OutControlPort highestControlPort( Set<Port> restoredPorts, Plan plan )
                          throws RestorationContainsPortsFromDifferentComponents
   {
      int componentId = getComponent( restoredPorts, plan );
      ControlPort highest = null;
      for( Specification s : plan.getAllSpecificationOfComponent( componentId ) )
      {
         highest = getLowestOrHighest( restoredPorts, highest, plan.postDominatedBy(),
                                       s.getOutControlPorts() );

      }
      return (OutControlPort) highest;
   }
   private static int getComponent( Set<Port> restoredPorts, Plan plan )
                  throws RestorationContainsPortsFromDifferentComponents
                                                        
   {
      // -1 means no port has been seen yet, so the first port's component becomes the reference;
      // an empty set returns -1.
      int componentId = -1;
      Iterator<Port> it = restoredPorts.iterator();
      boolean flag = true;
      while( flag && it.hasNext() )
      {
         int curr = plan.getComponent( it.next().getOwner() );
         if( componentId == -1 )
            componentId = curr;
         // Any later port whose owner lies in another component aborts the whole search.
         if( componentId != curr )
            throw new RestorationContainsPortsFromDifferentComponents();
            
         
         
      }
      return componentId;
   }
   /**
    * Mirrors highestControlPort with dominatedBy and in-control ports; returns null when nothing
    * qualifies.
    */
   public static InControlPort lowestControlPort( Set<Port> restoredPorts, Plan plan )
                              throws RestorationContainsPortsFromDifferentComponents
   {
      ControlPort lowest = null;
      int componentName = getComponent( restoredPorts, plan );
      for( Specification s : plan.getAllSpecificationOfComponent( componentName ) )
      {
         lowest = getLowestOrHighest( restoredPorts, lowest, plan.dominatedBy(),
                                      s.getInControlPorts() );
      }
      return (InControlPort) lowest;
   }
   /**
    * Non-control ports and ports failing allInRelation are skipped. The first qualifying port
    * becomes the best, and a later one replaces it only if relation.related(later, best) holds.
    * When two candidates are unrelated, the result depends on iteration order.
    */
   private static ControlPort getLowestOrHighest( 
                                                  Collection<Port> restorAbbleMarkers,
                                                  ControlPort lowestOrHighest, 
                                                  TreeRelation<ControlPort> relation,
                                                  Collection<? extends Port> allPortsInControlFlow )
   {
      for( Port controlPort : allPortsInControlFlow )
      {
         if( !( controlPort instanceof ControlPort ) 
               || !allInRelation( restorAbbleMarkers,
                                  (ControlPort) controlPort, relation ) )
         {
            continue;
         }
         ControlPort cport = (ControlPort) controlPort;
         if( lowestOrHighest != null )
         {
            if( relation.related( cport, lowestOrHighest ) )
            {
               lowestOrHighest = cport;
            }
         }
         else
         {
            lowestOrHighest = cport;
         }
      }
      return lowestOrHighest;
   }
   private static boolean allInRelation( Collection<Port> restorAbbleMarkers,
                                         ControlPort target, TreeRelation<ControlPort> relation )
   {
      // Only InControlPort markers are checked and all other ports are ignored, so a set with no
      // in-control ports accepts every target.
      for( Port port : restorAbbleMarkers )
      {
         if( !( port instanceof InControlPort ) )
         {
            continue;
         }
         if( !relation.related( (ControlPort) port, target ) )
         {
            return false;
         }
      }
      return true;
   }
}

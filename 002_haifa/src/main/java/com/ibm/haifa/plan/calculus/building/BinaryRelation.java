/*
 * Mutable relation between ports, stored as a map from each source port to the set of its targets.
 * Pairs are added singly or in bulk and removed by port. The relation can also be inverted or
 * copied through a port-renaming map.
 */
package com.ibm.haifa.plan.calculus.building;

import com.ibm.haifa.plan.calculus.Port;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BinaryRelation
{
   private static final String copyright =
         "Example Systems Confidential OCO Source Materials \u00a9 Copyright Example Systems.  2010.   All Rights Reserved. The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
   
   /**
    * Swaps every pair, so {a→{b,c}} becomes {b→{a}, c→{a}}; the assertions require a non-empty
    * relation.
    */
   public BinaryRelation inverseRelation()
   {
      assert relation != null;
      assert !relation.isEmpty();
      BinaryRelation result = new BinaryRelation();

      Collection<Port> ports = relation.keySet();
      for( Port current_source_port : ports )
      {
         Collection<Port> curent_set = referTo(current_source_port);
         for( Port current_destination_port : curent_set )
         {
            result.add(current_destination_port, current_source_port);
         }
      }
      assert !result.isEmpty();
      return result;
   }
   // map from source to target set
   protected Map<Port, Set<Port>> relation = new HashMap<Port, Set<Port>>();

   /**
    * Returns the stored set itself, so changes to it alter the relation; an unknown source yields
    * an immutable empty set.
    */
   public Set<Port> referTo( Port destination )
   {
      assert destination != null;
      if( relation.containsKey( destination ) )
         return relation.get( destination );
      else
         return Collections.emptySet();
   }

   /**
    * For a new source the caller's set is stored as is, so later changes to it, by the caller or
    * by add/addAll, are shared.
    */
   public void addAll( Port port, Set<Port> set )
   {
      assert port != null;
      assert set != null;
      Collection<Port> preds = this.relation.get( port );
      if( preds == null )
      {
         this.relation.put( port, set );
      }
      else
      {
         preds.addAll( set );
      }
      assert referTo( port ).containsAll( set );
   }

   /**
    * The target set is created on first use; adding an existing pair changes nothing.
    */
   public void add( Port port, Port other )
   {
      Collection<Port> preds = this.relation.get( port );
      if( preds == null )
      {
         Set<Port> value = new HashSet<Port>();
         value.add( other );
         this.relation.put( port, value );
      }
      else
      {
         preds.add( other );
      }
   }

   public boolean isEmpty()
   {
      return relation.isEmpty();
   }

   public BinaryRelation copy( Map<Port, Port> map )
   {
      BinaryRelation result = new BinaryRelation();
      return copyRelation( map, result );
   }
   
   /**
    * Each source and target is mapped through map, and every source must have a mapping. The
    * generic result lets a subclass copy into its own type.
    */
   public <T extends BinaryRelation> T copyRelation( Map<Port, Port> map,
                                                     T result )
   {
      for( Port port : this.relation.keySet() )
      {
         Port mappedPort = map.get( port );
         assert mappedPort != null;
         Set<Port> targetValue = new HashSet<Port>();
         for( Port originalTargetValue : referTo( port ) )
         {
            targetValue.add( map.get( originalTargetValue ) );
         }
         result.addAll( mappedPort, targetValue );
      }
      return result;
   }

   /**
    * Drops the port as a source and from every target set; sources whose sets become empty stay as
    * keys, so isEmpty can remain false.
    */
   public void remove( Port port )
   {
      relation.remove( port );
      for( Set<Port> s : this.relation.values() )
      {
         if( s != null )
            s.remove( port );
      }
      
   }
}

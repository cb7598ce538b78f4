package com.ibm.haifa.plan.calculus.building;

import com.ibm.haifa.plan.calculus.ControlNode;

/**
 * Has no state and is compared by identity, so each instance is a distinct node.
 */
class DummyControlNode
      implements
         ControlNode
{
   // Used to mark a unique node serving as the entry or exit of a plan
}

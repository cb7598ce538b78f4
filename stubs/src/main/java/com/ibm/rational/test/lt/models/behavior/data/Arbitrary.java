/*
 * Stand-in for the load-test workbench's test model (not available here): the model interface Arbitrary.
 * Written from what the SIP parts call; see README, "Stand-ins (stubs/)".
 */
package com.ibm.rational.test.lt.models.behavior.data;


public interface Arbitrary extends DataSource {

}

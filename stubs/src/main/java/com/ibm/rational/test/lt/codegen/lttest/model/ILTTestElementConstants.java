// Stand-in for the workbench's code generator: the type strings of the load-test language
// elements (test, datapool, harvester and substituter containers and their entries).
package com.ibm.rational.test.lt.codegen.lttest.model;

public interface ILTTestElementConstants {
	String TYPE_TEST = "com.ibm.rational.test.lt.LTTest";
	String TYPE_DATAPOOL = "com.ibm.rational.test.lt.datapool";
	String TYPE_HARVESTER_CONTAINER = "com.ibm.rational.test.lt.datacorrelation.HarvesterContainer";
	String TYPE_SUBSTITUTER_CONTAINER = "com.ibm.rational.test.lt.datacorrelation.SubstituterContainer";
	String TYPE_HARVESTER = "com.ibm.rational.test.lt.datacorrelation.Harvester";
	String TYPE_SUBSTITUTER = "com.ibm.rational.test.lt.datacorrelation.Substituter";
}

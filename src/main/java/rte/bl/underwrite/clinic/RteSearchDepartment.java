package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

/**
 * Returns the name for a department code, or "" when the code is not found.
 */
public class RteSearchDepartment extends Mrte {
	Mrecord dep;
/**
 * RteSearchDepartment constructor comment.
 */
public RteSearchDepartment() {
	super();
} /**
 * check parameter.
 * 
 * @return : true if correct.
 */
public boolean paramOK(Object param) {
	return true;
}/**
 * Return result: String Name
 * 
 * @return : Object
 * @param  : department code
 */
public Object result(Object param) throws Exception {
	String dept=(String) param;
	// The file is reopened on every call, and the field keeps only the most recent handle.
	dep=Masic.opens("tlorganize@srvpayroll");
	dep.start(1);
	String name="";
	if ( dep.equal(dept) ) 
	          name=dep.get("name");
    	 return name;
}}

/*
 * Returns five strings for a user ID, picked in fixed order from the record
 * EmployeeInfo.searchEmployeeInfo finds: its elements 5, 6, 7, 3 and 1.
 */
package rte.bl.underwrite.newcase;

import rte.Mrte;

import utility.service.EmployeeInfo;

public class RteUserInfo extends Mrte{

public RteUserInfo() {
	super();
}
public boolean paramOK(Object input){
	return input instanceof String;
}
public Object result(Object input) throws Exception{
	String 		userId = input.toString();
	String[]	rtn = new String[5];

	for(int i = 0 ; i < rtn.length ; i++){
		rtn[i] = "";
	}

	String[]		employee = EmployeeInfo.searchEmployeeInfo(userId, true);
	rtn[0] = employee[5];
	rtn[1] = employee[6];
	rtn[2] = employee[7];
	rtn[3] = employee[3];
	rtn[4] = employee[1];

	return rtn;
}

}

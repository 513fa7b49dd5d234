/*
 * Remote entry that passes a policy type, application number and print-type array to
 * UpdateFromChangeFaceSheet, whose constructor performs the update.
 */
package rte.bl.underwrite.master;

import rte.CheckParam;
import rte.Mrte;

public class RteUpdateFromChangeFaceSheet extends Mrte {
	public boolean paramOK(Object param) { return CheckParam.checkStringArray(param,2) || CheckParam.checkObjectArray(param,3); } 
	// params = {policyType, applicationNo, printTypes[]}
	public Object result(Object param) throws Exception {
		Object[] sparams = (Object[])param;
		// paramOK also accepts a two-string array, but only a three-element array does any work;
		// other lengths return null without updating.
		if(sparams.length == 3) // policyType , ApplicationNo, printTypes
			updateFromChangeFaceSheet((String)sparams[0],(String)sparams[1],(String[])sparams[2]);
		return null;
	}
	void updateFromChangeFaceSheet(String policyType,String applicationNo,String[] printTypes) throws Exception {
		System.out.println("UpdateFromChangeFaceSheet  by = "+applicationNo+" "+policyType);
		new UpdateFromChangeFaceSheet(policyType,applicationNo,printTypes);
		System.out.println("update OK");
	}

}

/*
 * Lists the requests of one port branch that wait with status "P", each as a String array of
 * branch, sequence number, policy number and the insured's full name. main runs result on the
 * first command-line argument and prints only an error message on failure.
 */
package rte.bl.underwrite.hdcard;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class SearchForSend extends Mrte{

/**for java args[0]**/
public static void main(String[] args){
try{
new rte.bl.underwrite.hdcard.SearchForSend().result(args[0]);
}catch(Exception e){
	System.out.println("ERROr = "+e.getMessage());
}

}


public boolean paramOK(Object param){
	return (param instanceof String);
}
public Object result(Object param) throws Exception{
	Vector vResult = searchForSend(param.toString());
	System.out.println("Size = "+vResult.size());
	return vResult;
}

/**
  * status = "P"
  */
public Vector searchForSend(String portBranch)throws Exception{
	String policyNo;
	String fullName;
	Vector vResult= new Vector();

	Mrecord nameFile = CFile.opens("mstperson","name");
	Mrecord ordFile = CFile.opens("mstpolicy","ordmast");
	Mrecord mFile = CFile.opens("universal","universallife");

	Mrecord repFile = CFile.opens("cunderwrite","hdcard_replace");
	repFile.start(3);

	// Index 3 is read as portBranch followed by status, so the scan starts at this branch's first
	// "P" record and stops when either field changes.
	boolean found = repFile.equalGreat(portBranch+"P");
	boolean found1,found2;
	while(found && repFile.get("portBranch").compareTo(portBranch)==0
		&& repFile.get("status").compareTo("P")==0){
		fullName = null;
		policyNo = repFile.get("policyNo");
		found1 = ordFile.equal(policyNo);
		found2 = false;
		// The name comes from ordmast when both the policy and its name are found there; otherwise
		// it comes from universallife. Requests with no name in either file are left out of the
		// result.
		if(found1 && nameFile.equal(ordFile.get("nameID"))){
			fullName = UNW.getFullName(nameFile);
			found2 = true;
		}else{
			found1 = mFile.equal(policyNo);
			if(found1 && nameFile.equal(mFile.get("nameID"))){
	           fullName = UNW.getFullName(nameFile);
				found2 = true;
			}
		}
		if(found2){
			vResult.addElement(new String[]{
                        repFile.get("branch"),
                        repFile.get("sequenceNo"),
                        repFile.get("policyNo"),
                        fullName
								});
		}
		found = repFile.next();
	}

	return vResult;
}


}

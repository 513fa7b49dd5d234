/*
 * Looks up a display name for one policy number from the engcompany and policy files.
 */
package rte.bl.underwrite.groupreinsurance;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteGetPolName extends Mrte{

	Mrecord policy, engComp;

public RteGetPolName(){

}

public boolean paramOK(Object param) {

	return CheckParam.checkStringArray(param, 1);

}

public Object result(Object param) throws Exception {
	System.out.println("========================= class RteGetPolName =========================");
	String polno = ((String[])param)[0];
	String name = "";
	
	policy = (Mrecord)CFile.opens("policy@glife");
	engComp = (Mrecord)CFile.opens("engcompany@glife");
	
	policy.start(0);
	
	// prefer the English company name when one is set
	if(engComp.equal(polno)&&engComp.get("ename").trim().length()!=0)
		name = engComp.get("ename");
	else if(policy.equal(polno))
		name = policy.get("name");
	
	// An empty string comes back when neither file yields a name, for instance a blank ename with
	// no policy row.
	return name;

}
}

/*
 * Mrte handler that takes a two-string array, agent code then policy number, and applies them to
 * the agentsms record keyed by that agent code in unwagent.
 */
package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class UpdateAgentSMS extends Mrte {

/**
 * result casts to String[] unchecked and reads two elements, so it relies on input that passes
 * this check.
 */
public boolean paramOK(Object obj) {
   return CheckParam.checkStringArray(obj,2) ;
}

public Object result(Object obj) throws Exception {
   String[] arg = (String[]) obj ;
   updateAgentSMS(arg[0],arg[1]) ;
   return null ;
}

public void updateAgentSMS(String agentCode,String policyNo) throws Exception {
   System.out.println("- UpdateAgentSMS : "+agentCode+" To "+policyNo) ;
   Mrecord agentsms = CFile.opens("agentsms@unwagent");
   if (agentsms.equal(agentCode)) {
	   agentsms.set("policyNo",policyNo) ;
	   CFile.insert(agentsms) ;
   }
   if (agentsms.equal(agentCode)) 
	   CFile.delete(agentsms) ;
	agentsms.close() ;
}

}

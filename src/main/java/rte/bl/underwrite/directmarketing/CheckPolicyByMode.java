/*
 * Every constructor and method throws an Error on entry. As a result no lookup is done, and
 * policyChangeMode, setDataByChangeMode, policyMode, dmPolicyOrd, dmPolicyInd, setOrdPolicy,
 * setPAPolicy and setIndPolicy never run their work.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

public class CheckPolicyByMode {
	/**
	 * None of these Mrecord and String[] fields has an initializer, and no shown member assigns
	 * them, so they stay null.
	 */
	Mrecord orc, irc, ord, ind, ms, al15, al30;
	String life[], cl[], pa[], month[];

	public static void main(String[] args)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * The constructor receives a policy number but throws before using it, so new
	 * CheckPolicyByMode(...) never yields an object.
	 */
	CheckPolicyByMode (String policyNo) throws Exception{
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}
	
	private void policyChangeMode() throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	private void setDataByChangeMode(String policyNo, String mode, int index) throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}

	private void policyMode() throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	private String dmPolicyOrd(String policyNo) throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	private boolean dmPolicyInd(String policyNo) throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	private void setOrdPolicy(String policyNo, String mode) throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	private void setPAPolicy(String policyNo){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	private void setIndPolicy(String policyNo){
		throw new Error("Unresolved compilation problem: \n");
	}
}

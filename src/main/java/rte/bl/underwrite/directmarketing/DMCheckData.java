/*
 * Declares record-file handles and check routines for direct-marketing data. The constructor, each
 * method and main throw an Error, so no instance can be created and no routine does any work.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

// Every member raises an Error when called.
class DMCheckData {

	Mrecord dmmast; 
	Mrecord ordmast; 
	Mrecord addFile;
	Mrecord phoneFile;
	
	Mrecord accFile; 
	Mrecord pacmast;
	Mrecord transfer;
	Mrecord nameFile;
	Mrecord rider;
	Mrecord spouse;
	Mrecord dmcredit;
	
	/**
	 * This Error message names the package declaration, while every other member's message holds
	 * only a line break, which lets a caller tell construction apart from a method call.
	 */
	DMCheckData(String arg) {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}
	
	void findAccount() {
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void dmCheckStatusBankTransfer() {
		throw new Error("Unresolved compilation problem: \n");
	}

	void dmCheckReturnPremium(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * The transfer parameter hides the field of the same name inside this method.
	 */
	String getTransferStatus(Mrecord transfer,String policyNo){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void checkRiderDF(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void checkRiderPA(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void checkRiderPS(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void checkFileCredit(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void checkFileGuardian(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void checkPaycMast(){
		throw new Error("Unresolved compilation problem: \n");
	}	
	
	public void checkBillpayment(){
		throw new Error("Unresolved compilation problem: \n");
	}	

	 public static void main(String[] args)
     {
		throw new Error("Unresolved compilation problem: \n");
     }	
}

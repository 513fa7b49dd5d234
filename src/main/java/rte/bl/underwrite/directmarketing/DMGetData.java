/*
 * Declares direct-marketing data routines whose constructor, methods and main all throw an Error,
 * so creating an instance fails and none of the routines reads or writes data.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

// Every member raises an Error when called.
class DMGetData {

	/**
	 * The four String arguments are never read. The Error's message names the package declaration,
	 * unlike the members below.
	 */
	DMGetData(String arg0, String arg1, String arg2, String arg3) {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}
	void getDCPlan(){
		throw new Error("Unresolved compilation problem: \n");
	}
	void getDMLapAndI(){
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Although public, this method can't be reached through an instance, because construction
	 * throws. Its record and id arguments are ignored.
	 */
	public String getAddressType(Mrecord addrecords,String preAddreesId){
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * Java accepts a value-returning method whose body only throws, so this never yields an array
	 * and callers get the Error instead.
	 */
	String[] getBeneficiary(Mrecord ben,String policyNo,String nationalId){
		throw new Error("Unresolved compilation problem: \n");
	}
	boolean haveRelation(String[] nationalID,String nation){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	void getDMHaveHB(){
		throw new Error("Unresolved compilation problem: \n");
	} 
	
	void getReportPAClaim(){
		throw new Error("Unresolved compilation problem: \n");
	} 
	
	void getReportVoidPA(){
		throw new Error("Unresolved compilation problem: \n");
	} 
	
	/**
	 * DMHelpMe.getClaimPayment has the same name, but its second parameter is named rpno instead
	 * of claimNo.
	 */
	String getClaimPayment(String policyNo , String claimNo){
		throw new Error("Unresolved compilation problem: \n");
	}
	void getStatusN(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * The three arguments are ignored. DMHelpMe declares a method of the same name and arity with
	 * the parameters status, year and nationID.
	 */
	void getDMPremiumInYear(String type,String date,String policyNo){
		throw new Error("Unresolved compilation problem: \n");
	}
	void getTotalDM(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void getDMByInsure(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void getDMByPolicyAge(String type){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void getNoPolicyByInsure(String insurer){
		throw new Error("Unresolved compilation problem: \n");
	}

	String getGroupPremium(String dmGroup,String year){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void updateNewRpNo(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void checkFileGuardian(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void getReceipt(){
		throw new Error("Unresolved compilation problem: \n");
	}//getReceipt
	
	void dmGetDTPayYear(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void checkPremiumInReceipt(){
		throw new Error("Unresolved compilation problem: \n");
	}//checkPremiumInReceipt
	

	public void checkCustomerPhone(String phone){
		throw new Error("Unresolved compilation problem: \n");
	}//checkCustomerPhone
	
	void getSubCode(String subCode){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	
	public void updateEmail(){
		throw new Error("Unresolved compilation problem: \n");
	}//updateEmail

	public void getSummaryPolicy(){
		throw new Error("Unresolved compilation problem: \n");
	}//getSummaryPolicy
	
	public void getRenewPAData(){
		throw new Error("Unresolved compilation problem: \n");
	}//getRenewPAData
	
	void getPremiumByPayType(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * Running the class as a program ends at once with the Error.
	 */
	public static void main(String[] args){
		throw new Error("Unresolved compilation problem: \n");
	}
}

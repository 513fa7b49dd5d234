/*
 * Declares direct-marketing routines, among them list deletion and receipt and email updates. The
 * constructor, every method and main throw an Error, so no call here reads or changes data. Many
 * method names match DMGetData. deleteList and deleteDataListName share their names with
 * DMDupDeleteList, whose versions do perform deletions.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

// Every member raises an Error when called.
class DMHelpMe {

	/**
	 * Construction always ends with the Error, whose message names the package declaration. The
	 * four arguments are never read.
	 */
	DMHelpMe(String arg0, String arg1, String arg2, String arg3) {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}
	
	void getNumberOfPolicy(String nationID){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void getDCPlan(){
		throw new Error("Unresolved compilation problem: \n");
	}
	void getDMLapAndI( String customerID){
		throw new Error("Unresolved compilation problem: \n");
	}
	/**
	 * getAddressType, getBeneficiary and haveRelation repeat DMGetData's signatures exactly, so
	 * both classes expose the same entry points and neither yields a result.
	 */
	public String getAddressType(Mrecord addrecords,String preAddreesId){
		throw new Error("Unresolved compilation problem: \n");
	}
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
	 * The String return type is a declaration only; the throw means no value is produced.
	 */
	String getClaimPayment(String policyNo , String rpno){
		throw new Error("Unresolved compilation problem: \n");
	}
	void getStatusN(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void getDMPremiumInYear(String status,String year,String nationID){
		throw new Error("Unresolved compilation problem: \n");
	}
	void getTotalDM(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void getDMByInsure(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void getDMByPolicyAge(String value){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void getNoPolicyByInsure(String insureCode){
		throw new Error("Unresolved compilation problem: \n");
	}

	String getGroupPremium(String groupCode, String policyNo){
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
	void getDetailByPolicyNo(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void checkPremiumInReceipt(){
		throw new Error("Unresolved compilation problem: \n");
	}//checkPremiumInReceipt
	

	public void checkCustomerPhone(String policyNo){
		throw new Error("Unresolved compilation problem: \n");
	}//checkCustomerPhone
	
	void getSubCode(String policyNo){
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
	 * Like every method here, it ignores its argument, policyNo, and throws before touching any
	 * record.
	 */
	public void updateRenewPA(String policyNo){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * Takes the same parameter types as DMDupDeleteList.deleteList but names them nameID and
	 * initCompany, and it returns void instead of a count.
	 */
	void deleteList(String nameID , String initCompany){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * Declares throws Exception, but the thrown Error is unchecked, so callers must still handle
	 * Exception even though no Exception is thrown.
	 */
	void deleteDataListName(Mrecord aelterMrecord,String entityTrackerNo,String workDate)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}	
	
	void getListName(){
		throw new Error("Unresolved compilation problem: \n");
	}

	void getDNCase(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void readAllDMPolicy(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void checkEmailIservice(){
		throw new Error("Unresolved compilation problem: \n");
	}
	void backSubmit(){
		throw new Error("Unresolved compilation problem: \n");
	}
	public void updateStatusReceipt(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * Being static, this can be called without an instance, which makes it the only routine
	 * besides main reachable despite the throwing constructor. It still throws the Error.
	 */
	public static void updateRprider(String policyNo) {
		throw new Error("Unresolved compilation problem: \n");
	}

	
	void getProductAdvertising(String policyNo){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void getDMHavePolicyAgent(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public void updateCounterService(){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * Running the class as a program stops with the Error at once.
	 */
	public static void main(String[] args){
		throw new Error("Unresolved compilation problem: \n");
	}

}

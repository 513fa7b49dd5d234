/*
 * Moves pending policy-print records from unwpolicy source tables into region-suffixed print queue
 * and print detail tables in unwapp, deleting each source row once it has been copied. getQueue
 * runs two loadQueue passes, one over printord and one over printordx, and then loadIQueue over
 * printind. For each policy taken, the old detail rows keyed by its policy number are deleted
 * before new ones are inserted, so a rerun replaces rows rather than duplicating them. Rows that
 * fail a pass's filter stay in their source table for a later run.
 */
package rte.bl.underwrite.urte;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class PostPolicy extends Mrte{
	private static final int Q_ORD     = 0;
	private static final int ORD       = 1;
	private static final int BENEFIT   = 2;
	private static final int PAYER     = 3;
	private static final int ADDRESS   = 4;
	private static final int RIDER     = 5;
	private static final int CHEQUE    = 6;
	private static final int GUARD     = 7;	
	private static final int SALE      = 8;	
	
    Mrecord[] fv ;
    
    /**
     * Any parameter is accepted, because result does not read it.
     */
    public boolean paramOK(Object param){
    	return true ;
    }
    
	/**
	 * Runs the whole load and always returns null; an exception from any table call reaches the
	 * caller.
	 */
	public Object result(Object param)throws Exception{
		getQueue();
		return null ; 
	}
    
    /**
     * Command-line entry for the same load; an exception only prints its message, and main then
     * returns normally.
     */
    public static void main(String[] args) {
        try {
           	PostPolicy tg = new PostPolicy();
           	tg.getQueue();
        }
        catch (Exception ex) {
           System.out.println("Exception = "+ex.getMessage());
        }
     }
      
     /**
      * Appended to every unwapp table name, so "pol_printord" opens as "pol_printord001"; changing
      * it before getQueue points the whole load at another region's tables.
      */
     String regionCode = "001";
     
     /**
      * The ot and xt passes write to the same detail tables, so a policy taken by both ends up
      * with the detail rows of the xt pass, which runs second.
      */
     public void getQueue()throws Exception {
     	loadQueue("ot","printord");
    	loadQueue("xt","printordx");
    	loadIQueue() ;
     }
 	
	/**
	 * A printind row is taken only when its policyFlag or cvFlag is "1"; its queue row reuses the
	 * policy number as rpNo, and its printind row gets a blank attachment and tempPolicyNo.
	 */
	private void loadIQueue()throws Exception{
		System.out.println("Load I") ; 
		
		Mrecord indSource    = CFile.opens("unwpolicy","printind");
		Mrecord qPrintI      = CFile.opens("unwapp","pol_qprinti"+regionCode);		
		Mrecord printInd     = CFile.opens("unwapp","pol_printind"+regionCode);
		Mrecord printBenefit = CFile.opens("unwapp","pol_printbenefit"+regionCode);	
		for(boolean x = indSource.first() ; x ; x = indSource.next()){
			if(indSource.get("policyFlag").compareTo("1")== 0 || indSource.get("cvFlag").compareTo("1")== 0){
				
				// Any queue row already keyed by this policy is deleted first, so the new row
				// takes its place.
				if(qPrintI.equal(indSource.get("policyNo")))qPrintI.delete();
				qPrintI.set('0');
				qPrintI.set("policyNo",indSource.get("policyNo"));
				qPrintI.set("rpNo",indSource.get("policyNo"));
				qPrintI.set("policyFlag",indSource.get("policyFlag"));
				qPrintI.set("cashFlag",indSource.get("cvFlag"));				
				qPrintI.set("cardFlag","0");
				qPrintI.set("insuredFlag","0");
				qPrintI.set("endorseFlag","0");
				CFile.insert(qPrintI) ;
					
				if(printInd.equal(indSource.get("policyNo")))printInd.delete();
				printInd.set("policyNo",indSource.get("policyNo"));
				printInd.set("insuredName",indSource.get("insuredName"));
				printInd.set("effectiveDate",indSource.get("effectiveDate"));
				printInd.set("firstPay",indSource.get("firstPay"));
				printInd.set("insureAge",indSource.get("age"));
				printInd.set("planCode",indSource.get("planCode"));
				printInd.set("planName",indSource.get("planName"));
				printInd.set("matureDate",indSource.get("matureDate"));
				printInd.set("insureYear",indSource.get("insYear"));
				printInd.set("payYear",indSource.get("payYear"));
				printInd.set("interestRate",indSource.get("interest"));	
				printInd.set("sum",indSource.get("sum"));	
				printInd.set("premium",indSource.get("premium"));	
				printInd.set("payDate",indSource.get("payDate"));	
				printInd.set("policyDate",indSource.get("policyDate")); 
				printInd.set("saleName",indSource.get("agentName"));
				printInd.set("licenseNo",indSource.get("license")); 
				printInd.set("sex",indSource.get("sex")); 
				printInd.set("attachment","");
				printInd.set("tempPolicyNo","");			
				CFile.insert(printInd) ;
		
				// equalGreat positions on the first benefit row at or after the policy number; the
				// loop keeps deleting while that row still belongs to the policy, which clears
				// every earlier beneficiary.
				while(printBenefit.equalGreat(indSource.get("policyNo")) &&
						printBenefit.get("policyNo").compareTo(indSource.get("policyNo"))==0)printBenefit.delete();
					// Beneficiary 1 is written even when blank, as sequence "1"; beneficiary 2 is
					// added as sequence "2" only when non-blank, reusing the buffer filled here.
					printBenefit.set(' ');				
					printBenefit.set("policyNo",indSource.get("policyNo"));
					printBenefit.set("sequence","1");				
					printBenefit.set("beneficiaryName",indSource.get("benefit1"));
					printBenefit.insert();
			
				if(indSource.get("benefit2").trim().length() > 0){
					printBenefit.set("sequence","2");				
					printBenefit.set("beneficiaryName",indSource.get("benefit2"));
					printBenefit.insert();
				}
				// The source row is deleted last, so if a write above throws, the row stays in
				// printind and is picked up again on the next run.
				CFile.delete(indSource);
			}
		}	
	}
	
	/**
	 * prefix picks the queue table ("ot" gives pol_qprintot001), and printTable picks the source;
	 * printordx is paired with printordriderx, and any other name with printordrider.
	 */
	private void loadQueue(String prefix , String printTable)throws Exception{
		boolean x  ;
		System.out.println("LOAD QUEUE = "+prefix+" "+printTable) ; 
		// Only source rows whose policy number is found in printordz are processed.
		Mrecord orderZ = CFile.opens("unwpolicy","printordz");
		orderZ.start(1);
		Mrecord source        = CFile.opens("unwpolicy",printTable);
		Mrecord riderSource = null;
		if(printTable.compareTo("printordx")==0){
			riderSource        = CFile.opens("unwpolicy","printordriderx");
		}else{
			riderSource = CFile.opens("unwpolicy","printordrider");
		}
		Mrecord qPrint        = CFile.opens("unwapp","pol_qprint"+prefix+regionCode);
		Mrecord qPrintT       = CFile.opens("unwapp","pol_qprintt"+regionCode);
		Mrecord printOrd      = CFile.opens("unwapp","pol_printord"+regionCode);
		Mrecord printRider    = CFile.opens("unwapp","pol_printrider"+regionCode);
		Mrecord printPayer    = CFile.opens("unwapp","pol_printpayer"+regionCode);		
		Mrecord printAddr     = CFile.opens("unwapp","pol_printaddr"+regionCode);
		Mrecord printCheque   = CFile.opens("unwapp","pol_printcheque"+regionCode);		
		Mrecord printGuard   = CFile.opens("unwapp","pol_printguard"+regionCode);
		Mrecord addressOrd   = CFile.opens("thailife","addressord");
		// A row is taken when its policy is in printordz and its receipt number is in neither this
		// pass's queue nor the shared pol_qprintt queue; a receipt that is already queued leaves
		// the row untouched in the source.
		for(x = source.first() ; x ; x = source.next()){
			if(orderZ.equal(source.get("policyNo")) && ! (qPrint.equal(source.get("receiptNo"))) && ! (qPrintT.equal(source.get("receiptNo")))){
				String policyNo = source.get("policyNo");
				if(prefix.compareTo("o")==0 && M.numeric(source.get("receiptNo"))){
				}else{
					while(printOrd.equalGreat(policyNo) && printOrd.get("policyNo").compareTo(policyNo)==0)printOrd.delete();	
					while(printRider.equalGreat(policyNo) && printRider.get("policyNo").compareTo(policyNo)==0)printRider.delete();
					while(printPayer.equalGreat(policyNo) && printPayer.get("policyNo").compareTo(policyNo)==0)printPayer.delete();
					while(printAddr.equalGreat(policyNo) && printAddr.get("policyNo").compareTo(policyNo)==0)printAddr.delete();
					while(printCheque.equalGreat(policyNo) && printCheque.get("policyNo").compareTo(policyNo)==0)printCheque.delete();
					while(printGuard.equalGreat(policyNo) && printGuard.get("policyNo").compareTo(policyNo)==0)printGuard.delete();
					
					System.out.println("policyNo = "+policyNo);
					
					// Plans that PlanType.isIslamPlan accepts are queued in pol_qprintt, which
					// both passes share, with flag1 marking the pass: prefix "xt" gives "N" and
					// "ot" gives "Y". All other plans go to this pass's own queue, where flag1 is
					// not set.
					if(PlanType.isIslamPlan(source.get("planCode"))){
						qPrintT.set('0');
						qPrintT.set("policyNo",source.get("policyNo"));
						qPrintT.set("rpNo",source.get("receiptNo"));
						qPrintT.set("policyFlag",source.get("policyFlag"));
						System.out.println("A") ;
						qPrintT.set("cashFlag",source.get("cvFlag"));
						System.out.println("B") ;
						qPrintT.set("cardFlag",source.get("cardFlag"));
						qPrintT.set("insuredFlag","0");
						qPrintT.set("endorseFlag","0");
						qPrintT.set("flag1",(prefix.startsWith("x")?"N":"Y"));
						CFile.insert(qPrintT);
					}else{
						qPrint.set('0');
						qPrint.set("policyNo",source.get("policyNo"));
						qPrint.set("rpNo",source.get("receiptNo"));
						qPrint.set("policyFlag",source.get("policyFlag"));
						System.out.println("A") ;
						qPrint.set("cashFlag",source.get("cvFlag"));
						System.out.println("B") ;
						qPrint.set("cardFlag",source.get("cardFlag"));
						qPrint.set("insuredFlag","0");
						qPrint.set("endorseFlag","0");
						CFile.insert(qPrint);
					}
				
					if(printOrd.equal(policyNo))printOrd.delete();
					if(printPayer.equal(policyNo))printPayer.delete();
					if(printCheque.equal(policyNo))printCheque.delete();		
					if(printGuard.equal(policyNo))printGuard.delete();
					while(printAddr.equalGreat(policyNo) && printAddr.get("policyNo").compareTo(policyNo)==0)printAddr.delete();
					while(printRider.equalGreat(policyNo) && printRider.get("policyNo").compareTo(policyNo)==0)printRider.delete();
							
					// The plan spec is read only for its display name.
					TLPlan plan = PlanSpec.getPlan(source.get("planCode")); 
						
					printOrd.set(' ');
					printOrd.set("policyNo",source.get("policyNo"));
					printOrd.set("insuredName",source.get("insuredName"));
					printOrd.set("insureAge",source.get("age"));
					printOrd.set("sex",source.get("sex"));	
					printOrd.set("occupationType",source.get("occupationType"));	
					printOrd.set("planCode",source.get("planCode"));
					String planName = plan.name();
					// cut the plan name to the field width
					if(planName.trim().length() > printOrd.layout().length("planName")){
						planName = planName.substring(0,printOrd.layout().length("planName"));
					}
					printOrd.set("planName",planName);
					printOrd.set("insureYear",source.get("insYear"));
					printOrd.set("payYear",source.get("payYear"));
					printOrd.set("payDate",source.get("payDate"));
					printOrd.set("effectiveDate",source.get("effectiveDate")); 
					printOrd.set("interestRate",source.get("interest"));	
					printOrd.set("mode",source.get("mode")); 
					printOrd.set("lifeSum",source.get("lifeSum"));
					printOrd.set("lifePremium",source.get("lifePremium")); 
					printOrd.set("policyDate",source.get("policyDate")); 
					printOrd.set("branch",source.get("branch"));
					printOrd.set("saleName",source.get("saleName"));
					printOrd.set("licenseNo",source.get("licenseNo"));
					printOrd.set("agent",source.get("agentCode"));
					printOrd.set("totalPrem",source.get("totalPrem"));
					printOrd.set("dueDate",source.get("dueDate"));
					printOrd.set("tempPolicyNo",source.get("tempPolicyNo"));
					printOrd.set("attachment",source.get("attachment"));
					printOrd.set("hivFlag",source.get("hivFlag"));
					printOrd.set("medical",source.get("medical"));
					printOrd.set("idNo",source.get("idNo"));
					printOrd.set("tempRpNo",source.get("tempRpNo"));
					printOrd.set("class",source.get("class"));
				
					// A spouse age of "XX" is stored as "99"; the same mapping applies to
					// childrenAge, which lands in the childAge field.
					if(source.get("spouseAge").compareTo("XX") == 0){
						printOrd.set("spouseAge","99");
					}else{
						printOrd.set("spouseAge",source.get("spouseAge"));
					}
					if(source.get("childrenAge").compareTo("XX") == 0){
						printOrd.set("childAge","99");
					}else{
						printOrd.set("childAge",source.get("childrenAge"));
					}
					printOrd.set("applicationNo",source.get("applicationNo"));
					CFile.insert(printOrd) ;
					
					// Guardian, payer and cheque rows are written only when parentName, payer or
					// bankName is non-blank, and each is inserted once after the earlier deletes,
					// so a pass leaves at most one of each per policy.
					if(source.get("parentName").trim().length() > 0){
						printGuard.set(' ');
						printGuard.set("policyNo",source.get("policyNo"));
						printGuard.set("parentName",source.get("parentName"));
						printGuard.set("sex",source.get("parentSex"));
						printGuard.set("age",source.get("parentAge"));
						CFile.insert(printGuard);
					}
				
					if(source.get("payer").trim().length() > 0){
						printPayer.set(' ');
				
						printPayer.set("policyNo",source.get("policyNo"));
						printPayer.set("payerName",source.get("payer"));
						CFile.insert(printPayer);
					}
					
					
					// Copies each rider row of this policy from the rider source, mapping
					// riderSum, riderPrem and riderEndowment to sum, premium and year, and deletes
					// each source rider row once it is copied.
					for(boolean y = riderSource.equalGreat(source.get("policyNo")) ; y && riderSource.get("policyNo").compareTo(source.get("policyNo"))==0;y = riderSource.next()){
						printRider.set(' ');
						printRider.set("policyNo",source.get("policyNo"));
						printRider.set("riderType",riderSource.get("riderType"));
						printRider.set("sum",riderSource.get("riderSum"));
						printRider.set("premium",riderSource.get("riderPrem"));
						printRider.set("year",riderSource.get("riderEndowment"));						
						CFile.insert(printRider);
						riderSource.delete();	
					}
					// The address row is written only when the policy exists in thailife
					// addressord, yet its text comes from the source row and its type is always
					// "1".
					if(addressOrd.equal(source.get("policyNo"))){
						printAddr.set(' ');
						printAddr.set("policyNo",source.get("policyNo"));
						printAddr.set("addressType","1");
						printAddr.set("address1",source.get("address1"));
						printAddr.set("address2",source.get("address2"));
						CFile.insert(printAddr);
					}
							
					if(source.get("bankName").trim().length() > 0){
						printCheque.set(' ');
				
						printCheque.set("policyNo",source.get("policyNo"));
						printCheque.set("chequeNo",source.get("chequeNo"));
						printCheque.set("bankName",source.get("bankName"));
						printCheque.set("bankBranch",source.get("bankBranch"));
						printCheque.set("chequeDate",source.get("chequeDate"));
						CFile.insert(printCheque);
					}			
					source.delete();
				}
			}
		}
		System.out.println("end QUEUE = "+prefix+" "+prefix+printTable) ; 
	}
}

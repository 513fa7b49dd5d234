/*
 * Lists dsubmit records for the MF plan in a fixed date window whose recorded saleBenefit differs
 * from the commission computed from premium and the plan's rate. The constructor opens the files
 * and the six outputs, then walks dsubmit by date. It passes a copy of each record to
 * checkDsubmitRecord. That method filters the record, derives the policy-year pay period, adjusts
 * saleBenefit, and writes any mismatch to one of six files chosen by status and performance month.
 * openFiles and createOutputFile must run before the loop, because the helpers use their cursors
 * and streams.
 */
import insure.Insure;
import insure.PlanSpec;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class CheckMFComm {
	
	public static void main(String[] argcs) {
		try{		
		new CheckMFComm();
		}catch(Exception e) { e.printStackTrace(); }
		
	}
	private String sdate = "25560415";		//from date
	private String edate = "25560607";		//to date
	
	private Mrecord dsubmit,dsLink,dsAdj,master,nbapp;
	private int countRecord = 0;
	/**
	 * outStrm is indexed by the B_04 to P_06 constants, so outName must keep the same order as
	 * those index values.
	 */
	private FileOutputStream[] outStrm ;
	private String[] outName = { "B_04","B_05","B_06","P_04","P_05","P_06"};
	
	private int B_04=0, B_05=1 , B_06=2 , P_04=3 , P_05=4,P_06=5;
	
	private CheckMFComm() throws Exception {
		
		openFiles();
		createOutputFile();
		// equalGreat sets the lower bound and dateInRange the upper bound, so the loop relies on
		// the start(2) cursor being ordered by sysDate and stops at the first date past edate.
		for(boolean b1 = dsubmit.equalGreat(sdate); b1 && dateInRange(dsubmit.get("sysDate"));b1=dsubmit.next()) {
			System.out.print(dsubmit.get("sysDate") +dsubmit.get("sysTime") +"\r");
			checkDsubmitRecord(dsubmit.copy());
		}
		System.out.println("Count Record "+countRecord);
	}
	private void openFiles() {
		dsubmit  = Masic.opens("dsubmit@cbranch");
		// dsLink and dsAdj are separate handles on the same file, so their lookups do not move the
		// dsubmit cursor that the main loop is walking.
		dsLink   = Masic.opens("dsubmit@cbranch");
		dsAdj    = Masic.opens("dsubmit@cbranch");
		master   = Masic.opens("indmast@mstpolicy");
		nbapp    = Masic.opens("nbapplication@cbranch");
		
		dsubmit.start(2);
		dsAdj.start(1);
	}
	private void createOutputFile() throws Exception {
		outStrm = new FileOutputStream[outName.length]; 
		for(int i=0;i<outStrm.length;i++)
			outStrm[i] = new FileOutputStream("CheckComm_"+outName[i]+".txt");
	}	
	
	private boolean dateInRange(String sysDate) {
		   return M.cmps(sysDate,edate) <=0;
    }
	private void checkDsubmitRecord(Record rcd) throws Exception {
		String planCode  = rcd.get("planCode");
		String payPeriodIn  = rcd.get("payPeriod");
		String payStatus = rcd.get("payStatus");
		String tempPolicyNo = rcd.get("tempPolicyNo");
		String performanceYYMM = rcd.get("performanceYYMM");
		String currentStatus   = rcd.get("currentStatus");
		String originalStatus   = rcd.get("originalStatus");
		String submitNo = rcd.get("submitNo");
		String rpNo     = rcd.get("rpNo");
		String sequenceRpno = rcd.get("sequenceRpno");
		String premium = rcd.get("premium");
		String saleBenefit = rcd.get("saleBenefit");
		String sysDate = rcd.get("sysDate");
		String benefitType = rcd.get("benefitType");
		
		
		// Adjustment submissions are skipped here; their amounts are added into new-business rows
		// by searchAdjustBenefit instead.
		if(submitNo.startsWith("AD") ) return;
		if(!isPlanOK(planCode) ) return;
		if(originalStatus.equals("B")) return;
		if(!originalStatus.equals("N")) return;
		if(currentStatus.equals("E")) return;
		
		String payPeriod = getPayPeriod(payStatus ,tempPolicyNo,payPeriodIn);
		if(!isPeriodOK(payPeriod)) return;
		
		if(payStatus.equals("N"))
			saleBenefit = M.addnum(saleBenefit,searchAdjustBenefit(tempPolicyNo,payPeriodIn));
		if(benefitType.equals(" "))
			saleBenefit = getBenefit(rcd.get("submitLinker"),rpNo,sequenceRpno);
		// The rate comes from the first two characters of payPeriod, gets four implied decimals
		// from M.endot, and is multiplied by premium; an exact string match with saleBenefit means
		// no mismatch.
		String comm = PlanSpec.getPlan(planCode).commissionRate(payPeriod.substring(0,2), "00", "00000000");
		 comm =  M.multiply(premium ,M.endot(comm, 4),2);
		if(M.cmps(comm, saleBenefit)==0) return;
		
		writeFile(getFileOption(currentStatus ,performanceYYMM),new String[] { 
				submitNo,rpNo,sequenceRpno,tempPolicyNo,planCode,payPeriodIn,payPeriod,sysDate,payStatus , 
				currentStatus,originalStatus,benefitType,premium, saleBenefit,comm,
				rcd.get("forBranch"),rcd.get("ownerSalesID"),rcd.get("supervisorSalesID")
		});
		countRecord++;
	}
	/**
	 * Sums saleBenefit over records for the same tempPolicyNo whose submitNo or submitLinker
	 * starts with "ADJ" and whose payPeriod matches, starting from "0.00".
	 */
	private String searchAdjustBenefit(String tempPolicyNo, String payPeriod ) {
		String result = "0.00";
		for(boolean b1 = dsAdj.equal(tempPolicyNo); b1 && dsAdj.get("tempPolicyNo").equals(tempPolicyNo); b1 = dsAdj.next() ) {
			if ( (dsAdj.get("submitNo").startsWith("ADJ") || dsAdj.get("submitLinker").startsWith("ADJ") ) && 
					dsAdj.get("payPeriod").equals(payPeriod))
				result = M.addnum(result, dsAdj.get("saleBenefit"),0);
		}
		return result;
	}
	private void writeFile(int option,String[] value) throws Exception {
		String msg = "";
		for(int i=0;i<value.length;i++) msg = msg+value[i]+";";
		System.out.println(msg);
		outStrm[option].write(M.utos(msg+"\n"));
	}
	private String getBenefit(String submitLinker,String rpNo,String sequenceRpno) {
		// The linked record's key replaces the first character of sequenceRpno with "I", so "N01"
		// becomes "I01"; when no record matches, the benefit is "0".
		String sequence = "I" +sequenceRpno.substring(1);
		if(dsLink.equal(submitLinker+rpNo + sequence))
			return dsLink.get("saleBenefit");
		return "0";
	}
	private boolean isPlanOK(String planCode) {
		return planCode.trim().equals("MF");
	}
	/**
	 * A policy found in neither nbapp nor master keeps "00000000" as its effective date after the
	 * not-found message.
	 */
	private String getPayPeriod(String payStatus , String tempPolicyNo, String payPeriodIn){
		String effectiveDate = "00000000";
		if(payStatus.equals("N")) 
			if(nbapp.equal(tempPolicyNo))
				effectiveDate = nbapp.get("effectiveDate");
			else 
				System.out.println("NB : nbapp not found "+tempPolicyNo);
		else
			if(master.equal(tempPolicyNo))
				effectiveDate = master.get("effectiveDate");
			else
				System.out.println("MASTER : master not found "+tempPolicyNo);
		
		return Insure.yymmToyrpd("0", Insure.calIndPremiumAge(effectiveDate , payPeriodIn));
	}
	/**
	 * Exact matches on the two listed months pick the 04 and 05 files; any other performanceYYMM
	 * falls into the 06 file for its status.
	 */
	private int getFileOption(String currentStatus ,String performanceYYMM) {
		if (currentStatus.equals("B"))
			if(performanceYYMM.equals("255604")) return B_04;
			else
			if(performanceYYMM.equals("255605")) return B_05;
			else return B_06;
		else 
			if(performanceYYMM.equals("255604")) return P_04;
			else
			if(performanceYYMM.equals("255605")) return P_05;
			else return P_06;
	}
	/**
	 * Only rows whose first two pay-period characters are "01" or "02" are checked.
	 */
	private boolean isPeriodOK(String payPeriod) {
		String payPeriod2 = payPeriod.substring(0,2);
		
		return payPeriod2.equals("01") || payPeriod2.equals("02");
	}
}

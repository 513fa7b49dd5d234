/*
 * Builds the list of consult cases held by a commander, one display row for each consult record
 * that has matching pre-underwrite and application data. searchConsulting first classifies the
 * user through the employee DAO to choose the bankunderwrt or preunderwrt source. It then walks
 * the commander's consult records, joins each to its pre-underwrite record with getPreUnderwrt and
 * searchInPre, and reads the period's application record through CunderwriteCenter. Job lines for
 * the same application add overdue markers to the application number, and the days between payment
 * and queue date pick a row colour. POS users get wider rows.
 */
package rte.bl.underwrite.preunderwrite;

import java.awt.Color;
import java.util.Vector;

import layout.bean.adc.AdcfreelookBean;
import layout.bean.adc.AdcfreelookRecord;
import layout.bean.adc.BankunderwrtBean;
import layout.bean.adc.BankunderwrtRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.adc.AdcfreelookDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectBankunderwrtAdc;
import rte.bl.underwrite.datarequest.internal.SelectConsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;

import utility.adc.POSFreelook;
import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.ProcessID;
import utility.underwrite.UnderwrtMsg;

public class SearchConsulting extends MrteUsr {
	public boolean paramOK(Object input) {
		return (input instanceof String);
	}

	public Object result(Object input) throws Exception{
		return searchConsulting( (String) input);
	}

	/**
	 * Uses the first argument as the user ID and prints each row's values joined by colons; errors
	 * are printed instead of thrown.
	 */
	public static void main( String s[] ){
		try{
			Vector v = new SearchConsulting().searchConsulting(s[0]);
			System.out.println("----------------- main -------------------");
			for(int i=0; i < v.size() ; i++){
				Object[] rec = (Object[])v.elementAt(i);
				for(Object data: rec){
					System.out.print(data+":");
				}
				System.out.println();
			}
		}catch(Exception e){
			System.out.println("ee - "+e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Set for users missing from the employee file or listed as POS staff, and it selects the
	 * wider POS row layouts below.
	 */
	boolean isPOS = false;    

	Vector searchConsulting(String userID)  throws Exception {
		UnderwrtMsg Smsg	= new UnderwrtMsg("utility.underwrite.StatusText","utility.underwrite.StatusID");
		Vector forReturn = new Vector();
		// file fixes the outer loop at one pass; openFpre picks the pre-underwrite source, 1 for
		// bankunderwrt and 2 for preunderwrt.
		int file = 1, openFpre = 0, openFbanc = 0;
		XTempList fpre = null, fbanc = null;
		Record preRecord = null;
		Record bkRecord = null;
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("employeeNo", userID);
		EmployeeDAO emp = new EmployeeDAO(user);
		EmployeeBean empBean  = (EmployeeBean)emp.equal(pk); // consultant
		// An employee in a PS operation section reads bankunderwrt, and any other known employee
		// reads preunderwrt. An unknown ID is treated as POS with a placeholder bean holding only
		// that ID.
		if(empBean != null){
			System.out.println("userID : "+userID+"   section : "+empBean.getSection());
			if(Branch.isPSOperation(empBean.getSection())){
				System.out.println("--- open bankunderwrt@adc ---");
				openFpre = 1;
			}else{
				System.out.println("--- open preunderwrt@cunderwrite ---");
				openFpre = 2;
				if(empBean.getEmployeeNo().compareTo("9000289") == 0 || empBean.getEmployeeNo().compareTo("9900720") == 0)
					openFbanc = 1;
			}
		}else{
			isPOS = true;
			openFpre = 1; openFbanc = 1;
			empBean = EmployeeBean.newInstance(); // for POS
			empBean.setEmployeeNo(userID);
		}
		// POS staff found in the employee file also get POS rows, even though their section chose
		// the source.
		if(POSFreelook.isPOSStaff(userID)){
			isPOS = true;
		}

		int count = 0;
		// fcon lists the consult records whose commander is userID, and each one is matched to a
		// pre-underwrite record below.
		XTempList fcon = new SelectConsultCunderwrite().selectByCommanderID(userID);
		System.out.println("consult num : "+fcon.recordSize()+" file = "+file);
		for(int i = 0; i < file; i++){
			boolean b;
			for(b = fcon.first(); b;){
				// Only nine-character reference numbers are looked up; any other length is skipped
				// without counting.
				if(fcon.get("referenceNo").length() == 9){
					fpre = getPreUnderwrt(openFpre,fcon.get("referenceNo"));
				}else{
					b = fcon.next();
					continue;
				}
				String insuredName = fcon.get("firstName")+" "+fcon.get("lastName");
				String nwApplication = fcon.get("referenceNo");
				preRecord = null;
				// For these two employee numbers, an empty pre-underwrite result falls back to a
				// bankunderwrt lookup by application number, and the row is kept when either
				// source has a record.
				if(empBean.getEmployeeNo().compareTo("9000289") == 0 || empBean.getEmployeeNo().compareTo("9900720") == 0)
				{
					boolean foundApp = true;
					if(fpre.recordSize() ==0) foundApp = false;
					System.out.println(fcon.get("referenceNo") + " foundApp : " +foundApp );
					if(!foundApp){
						SelectBankunderwrtAdc bank = new SelectBankunderwrtAdc();
						fbanc = bank.selectByApplicationNo(fcon.get("referenceNo"));
						System.out.println("fbanc : "+fbanc.recordSize());
						if(fbanc.recordSize() == 0){
							System.out.println("Banca jump ApplicationNo="+fcon.get("referenceNo"));
							foundApp = false;
						}else{
							foundApp = true;
							preRecord =
							fbanc.getRecord(BankunderwrtRecord.getRecord(BankunderwrtBean.newInstance()));							
						}
					}else{
						if(openFpre == 1){
							preRecord =
							fpre.getRecord(BankunderwrtRecord.getRecord(BankunderwrtBean.newInstance()));
							
						}else if(openFpre == 2){
							preRecord =
							fpre.getRecord(PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance()));							
						}
					}
					if(!foundApp){
						b = fcon.next();
						continue;
					}
				}else
				{
					// searchInPre stops on the matching entry, so fpre is still positioned there
					// when getRecord reads it below.
					if(!searchInPre(fpre, fcon.get("referenceNo"))){
						System.out.println("Jump ApplicationNo="+fcon.get("referenceNo"));
						b = fcon.next();
						continue;
					}
					System.out.println("----------------->>> "+fcon.get("referenceNo"));
					if(openFpre == 1){
						preRecord =
						fpre.getRecord(BankunderwrtRecord.getRecord(BankunderwrtBean.newInstance()));													
					}else if(openFpre == 2){
						preRecord =
						fpre.getRecord(PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance()));													
					}
					System.out.println(preRecord);
				}
				// A null record means there is no usable pre-underwrite data, so the consult row
				// is skipped before counting.
				if(preRecord == null){
					b = fcon.next();
					continue;
				}
				System.out.println("========= begin =========");
				// count is raised here and lowered again if no application record exists, so only
				// emitted rows are numbered.
				count++;
				System.out.println(preRecord+" inYYMM : "+preRecord.get("inYYMM"));
				// yymm keeps the last four characters of the six-character inYYMM and selects the
				// per-period application and job data.
				String yymm = preRecord.get("inYYMM").substring(2);
				CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
				ApplnYYMMBean appln= cunderwriteCenter.getApplnYYMMByApplicationNo(user, yymm , fcon.get("referenceNo"));
				Record rd = null;
				if(appln != null)
					rd = ApplnYYMMRecord.getRecord(appln);
							
				// rd is null when no ApplnYYMM record exists; such rows are skipped.
				if(rd == null){
					count--;
					b = fcon.next();
					continue;
				}
				// days runs from payDate to queueDate. 16 to 19 picks the first colour, anything
				// below 16 the second, and 20 or more the third, e.g. 17 gives (9, 0, 110), 10
				// gives (208, 28, 172) and 25 gives (216, 117, 18).
				int days = DateInfo.calDay(rd.get("payDate"), preRecord.get("queueDate"), new byte[3], new byte[2]);
				Color cl;
				if(days > 15 && days < 20) cl = new Color(9, 0, 110);
				else if(days < 20) cl = new Color(208, 28, 172);
				else cl = new Color(216, 117, 18);
				
				// Each job line whose psReceiveDate passes M.itis for '0' can add a marker. An
				// INFORM job sent 15 or more days from queueDate appends *, and a RUSH_PROCESS job
				// sent 10 or more days before today appends !. Markers accumulate, so two such
				// INFORM jobs turn 123456789 into 123456789**.
				XTempList job = new SelectJobYYMMCunderwrite().selectByApplicationNo(yymm,preRecord.get("applicationNo"));
				for(boolean jobOk = job.first(); jobOk;jobOk = job.next()){
					if(M.itis(job.get("psReceiveDate"),'0') && M.cmps(job.get("processNo"),ProcessID.INFORM) == 0){
						days = DateInfo.calDay(job.get("sendDate"), preRecord.get("queueDate"), new byte[3], new byte[2]);
						if(days >= 15){ // overAll
							nwApplication = nwApplication+"*";
						}
					}else if(M.itis(job.get("psReceiveDate"),'0') && M.cmps(job.get("processNo"),ProcessID.RUSH_PROCESS) == 0){
						days = DateInfo.calDay(job.get("sendDate"), DateInfo.sysDate(), new byte[3], new byte[2]);
						if(days >= 10){
							nwApplication = nwApplication+"!";
						}
					}
				}
				// For applications starting with K, the receive date is replaced by the freelook
				// request date, looked up by the application number without its first character.
				if(preRecord.get("applicationNo").charAt(0) == 'K'){
					System.out.println("--------- K "+fpre.recordSize());
					if(fpre.recordSize() != 0){
						Record bflpFile = getRecordAdcfreelookByPolicyNo(fpre.get("applicationNo").substring(1));
						if(bflpFile != null){
							rd.set("receiveDate", bflpFile.get("requestDate"));
						}
					}
				}
				/**
				 * Special for POS
				 */
				if(isPOS){
					// KL rows show the insured name up to its first underscore; a name without one
					// is shown whole.
					if(nwApplication.startsWith("KL"))
					{
						String shortName = insuredName.indexOf("_") < 0 ? insuredName : insuredName.substring(0,(insuredName.indexOf("_")));
						// KL rows carry ten values, ending with the colour and the short name
						// twice.
						forReturn.addElement(
						new Object[]{
										M.itoc(count), nwApplication, insuredName, 
										Smsg.getTextByID(preRecord.get("jobStatus")), rd.get("receiveDate"),
										preRecord.get("inYYMM"),
										count-1,cl,shortName,
										shortName
						});
					}else
					{

						System.out.println("emp - "+empBean.getEmployeeNo()+" "+preRecord.get("applicationNo"));
						// Other POS rows end with the bank abbreviation derived from the plan
						// code, followed by the plan code itself.
						forReturn.addElement(
						new Object[]{
										M.itoc(count), nwApplication, insuredName, 
										Smsg.getTextByID(preRecord.get("jobStatus")), rd.get("receiveDate"),
										preRecord.get("inYYMM"),
										count-1,cl,BankAssure.abb(BankAssure.bankCodeFromPlan(rd.get("planCode"))),rd.get("planCode") 
						});
					}
				}else{
					System.out.println("emp - "+empBean.getEmployeeNo()+" "+preRecord.get("applicationNo"));
					// Non-POS rows stop after the colour: row number text, marked application
					// number, insured name, status text, receive date, period, zero-based index
					// and colour.
					forReturn.addElement(
					new Object[]{
								M.itoc(count), nwApplication, insuredName, 
								Smsg.getTextByID(preRecord.get("jobStatus")), rd.get("receiveDate"),
								preRecord.get("inYYMM"),
								count-1,cl
					});
				}
				b = fcon.next();
			}
		}
		return forReturn;
	}

	/**
	 * Returns the bankunderwrt list for 1, the preunderwrt list for 2, and null for any other
	 * value.
	 */
	XTempList getPreUnderwrt(int file, String applicationNo)  throws Exception {
		XTempList tmp = null;
		if(file == 1){	// POS
			System.out.println("file 1 -->> SelectBankunderwrt "+applicationNo);
			SelectBankunderwrtAdc bank = new SelectBankunderwrtAdc();
			tmp = bank.selectByApplicationNo(applicationNo);
		}
		else if(file == 2){	// Consulting
			System.out.println("file 2 -->> SelectPreunderwrt "+applicationNo);
			tmp = new SelectPreunderwrtCunderwrite().selectByApplicationNo(applicationNo);
			System.out.println(tmp.recordSize());
		}
		return tmp;
	}
                           
	/**
	 * Walks pre from its first entry and returns true at the first exact applicationNo match,
	 * leaving the cursor there; an empty list returns false.
	 */
	boolean searchInPre(XTempList pre, String referenceNo){
		System.out.println("searchInPre : "+pre.recordSize());
		for(boolean ok = pre.first(); ok ; ok = pre.next()){
			System.out.println("applicationNo : "+pre.get("applicationNo") + " "+referenceNo);
			if(M.cmps(pre.get("applicationNo"),referenceNo) == 0)
				return true;
		}
		return false;			
	}
	/**
	 * Returns the freelook row for the policy as a Record, or null when the DAO finds none.
	 */
	private Record getRecordAdcfreelookByPolicyNo(String policyNo) throws Exception {
		AdcfreelookDAO adcfreelookDAO = new AdcfreelookDAO(user);
		PrimaryKey pk = new PrimaryKey();
		pk.addKey("policyNo", policyNo);
		AdcfreelookBean bean = (AdcfreelookBean)adcfreelookDAO.equal(pk);
		if(bean == null) 
			return null;
		else
			return AdcfreelookRecord.getRecord(bean);
	}
}

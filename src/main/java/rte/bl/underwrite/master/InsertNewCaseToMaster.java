/*
 * Copies paid new-business applications from the monthly appln tables into the policy master, for
 * the data type given as the first argument. An optional second argument replaces the default
 * system date. startUpdateProcess takes the window start from the "M" lastupdate record and the
 * window end from today. It scans ten application months backwards for applications whose policy
 * date falls inside the window. For each paid case it fetches the policy package through
 * NewTransactionClient, hands it to UpdateFromTransaction or UpdateULToMaster, and then sets the
 * application status to 'M'.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.mstpolicy.LastupdateBean;
import layout.bean.mstpolicy.LastupdateRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.log.LogFile;
import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;

class InsertNewCaseToMaster {
	
	/**
	 * The acting user passed to the lastupdate read and write, the application status update and
	 * UpdateFromTransaction.
	 */
	UserInfo user = UserInfo.getInstance();
	CunderwriteCenter cunwCenter = new CunderwriteCenter();
	PolicyData policyData = new PolicyData();
	SelectApplnYYMMCunderwrite selectAppln = new SelectApplnYYMMCunderwrite();

	/**
	 * Builds only the helper fields: it neither redirects logging nor runs the process or exits.
	 */
	InsertNewCaseToMaster() {}
	
	InsertNewCaseToMaster(String dataType) {
		try {
			LogFile.setOutputTo("insertNewCaseToMaster"+dataType+DateInfo.sysDate(),false);
			System.out.println("-- InsertNewCaseToMaster : EDM ver...");
			startUpdateProcess(dataType);
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error Exception="+e.getMessage());
			e.printStackTrace();
			System.exit(2);
		}
	}
	
	/**
	 * Must check direct marketing Id
	 */
	boolean mustCheckID(String id){
		// The match is an exact string comparison against five fixed codes, so "1" or "01 " gives
		// false, and a null id throws NullPointerException.
		String[] keys = {"01","05","08","09","11"};
		for (int i=0; i < keys.length; i++ ) {
			if (id.compareTo(keys[i]) == 0 ) return true ;
		}
		return false ;
	}
	/**
	 * Moves paid new cases of the last ten application months into the master.
	 * Data type 'O' handles ordinary plans, 'U' universal life plans, any other value industrial plans.
	 */
	void startUpdateProcess(String dataType) throws Exception {
		int loop =  10 ;
		// Both counters feed only the summary line, and they are raised before the master update,
		// so a case whose update fails is still counted.
		int newCaseCount = 0 ;
		int rpCount = 0 ;
		NewTransactionClient client = new NewTransactionClient(); 
		UpdateFromTransaction updateOrd = new UpdateFromTransaction(user, false) ;
		UpdateULToMaster updateULToMaster = new UpdateULToMaster(false) ;
		Vector packager ;
		String lastdate = DateInfo.sysDate() ;
		// Only the non-industrial branch clears this flag.
		boolean allMoved = true ;
		
		// With no "M" record, lastdate stays today, so the window covers today alone and the
		// closing stamp is skipped.
		Record lastupdate = policyData.getLastupdateRecordByDataType(user,"M");
		if (lastupdate != null) {
			lastdate = lastupdate.get("lastDate");
		}
		
		// before the 11th of the month the search starts at the previous month
		String yymm = DateInfo.sysDate().substring(2,6);
		// For example, day "05" gives 5, which is below 11, so yymm steps back one month before
		// the scan.
		if (M.ctoi(DateInfo.sysDate().substring(6,8)) < 11)  yymm = DateInfo.previousYYMM(yymm);
		
		String startDate = lastdate;
		String endDate = DateInfo.sysDate();
		
		// Any data type not starting with 'O' or 'U' takes the industrial branch; an empty
		// argument throws at charAt(0).
		if(dataType.charAt(0) != 'O' && dataType.charAt(0) != 'U'){
			while (loop-- > 0) {
				System.out.println("YYMM= "+yymm+" StartDate="+startDate+"EndDate="+endDate);
				XTempList tempAppln = selectAppln.selectBetweenByPolicyDate( yymm, startDate, endDate);
				System.out.println("--- xtmpAppln size = "+tempAppln.recordSize());
				
				for(boolean moreCase = tempAppln.first(); moreCase; moreCase = tempAppln.next()){
					// applnYYMMBean is taken from the row before its status changes, and it is
					// later passed to updateApplnYYMM next to a bean built from the changed
					// record.
					Record applicationRecord = ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance());
					applicationRecord = tempAppln.getRecord(applicationRecord);
					ApplnYYMMBean applnYYMMBean = ApplnYYMMRecord.getApplnYYMMBean(applicationRecord);

					if (!PlanType.isIndustrialPlan(tempAppln.get("planCode"))) continue;
					if ( M.itis(tempAppln.get("preName"),'0')) {
						System.out.println("I No PreName --> "+tempAppln.get("branch")+" "+tempAppln.get("policyNo")+" "+tempAppln.get("applicationNo"));
						continue;
					}

					// Only status 'P' is moved, so rows already at 'M' fall through here without a
					// separate check.
					if(tempAppln.get("status").charAt(0) =='P'){
						newCaseCount++ ;
						rpCount += M.ctoi(tempAppln.get("firstPay"));
						try {
							packager = client.searchIndByPolicy("batchuser",tempAppln.get("policyNo"));
							updateOrd.updateMaster(dataType.charAt(0),packager);
							System.out.println("Ind PolicyNo="+tempAppln.get("policyNo"));
						} catch (Exception e) {
							System.out.println("************************RMI Ind Error="+e.getMessage());
							// Skipping leaves the application at 'P', so a later run whose window
							// still covers its policy date picks it up again.
							continue;
						}
						// The status is set only after the master update returned; if
						// updateApplnYYMM then fails, the error is only logged and the master
						// keeps the copied case.
						applicationRecord.set("status","M");
						try {
							cunwCenter.updateApplnYYMM(user, yymm, applnYYMMBean, ApplnYYMMRecord.getApplnYYMMBean(applicationRecord));							
							System.out.println("-- updateApplnYYMM OK : update status appln : "+yymm+" "+applnYYMMBean.getApplicationNo()+" "+dataType);
						} catch (Exception e) {
							e.printStackTrace();
							System.out.println("-- Error : update status appln : "+yymm+" "+applnYYMMBean.getApplicationNo()+" "+dataType+" : "+e.getMessage());
						}
					}
				}
				yymm = DateInfo.previousYYMM(yymm);
			}
			System.out.println("Total Ind NewCase count="+newCaseCount+" rpCount --> "+rpCount);
		}else{
			while (loop-- > 0) {
				System.out.println("YYMM= "+yymm+" StartDate="+startDate+"EndDate="+endDate);
				XTempList tempAppln = selectAppln.selectBetweenByPolicyDate( yymm, startDate, endDate);
				System.out.println("--- xtmpAppln size = "+tempAppln.recordSize());
				for(boolean moreCase = tempAppln.first(); moreCase; moreCase = tempAppln.next()){
					Record applicationRecord = ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance());
					applicationRecord = tempAppln.getRecord(applicationRecord);
					ApplnYYMMBean applnYYMMBean = ApplnYYMMRecord.getApplnYYMMBean(applicationRecord);

					// Industrial plans and applications already at 'M' are dropped before the
					// plan-type filters.
					if (PlanType.isIndustrialPlan(tempAppln.get("planCode"))) continue;
					if (tempAppln.get("status").charAt(0) =='M') continue;
					// 'U' takes only universal life plans, 'O' neither universal life nor ULIP plans
					if (dataType.charAt(0)=='U' && !PlanType.isUL(tempAppln.get("planCode"))) continue;
					if (dataType.charAt(0)=='O' && (PlanType.isUL(tempAppln.get("planCode")) || PlanType.isULIP(tempAppln.get("planCode")))) continue;
					System.out.println("Print asss ");
					System.out.println("IIIII ");
					if ( M.itis(tempAppln.get("preName"),'0')) {
						System.out.println("I No PreName --> "+tempAppln.get("branch")+" "+tempAppln.get("policyNo")+" "+tempAppln.get("applicationNo"));
						continue;
					}

					if(tempAppln.get("status").charAt(0) =='P'){
						newCaseCount++ ;
						rpCount += M.ctoi(tempAppln.get("firstPay"));
						try {
							packager = client.searchOrdByPolicy("batchuser",tempAppln.get("policyNo"));
							// Element 1 of the package is the master record, used here only for
							// the log line; a short or differently typed package throws and is
							// handled like a fetch failure.
							Record master = (Record) packager.elementAt(1);
							System.out.println("app="+master.get("applicationNo") +" policyNo="+master.get("policyNo"));
							if(dataType.charAt(0)=='O'){
								updateOrd.updateMaster(dataType.charAt(0),packager);
							}else if(dataType.charAt(0)=='U'){
								updateULToMaster.updateMaster(dataType.charAt(0),packager);
							}							
						} catch (Exception e) {
							System.out.println("***********************RMI Ord Error="+e.getMessage());
							// Clearing the flag blocks the closing lastDate stamp, so the next 'O'
							// run rescans the same window.
							allMoved = false;
							continue;
						}
						applicationRecord.set("status","M");
						try {
							cunwCenter.updateApplnYYMM(user, yymm, applnYYMMBean, ApplnYYMMRecord.getApplnYYMMBean(applicationRecord));
							System.out.println("-- updateApplnYYMM OK : update status appln : "+yymm+" "+applnYYMMBean.getApplicationNo()+" "+dataType);
						} catch (Exception e) {
							e.printStackTrace();
							System.out.println("-- Error : update status appln : "+yymm+" "+applnYYMMBean.getApplicationNo()+" "+dataType+" : "+e.getMessage());
						}
					}
				}
				yymm = DateInfo.previousYYMM(yymm);
			}
			System.out.println("Total Ord NewCase count="+newCaseCount+" rpCount --> "+rpCount);
		}
		// Only the 'O' run stamps today's date, so the 'U' and industrial runs must run before
		// it on the same day or they lose their window. The stamp is written after processing
		// and only when every master update succeeded, so failed cases stay in the next window.
		if (lastupdate != null && dataType.charAt(0) == 'O' && allMoved) {
			// The before-image bean is taken before lastDate is overwritten, and both images go to
			// updateLastupdate.
			LastupdateBean masLastupdate = LastupdateRecord.getLastupdateBean(lastupdate);
			lastupdate.set("lastDate",endDate);
			try{
				policyData.updateLastupdate(user, masLastupdate, LastupdateRecord.getLastupdateBean(lastupdate));
				System.out.println("-- updateLastupdate OK : "+lastupdate.get("dataType"));
			}catch(Exception e){
				// A failed stamp is only logged, so lastDate keeps its old value and the next run
				// repeats the window.
				e.printStackTrace();
				System.out.println("-- Error : udpate lastupdate@mstpolicy : "+lastupdate.get("dataType")+" : "+e.getMessage());
			}
		}
	}
	public static void main(String[] args) {
		// args[1] must be set before the constructor reads the system date; without args[0] the
		// run throws before logging is redirected.
		if (args.length == 2) DateInfo.setDefaultDate(args[1]);
		InsertNewCaseToMaster run = new InsertNewCaseToMaster(args[0]) ;
	}
}

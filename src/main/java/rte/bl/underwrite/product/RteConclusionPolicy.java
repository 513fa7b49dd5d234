/*
 * Tallies underwriting outcomes per date and plan code into the conclusionpolicy file, and reports
 * them back per plan. The batch path in main must call setOpenFile, then createTempFile, then
 * searchDaily and searchRefuse for each date, then updateToConclusion. Those steps share the open
 * record handles and the tmp accumulator, which is keyed by transDate plus planCode. The task
 * path, execute to searchData, only reads conclusionpolicy and builds a separate per-plan report
 * file.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.log.LogFile;
import utility.support.DateInfo;

public class RteConclusionPolicy implements Task{

	/**
	 * Record handles opened by setOpenFile. Several are positioned on alternate key numbers
	 * through start(n), and searchRefuse depends on those positions.
	 */
	Mrecord newCasePayment;
	Mrecord counterService;
	Mrecord recurringNewCase;
	Mrecord transferBankNewCase;
	Mrecord nbApplication;
	Mrecord braFile;
	Mrecord refuseFile;
	Mrecord yellowInfo;
	Mrecord refundMain;
	Mrecord saleChannel;
	Mrecord cancelDmPolicy;

	/**
	 * Accumulator with one row per transDate+planCode, built by createTempFile. Both updateDetail
	 * overloads need it to exist first, or they fail with a null reference.
	 */
	TempFile tmp;

	Result result;

	/**
	 * Only the "searchData" command is handled; any other command returns null. The array holds
	 * the command, a Vector of plan codes, and the from and to dates. Any exception becomes a
	 * Result carrying its message with code -1.
	 */
	public Result execute(Object obj){
		System.out.println("--------------------------- RteConclusionPolicy -------------------");
		result = null;
		try{
			Object[] task = (Object[])obj;
			if (task[0].equals("searchData")) {
				result = searchData((Vector)task[1],(String)task[2],(String)task[3]);
			}
		}catch(Exception e){
			result = new Result(e.getMessage(),-1);
		}
		return result;
	}

	/**
	 * Returns code 0 with the report file's name, field names and field lengths. It returns code 1
	 * with a fixed message when the report file has no rows, which happens when planList is empty.
	 */
	public Result searchData(Vector planList,String from,String to) throws Exception{

		System.out.println("====>> searchData : " + planList.size() + " " +from + " " + to);

		String fn[] = {"planCode","approve","ic","health","other","canceled","revoke"};
		int fl[] = {4,9,9,9,9,9,9};
		TempMasicFile rpt = new TempMasicFile("rptcunw",fn,fl);
		rpt.keyField(false,false,new String[]{"planCode"});
		rpt.buildTemp();

		System.out.println("--------->> createTemp");

		for(int i=0;i<planList.size();i++){
			rpt.set("planCode" ,((String)planList.get(i)).trim());
			rpt.set("approve"  ,"0");
			rpt.set("ic"       ,"0");
			rpt.set("health"   ,"0");
			rpt.set("other"    ,"0");
			rpt.set("canceled" ,"0");
			rpt.set("revoke"   ,"0");
			rpt.insert();
		}

		Mrecord cp = CFile.opens("conclusionpolicy@cunderwrite");

		// Both ends of the date range are included. For each date, equalGreat jumps to the first
		// record at or after that date, and the scan stops at the first row with another
		// transDate. Example: approve values of 3 and 2 for one plan on two days give a total of
		// 5.
		while(M.cmps(from,to) <= 0){
			for(boolean b=cp.equalGreat(from);b;b=cp.next()){
				if (!cp.get("transDate").equals(from)) break;
				if (!rpt.equal(cp.get("planCode"))) continue;
				rpt.set("approve"  ,M.addnum(cp.get("approve") 	,rpt.get("approve"))  );
				rpt.set("ic"       ,M.addnum(cp.get("ic") 		,rpt.get("ic"))      );
				rpt.set("health"   ,M.addnum(cp.get("health") 	,rpt.get("health"))   );
				rpt.set("other"    ,M.addnum(cp.get("other") 	,rpt.get("other"))    );
				rpt.set("canceled" ,M.addnum(cp.get("canceled") ,rpt.get("canceled")) );
				rpt.set("revoke"   ,M.addnum(cp.get("revoke") 	,rpt.get("revoke"))   );
				rpt.update();
			}
			from = DateInfo.nextDay(from,1);
		}
		if(rpt.fileSize() <= 0){
			result = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"),1);
		}else{
			Object[] obj = new Object[3];
			obj[0]  = rpt.name();
			obj[1]  = fn;
			obj[2]  = fl;
			result = new Result(obj,0);
		}
		return result;
	}

	/**
	 * Must run before searchRefuse. refundMain and cancelDmPolicy are switched to key 3 here and
	 * keep that key for every later date.
	 */
	public void setOpenFile() throws Exception{
		newCasePayment	   = CFile.opens("dmnewcasepayment@cunderwrite");
		counterService  	  = CFile.opens("dmcounterservice@cunderwrite");
		counterService.start(3);
		recurringNewCase	  = CFile.opens("dmrecuringnewcase@cunderwrite");
		recurringNewCase.start(1);
		transferBankNewCase   = CFile.opens("dmtransferbanknewcase@cunderwrite");
		transferBankNewCase.start(1);
		nbApplication		  = CFile.opens("nbapplication@cbranch");
		braFile				  = CFile.opens("brafile@commontable");
		refuseFile			  = CFile.opens("refuse@cunderwrite");

		refundMain			  = CFile.opens("dmrefundmain@cunderwrite");
		refundMain.start(3);
		
		yellowInfo			  = CFile.opens("yellowinfo@cunderwrite");
		saleChannel			  = CFile.opens("dmsalechannel@cunderwrite");

		cancelDmPolicy		  = CFile.opens("canceldmpolicy@cunderwrite");
		cancelDmPolicy.start(3);

	}

	public void searchRefuse(String checkDate) throws Exception{
		
		System.out.println("--- searchRefuse : checkDate = " + checkDate );
		
		// Key 2 is the cancel date, so the scan covers only refuse rows cancelled on checkDate.
		// The break stops it at the first row with a later date.
		refuseFile.start(2);						// cancelDate
		nbApplication.start(0);
		for(boolean b=refuseFile.equal(checkDate);b;b=refuseFile.next()){
			if (!checkDate.equals(refuseFile.get("cancelDate"))) break;
			// Only rows whose status letter is A, B, Z or C are counted.
			if (!("ABZC".indexOf(refuseFile.get("status")) >=0))   continue;
			if (!nbApplication.equal(refuseFile.get("tempPolicyNo").trim())) continue;
			String cancel = "0";
			String revoke = "0";
			String other = "0";
			// For status C, a trimmed referenceNo of 8 characters counts as revoke and 9
			// characters counts as cancel. Any other length records zeros for the plan.
			if(refuseFile.get("status").charAt(0) == 'C'){
				if (refuseFile.get("referenceNo").trim().length() == 8){
					revoke = "1";
				}else if (refuseFile.get("referenceNo").trim().length() == 9){
					cancel = "1";
				}
			}else{
				// The history file is chosen by the application's yymm. A missing history row or
				// yellowInfo row counts as other. Otherwise, a recordDate on or after the cancel
				// date counts as cancel, and an earlier one counts as revoke.
				Mrecord his = CFile.opens("his" + nbApplication.get("yymm") + "@cunderwrite");
				if (!his.equal(nbApplication.get("applicationNo") + "Y001")){
					other = "1";
				}else{
					if (!yellowInfo.equal(his.get("index").substring(0,10))){
						other = "1";
					}else{
						if (M.cmps(yellowInfo.get("recordDate") , refuseFile.get("cancelDate")) >= 0){
							cancel = "1";
						}else{
							revoke = "1";
						}
					}
				}
			}
			// The status is passed as the mode. For A, B or Z, updateDetail therefore stores
			// cancel under health and revoke under ic.
			updateDetail( checkDate , refuseFile.get("planCode").trim() , refuseFile.get("status") , cancel , revoke , other );
		}
		newCasePayment.start(0);
		
		// The scan starts at the first case key at or after "N" and ends when case no longer
		// starts with N. Rows are skipped if they have a blank policyNo, lack the fixed text in
		// remark, have another refundDate, or have no matching new-case payment. Each remaining
		// row adds 1 to other.
		for(boolean b=refundMain.equalGreat("N"); b && refundMain.get("case").charAt(0) == 'N' ; b=refundMain.next()){
			if (refundMain.get("policyNo").trim().length() == 0) continue;
			if (refundMain.get("remark").trim().indexOf( M.stou("\u00a1\u00d2\u00c3\u00ec\u00b4\u00e0\u00cb\u00c5\u00d7\u00cd\u00a7" )) < 0) continue;
			if (M.cmps(refundMain.get("refundDate") ,  checkDate ) != 0 ) continue;
			if (!newCasePayment.equal( refundMain.get("referenceNo") ) ) continue;
			updateDetail( checkDate , newCasePayment.get("planCode").trim() , "B" , "0" , "0" , "1" );
		}
		
		// Key 3 is the cancel date. Only cancelStatus A counts, and each such row adds 1 to revoke
		// through mode C.
		for(boolean b=cancelDmPolicy.equal(checkDate);b;b=cancelDmPolicy.next()){
			if (M.cmps(cancelDmPolicy.get("cancelDate") , checkDate) != 0 ) break;
			if (cancelDmPolicy.get("cancelStatus").charAt(0) != 'A') continue;
			updateDetail( checkDate , cancelDmPolicy.get("planCode").trim() , "C" , "0" , "1" , "0" );
		}
		
	}

	/**
	 * For a yyyymmdd date, the daily file name takes yyyymm and the dmapplication file name takes
	 * yymm. Key 2 of daily is matched against dd alone.
	 */
	public void searchDaily(String checkDate) throws Exception{
		
		System.out.println("--- searchDaily approve : daily" + checkDate.substring(0,6) + " : checkDate = " + checkDate );
		
		Mrecord daily = CFile.opens("daily" + checkDate.substring(0,6) + "@cunderwrite");

		daily.start(2);
		Mrecord dmapplication = CFile.opens("dmapplication" + checkDate.substring(2,6) + "@cunderwrite");
		for(boolean b=daily.equal(checkDate.substring(6,8));b;b=daily.next()){
			if (!checkDate.substring(6,8).equals(daily.get("policyDate"))) break;
			updateDetail( checkDate , daily.get("planCode").trim());
		}
		
		System.out.println("--- searchDaily approve : dmapplication" + checkDate.substring(2,6) + " : checkDate = " + checkDate );
		
		// dmapplication is read from first to last, and only rows whose policyDate equals
		// checkDate are counted.
		for(boolean b=dmapplication.first();b;b=dmapplication.next()){
			if ( M.cmps( dmapplication.get("policyDate") ,checkDate) != 0) continue;
			updateDetail( dmapplication.get("policyDate") , dmapplication.get("planCode").trim());
		}
	}

	/**
	 * Mode C maps actionA to canceled and actionB to revoke. Any other mode maps actionA to
	 * health, actionB to ic and actionO to other. An existing row is added to; a new row starts
	 * with approve 0.
	 */
	public void updateDetail( String payDate , String planCode , String mode , String actionA , String actionB , String actionO) throws Exception{
		
		System.out.println("--->> updateDetail in temp : paydate = " + payDate + " planCode = " + planCode );
		
		String canceled = "0";
		String revoke = "0";
		String ic = "0";
		String health = "0";
		String other = "0";

		if(mode.charAt(0) == 'C'){
			canceled = actionA;
			revoke   = actionB;
		}else{
			ic = actionB;
			health = actionA;
			other = actionO;
		}
		
		System.out.println("--- ic     = " + ic );
		System.out.println("--- health = " + health );
		System.out.println("--- other  = " + other );
		System.out.println("--- cancel = " + canceled );
		System.out.println("--- revoke = " + revoke );
		
		if(tmp.equal(payDate+planCode)){
			tmp.set("ic"       ,M.addnum(tmp.get("ic")       ,ic));
			tmp.set("health"   ,M.addnum(tmp.get("health")   ,health));
			tmp.set("other"    ,M.addnum(tmp.get("other")    ,other));
			tmp.set("canceled" ,M.addnum(tmp.get("canceled") ,canceled));
			tmp.set("revoke"   ,M.addnum(tmp.get("revoke")   ,revoke));
			tmp.update();
		}else{
			tmp.newRecord();
			tmp.set("transDate",payDate);
			tmp.set("planCode",planCode);
			tmp.set("approve","0");
			tmp.set("ic"      ,ic);
			tmp.set("health"  ,health);
			tmp.set("other"   ,other);
			tmp.set("canceled",canceled);
			tmp.set("revoke"  ,revoke);
			tmp.add();
		}
	}

	/**
	 * Adds one approval. Example: three daily rows for one plan on one date give approve 3.
	 */
	public void updateDetail( String transDate , String planCode ) throws Exception{
		
		if(tmp.equal(transDate+planCode)){
			tmp.set("approve",M.addnum(tmp.get("approve"),"1"));
			tmp.update();
		}else{
			tmp.newRecord();
			tmp.set("transDate",transDate);
			tmp.set("planCode",planCode);
			tmp.set("approve","1");
			tmp.set("ic","0");
			tmp.set("health","0");
			tmp.set("other","0");
			tmp.set("canceled","0");
			tmp.set("revoke","0");
			tmp.add();
		}
	}

	public void createTempFile() throws Exception{
		String[] fn = {"transDate","planCode","approve","ic","health","other","revoke","canceled"};
		int[] fl = {8,4,9,9,9,9,9,9};
		tmp = new TempFile(fn,fl);
		// A single key made of transDate (8 characters) followed by planCode (4 characters). Both
		// updateDetail overloads look it up with the two values concatenated.
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[]{"transDate","planCode"});
	}

	/**
	 * Counts overwrite the matching conclusionpolicy row rather than being added to it, so running
	 * the same dates again replaces them. New rows are inserted with an empty remark.
	 */
	public void updateToConclusion() throws Exception{
		Mrecord cp = CFile.opens("conclusionpolicy@cunderwrite");

		for(boolean b=tmp.first();b;b=tmp.next()){
			if (cp.equal(tmp.get("transDate")+tmp.get("planCode"))){
				cp.set("approve",tmp.get("approve"));
				cp.set("ic",tmp.get("ic"));
				cp.set("health",tmp.get("health"));
				cp.set("other",tmp.get("other"));
				cp.set("canceled",tmp.get("canceled"));
				cp.set("revoke",tmp.get("revoke"));
				boolean up = cp.update();
				System.out.println("-- update : " + 
					tmp.get("transDate")   + " " + 
					tmp.get("planCode")    + " --->> " + 
					up);
			}else{
				cp.set("transDate",tmp.get("transDate"));
				cp.set("planCode",tmp.get("planCode"));
				cp.set("approve",tmp.get("approve"));
				cp.set("ic",tmp.get("ic"));
				cp.set("health",tmp.get("health"));
				cp.set("other",tmp.get("other"));
				cp.set("canceled",tmp.get("canceled"));
				cp.set("revoke",tmp.get("revoke"));
				cp.set("remark","");
				boolean in = cp.insert();

				System.out.println("-- insert : " +
					tmp.get("transDate")   + " " +
					tmp.get("planCode")    + " --->> " +
					in);

			}
		}
	}

	/**
	 * With no arguments, the range is seven days before today up to today. One argument gives
	 * seven days before it up to that date. Two arguments give seven days before the first up to
	 * the second.
	 */
	public static void main(String arg[]){
		try{
    		LogFile.setOutputTo("/logfile/underwrting/searchConclusionPolicy.log", false);
    		LogFile.setErrorTo("/logfile/underwrting/searchConclusionPolicy.err", false);
			System.out.println(">>>>>>>>> runDaily : RteConclusionPolicy : <<<<<<<<<<<");

			String fromDate = DateInfo.nextDay(DateInfo.sysDate(),-7);
			String toDate	= DateInfo.sysDate();
			if ( arg.length == 1 ){
				fromDate = DateInfo.nextDay(arg[0],-7);
				toDate = arg[0];
			}else if (arg.length == 2 ){
				fromDate = DateInfo.nextDay(arg[0],-7);
				toDate = arg[1];
			}

			RteConclusionPolicy rcp = new RteConclusionPolicy();
			rcp.setOpenFile();

			rcp.createTempFile();
			// The loop bound is only a cap. The real stop is the check below, once checkDate
			// passes toDate.
			for(int i=0;i<M.ctoi(toDate);i++){
				String checkDate = DateInfo.nextDay(fromDate,i);
				System.out.println("checkDate : " + checkDate);
				if (checkDate.compareTo(toDate) > 0){
					System.out.println("Break Date : " + checkDate);
					break;
				}
				rcp.searchDaily(checkDate);
				rcp.searchRefuse(checkDate);
			}
			// Runs only after every date has been accumulated into tmp. If an exception occurs
			// earlier, nothing is written.
			rcp.updateToConclusion();

			System.out.println("End Loop");
		}catch(Exception e){
			System.out.println("Error : " + e.getMessage());

		}
	}
}

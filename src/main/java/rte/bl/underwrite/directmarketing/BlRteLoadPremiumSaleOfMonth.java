/*
 * Builds a monthly direct-marketing premium report in a keyed temporary file and hands it to
 * RteRpt for output. makeReport chooses the FYP or FRP path from args[2]. Both paths scan the
 * month's dmapplication file for rows that match the channel code and the plan code, or any plan
 * when the plan is "AL". They then enrich those rows from dmmaster, from receipts found through
 * SearchReceipt, and from the policy-master status returned by getStatus. FYP builds a new file
 * with one insert per qualifying receipt; FRP first updates rows in place through checkDMmaster
 * and then expands them per receipt through checkMaster.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class  BlRteLoadPremiumSaleOfMonth implements UnwRpt{
	
	
	/**
	 * Column names, in order, of every temp file built here; each name pairs by index with a width
	 * in flen, and both arrays hold 18 entries.
	 */
	String[] field = {"policyDate","approveDate","policyNo","insuredName","mode","planCode","effectiveDate"
									,"payPeriod","status","statusDate","payDate","rpNo","realPremium","lifePremium","riderPremium","statusApprove","flag","typeOfPolicy"};
	
	/**
	 * Widths match field by position, for example policyNo is 8 characters and insuredName is 100,
	 * so adding a column means adding a width at the same index.
	 */
	int [] flen = {8,8,8,100,1,4,8,6,1,8,8,12,12,9,9,1,1,1};
	public BlRteLoadPremiumSaleOfMonth () throws Exception { 
  	  System.out.println(" ------------------  BlRteLoadPremiumSaleOfMonth(Version.CENTRALIZE) ------------- ");
    }  
	
	/**
	 * Expects args[0] as the app server, args[1] as the output file name, args[2] as "FYP" or
	 * "FRP", args[3] as the period, args[4] as the plan code or "AL", and args[5] as the channel
	 * code, so both paths need at least six arguments.
	 */
	public void makeReport (String args[]) throws Exception {
		
		String appserv = args[0];
		String filename = args[1];
		System.out.println(" ------------------  BlRteLoadPremiumSaleOfMonth(Version.CENTRALIZE) ------------- ");
		System.out.println(" Date :  "+DateInfo.sysDate());
		for(int i=0;i<args.length;i++) System.out.println(" args[ "+i+" ] = "+args[i]);
		TempMasicFile tmp = null;
		if(args[2].compareTo("FYP") == 0) {
			 // substring(2) drops the first two characters of args[3], so a six-character value
			 // keeps only its last four, which are passed on as YYMM.
			 tmp = startSearchFYP (args[3].substring(2),args[4],args[5]);
		} else if (args[2].compareTo("FRP") == 0) {
			 tmp = startSearchFRP (args[3].substring(2),args[4],args[5]);
		
		} 
		// tmp stays null when args[2] is neither "FYP" nor "FRP", and the log then reports size 0.
		System.out.println(new StringBuilder ("End startSearch process!  tmp.fileSize () ").append (tmp != null ? tmp.fileSize () : 0).toString());
		
		
		// The output file is written and the status row inserted only when one of the two paths
		// ran, and the status is recorded after the records are written.
		if (tmp != null) {
			RteRpt.recToTemp(tmp, filename);
			System.out.println ("write record --> complete");
			RteRpt.insertReportStatus(appserv , filename, 1);
			System.out.println (new StringBuilder ("write status report --> complete").append (tmp.fileSize ()).toString());
		}
  }
	
	/**
	 * The returned file is the one checkDMaster builds, not tmp, so applications not found in
	 * dmmaster never reach the report.
	 */
	public TempMasicFile startSearchFYP  (String YYMM,String planCode,String channelCode) throws Exception {
		TempMasicFile tmp = new TempMasicFile ("dmapp",field,flen);
		// Keyed by policyNo alone, which lets checkDMaster walk the applications one policy at a
		// time.
		tmp.keyField(true,false,new String[]{"policyNo"});
		
		tmp.buildTemp();
		
		System.out.println("----- >>> Zeno 1 can buildTempMasicFile Success FYP ");
		// The source file name includes the period, so YYMM "6701" opens
		// "dmapplication6701@cunderwrite".
		Mrecord dmApp = CFile.opens("dmapplication"+YYMM+"@cunderwrite");
		
		boolean okfind = dmApp.first();
		while(okfind) {
			// The channel code is compared untrimmed while the plan code is trimmed, and unlike
			// the FRP scan, rows whose policyNo is "00000000" are skipped here.
			if(channelCode.compareTo(dmApp.get("channelCode")) == 0 && (planCode.compareTo(dmApp.get("planCode").trim()) == 0 || planCode.compareTo("AL") == 0)  && dmApp.get("policyNo").compareTo("00000000") != 0) {
				System.out.println(" FYP dmApp.get(policyNo) = "+dmApp.get("policyNo"));
				tmp.set("policyDate",dmApp.get("policyDate"));
				// Zero dates, an empty payPeriod and an all-zero premium are placeholders that
				// checkDMaster later replaces from dmmaster and the receipts.
				tmp.set("approveDate","00000000");
				tmp.set("policyNo",dmApp.get("policyNo"));
				// The prename abbreviation is joined directly to the first name with no space, and
				// only the first and last names are separated.
				String insuredName =  Prename.getAbb(dmApp.get("preName").trim()) + dmApp.get("firstName").trim() +" "+dmApp.get("lastName").trim();
				tmp.set("insuredName",insuredName);
				tmp.set("mode",dmApp.get("mode"));
				tmp.set("planCode",dmApp.get("planCode"));
				tmp.set("effectiveDate",dmApp.get("effectiveDate"));
				tmp.set("payPeriod","");
				tmp.set("status",dmApp.get("status"));
				tmp.set("statusDate",dmApp.get("sysDate"));
				tmp.set("payDate","00000000");
				tmp.set("rpNo",dmApp.get("rpNo"));
				tmp.set("realPremium","000000000000");
				tmp.set("lifePremium",dmApp.get("lifePremium"));
				tmp.set("riderPremium",dmApp.get("riderPremium"));
				tmp.set("statusApprove",dmApp.get("approve"));
				tmp.set("flag","");
				tmp.set("typeOfPolicy","");
			
				tmp.insert();
			}
			okfind = dmApp.next();
		}
		
		System.out.println(new StringBuilder (" >>> 1.) policy Ans = Zeno_1 tmp.fileSize() = ").append(tmp.fileSize()).toString());
		TempMasicFile tmpResult = checkDMaster(tmp);
	
		System.out.println(new StringBuilder (" >>> Ans = Zeno_1 aftercheckDMaster tmp.fileSize() = ").append(tmpResult.fileSize()).toString());
		
		return tmpResult;
	}
	/**
	 * For each policy found in dmmaster, it fetches every receipt and inserts a row for each
	 * receipt whose ar[7] is P, B or E. Receipt columns are read by position: ar[0] is the pay
	 * period, ar[1] the pay date, ar[2] the receipt number and ar[4] the premium.
	 */
	public TempMasicFile checkDMaster(TempMasicFile tmp) throws Exception {
		TempMasicFile tmpFYP = new TempMasicFile ("dmapp",field,flen);
		tmpFYP.keyField(true,false,new String[]{"policyNo"});
		
		tmpFYP.buildTemp();
		System.out.println("----- >>> checkDMFor FYP can buildTempMasicFile Success FYP ");
		int count = 0;
		Mrecord dmMaster = CFile.opens("dmmaster@cunderwrite");
		for(boolean okfind = tmp.first();okfind;okfind = tmp.next()) {
			
			if (dmMaster.equal(tmp.get("policyNo"))) {
				
				System.out.println(new StringBuilder (" -- >> checkDMmaster  policyNo ").append(tmp.get("policyNo")).toString());
				// The plan code decides the policy type, which chooses both the receipt search and
				// the master file that getStatus reads.
				String typeOfPolicy = DMSInfo.getPolicyDMType(tmp.get("planCode").trim());
				System.out.println(" ---------------- >>> zeno 1 Before searchReceipt.getPayByRp()");
				


				Vector vrp = SearchReceipt.searchReceipt(typeOfPolicy, tmp.get("policyNo"), "999");
				System.out.println(" ---------------- >>> zeno 2 After searchReceipt.getPayByRp() vrp.size() ");
				for(int i=0;i<vrp.size();i++){
					String ar[] = (String[])vrp.elementAt(i);
					for(int j=0;j<ar.length;j++) System.out.println(new StringBuilder (" zenjj >> ar[").append(j).append("]= ").append(ar[j]).toString());
					
					
					// Receipts with any other code in ar[7] add no row, so a policy with none of
					// these codes drops out of the result.
					if(ar[7].compareTo("P") == 0 || ar[7].compareTo("B") == 0 || ar[7].compareTo("E") == 0) { 
						
						System.out.println(new StringBuilder (" FYP dmApp.get(policyNo) = ").append(tmp.get("policyNo")).toString());
						tmpFYP.set("policyNo",tmp.get("policyNo"));
						tmpFYP.set("policyDate",tmp.get("policyDate"));
						// dmMaster is still positioned on the record matched by equal above, so
						// the approve date belongs to this policy.
						tmpFYP.set("approveDate",dmMaster.get("approveDate"));
						tmpFYP.set("insuredName",tmp.get("insuredName"));
						tmpFYP.set("mode",tmp.get("mode"));
						tmpFYP.set("planCode",tmp.get("planCode"));
						tmpFYP.set("effectiveDate",tmp.get("effectiveDate"));
						tmpFYP.set("payPeriod",ar[0]);
						String status = getStatus (typeOfPolicy, tmp.get("policyNo"));
						System.out.println(new StringBuilder (" Zeno_bug_field.status = ").append(status).toString());
						// The master status is written even when empty, whereas the FRP path keeps
						// the application status in that case.
						tmpFYP.set("status",status);
						tmpFYP.set("statusDate",tmp.get("statusDate"));
						tmpFYP.set("payDate",ar[1]);
						tmpFYP.set("rpNo",ar[2]);
						tmpFYP.set("realPremium",ar[4]);
						tmpFYP.set("lifePremium",tmp.get("lifePremium"));
						tmpFYP.set("riderPremium",tmp.get("riderPremium"));
						tmpFYP.set("statusApprove",tmp.get("statusApprove"));
						tmpFYP.set("flag","M");
						tmpFYP.set("typeOfPolicy",typeOfPolicy);
				
						tmpFYP.insert();
						
					}
				}
					
			}
		}
		
		System.out.println(new StringBuilder (" >>> Ans = Zeno_1 tmpMaster.fileSize() = ").append(tmpFYP.fileSize()).toString());
		return tmpFYP;
	}
	
	
	
	/**
	 * Updates tmp in place, with no new file, for policies found in dmmaster; rows not found keep
	 * their placeholders and an empty typeOfPolicy. getPayByRp returns a different column order
	 * from searchReceipt: ar[1] is the premium and ar[2] the pay date.
	 */
	public void checkDMmaster(TempMasicFile tmp) throws Exception {
		
		int count = 0;
		Mrecord dmMaster = CFile.opens("dmmaster@cunderwrite");
		for(boolean okfind = tmp.first();okfind;okfind = tmp.next()) {
			
			if (dmMaster.equal(tmp.get("policyNo"))) {
				count++;
				System.out.println(new StringBuilder (" -- >> count ").append(count).append("  policyNo ").append(tmp.get("policyNo")).append(" rpNo ").append(tmp.get("rpNo")).toString());
				tmp.set("approveDate",dmMaster.get("approveDate") );
				System.out.println (" ---------------- >>> zeno 1 ");
				String typeOfPolicy = DMSInfo.getPolicyDMType(tmp.get("planCode").trim());
				System.out.println (new StringBuilder (" ---------------- >>> zeno 2 rpNo = ").append(tmp.get("rpNo")).toString());
				String ar[] = SearchReceipt.getPayByRp(typeOfPolicy, tmp.get("policyNo"),tmp.get("rpNo"), "999");
			
				System.out.println (new StringBuilder (" ---------------- >>> zeno 3 ar[0] = ").append(ar[0]).toString());
				System.out.println (new StringBuilder (" ---------------- >>> zeno   ar[1] = ").append(ar[1]).toString());
				System.out.println (new StringBuilder (" ---------------- >>> zeno   ar[2] = ").append(ar[2]).toString());
				tmp.set("payPeriod",ar[0]);
				
				System.out.println ("==after pay");
				tmp.set("realPremium",ar[1]);
				System.out.println ("==after realPremium");
				tmp.set("payDate",ar[2]);
				System.out.println ("==after payDate");
				tmp.set("flag","M");
				System.out.println ("==after flag");
				// typeOfPolicy must be set before the next line, which reads it back from the
				// record to choose the master file.
				tmp.set("typeOfPolicy",typeOfPolicy);
				String status = getStatus (tmp.get("typeOfPolicy"), tmp.get("policyNo"));
				
				System.out.println (new StringBuilder ("==status").append(status).toString());
				// An empty status means the policy was not in the chosen master, so the
				// application status is kept.
				if (status.trim().length() > 0)
				  tmp.set("status", status);
				tmp.update();
			}
		}
		System.out.println(new StringBuilder (" >>> Ans = Zeno_2 checkDMastter count update = ").append(count).toString());
		System.out.println(new StringBuilder (" >>> Ans = Zeno_1 tmp.fileSize() = ").append(tmp.fileSize()).toString());
		
	}
	
	
	/**
	 * Fills tmp the same way as the FYP scan but keeps policyNo "00000000". It then runs
	 * checkDMmaster before checkMaster, because checkMaster reads the typeOfPolicy that
	 * checkDMmaster writes.
	 */
	public TempMasicFile startSearchFRP  (String YYMM,String planCode,String channelCode)throws Exception {
		System.out.println(new StringBuilder (" ---------------- startSearchFRP YYMM = ").append(YYMM).append(" planCode = ").append(planCode).append("channelCode = ").append(channelCode).toString());
		TempMasicFile tmp = new TempMasicFile ("dmapp",field,flen);
		// The key is policyNo, payPeriod and payDate, which are the columns that checkMaster later
		// varies for each receipt.
		tmp.keyField(true,true,new String[]{"policyNo","payPeriod","payDate"});
		
		tmp.buildTemp();
		System.out.println("----- >>> Zeno 1 can buildTempMasicFile Success ");
		Mrecord dmApp = CFile.opens("dmapplication"+YYMM+"@cunderwrite");
		
		boolean okfind = dmApp.first();
		while(okfind) {
			if(channelCode.compareTo(dmApp.get("channelCode")) == 0  && (planCode.compareTo(dmApp.get("planCode").trim()) == 0 || planCode.compareTo("AL") == 0)) {
				tmp.set("policyDate",dmApp.get("policyDate"));
				tmp.set("approveDate","00000000");
				tmp.set("policyNo",dmApp.get("policyNo"));
				String insuredName =  Prename.getAbb(dmApp.get("preName").trim()) + dmApp.get("firstName").trim() +" "+dmApp.get("lastName").trim();
				tmp.set("insuredName",insuredName);
				tmp.set("mode",dmApp.get("mode"));
				tmp.set("planCode",dmApp.get("planCode"));
				tmp.set("effectiveDate",dmApp.get("effectiveDate"));
				tmp.set("payPeriod","");
				tmp.set("status",dmApp.get("status"));
				tmp.set("statusDate",dmApp.get("sysDate"));
				tmp.set("payDate","00000000");
				tmp.set("rpNo",dmApp.get("rpNo"));
				tmp.set("realPremium","000000000000");
				tmp.set("lifePremium",dmApp.get("lifePremium"));
				tmp.set("riderPremium",dmApp.get("riderPremium"));
				tmp.set("statusApprove",dmApp.get("approve"));
				tmp.set("flag","");
				tmp.set("typeOfPolicy","");
			
				tmp.insert();
			}
			okfind = dmApp.next();
		}
		System.out.println(new StringBuilder (" >>> Ans = Zeno_1 tmp.fileSize() = ").append(tmp.fileSize()).toString());
		checkDMmaster (tmp);
		// receipts are checked against the year following the application year
		TempMasicFile tmpR = checkMaster(tmp,M.inc(YYMM.substring(0,2)));
		// Only logs each result row; the file is returned unchanged.
		boolean st = tmpR.first();
		while (st) {
			System.out.println(new StringBuilder ("-----tmpR:").append(tmpR.get("policyNo")).append (" ").append (tmpR.get("payPeriod")).append (" ").
					append (tmpR.get("payDate")).append (" ").append (tmpR.get("realPremium")).toString ());
			st = tmpR.next ();
		}
		
		return tmpR;
	}
	/**
	 * Builds a new file with one row for each accepted receipt of each source row. It searches
	 * receipts with the stored typeOfPolicy, which is still empty for policies that checkDMmaster
	 * did not find in dmmaster.
	 */
	public TempMasicFile checkMaster (TempMasicFile tmp,String YY) throws Exception {
		TempMasicFile tmpR = new TempMasicFile ("dmapp",field,flen);
		tmpR.keyField(false,false,new String[]{"policyNo","payPeriod","payDate"});
		
		tmpR.buildTemp();
		System.out.println (new StringBuilder (" -------- CheckMaster -------- YY : ").append(YY).toString());
		boolean st = tmp.first();
		while (st) {
			System.out.println (new StringBuilder("  ----- >> tmp.get(policyNo) = ").append(tmp.get("policyNo")).toString());
			System.out.println (new StringBuilder (" --------------- >> rec 1  typeOfPolicy ").append(tmp.get("typeOfPolicy")).toString());

			Vector vRp = SearchReceipt.searchReceipt(tmp.get("typeOfPolicy"), tmp.get("policyNo"), "999");
			
			System.out.println (new StringBuilder (" --------------- >> rec 2 vRp.size() = ").append(vRp.size()).toString());
			for (int i = 0;i<vRp.size ();i++) {
				// Each receipt starts from a fresh copy of the current source row, so values
				// written for one receipt never carry into the next.
				Record rec = tmp.copy();
				String ar[] = (String[])vRp.elementAt(i);
				System.out.println(new StringBuilder (" Quill1 : ").append( M.cmps(YY,ar[1].substring(2,4)) == 0).toString());
				System.out.println(new StringBuilder (" Quill2 ar[1] : ").append(ar[1]).append (" ar[1].substring(2, 4) = ").append (ar[1].substring(2,4)).toString());
				// A receipt is kept only when ar[0] starts with "01" and either has at most four
				// characters or has characters 2 and 3 differing from YY; with YY "68", "0167xx"
				// passes, "0168xx" is dropped and "02xx" is dropped.
				if (((ar[0].length() <=4 ) || M.cmps(YY,ar[0].substring(2,4)) != 0) && ar[0].substring(0,2).compareTo ("01") == 0) { 
					System.out.println(new StringBuilder (" Quill3 ar[0] : ").append(ar[0]).toString());  
					
					// premium and pay date only count when paid within year YY
					if (M.cmps(YY, ar[1].substring(2,4)) == 0) {
						
						rec.set("payPeriod",ar[0]);
						rec.set("realPremium",ar[4]);
						rec.set("payDate",ar[1]);
					} else {
						// A receipt outside year YY still adds its period row, but with the
						// premium and pay date zeroed.
						rec.set("payPeriod",ar[0]);
						rec.set("realPremium","000000000");
						rec.set("payDate","00000000");
					}
					// The status is looked up again for each receipt and replaces the copied
					// status only when non-empty.
					String status = getStatus (tmp.get("typeOfPolicy"), tmp.get("policyNo"));
					if (status.trim().length() > 0)
						rec.set("status",status );
					
					System.out.println (new StringBuilder (" before insert:").append(rec.get("policyNo")).append (" ").append (rec.get("payPeriod")).append (" ").
							append (rec.get("payDate")).append (" ").append (rec.get("realPremium")).toString ());
					// A further copy is inserted, so later changes to rec cannot alter the stored
					// row.
					tmpR.insert(rec.copy());
					System.out.println (new StringBuilder (" insert:").append(tmpR.get("policyNo")).append (" ").append (tmpR.get("payPeriod")).append (" ").
							append (tmpR.get("payDate")).append (" ").append (tmpR.get("realPremium")).toString ());
				}
			}
			st = tmp.next ();
		}
		System.out.println (new StringBuilder (" ---------- >>> ANS : ").append(tmpR.fileSize()).toString());
		return tmpR;
	}
	/**
	 * Reads policyStatus1 from indmast when the type is "I" and from ordmast for any other type,
	 * including an empty one. It returns the trimmed value, or an empty string when the policy is
	 * absent, and both files are opened on every call.
	 */
	public String getStatus (String typeOfPolicy,String policyNo) throws Exception {
		String status = "";
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		if (typeOfPolicy.compareTo("I") == 0) {
			if (indmast.equal(policyNo))
				status = indmast.get("policyStatus1").trim(); 
		}else {
			if (ordmast.equal(policyNo))
				status = ordmast.get("policyStatus1").trim();
		}
		return status;
	}
	
}

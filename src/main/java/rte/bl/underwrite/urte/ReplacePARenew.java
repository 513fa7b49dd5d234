/*
 * Rebuilds the print-table rows for reprinting a PA renewal form for one policy. `result` unpacks
 * four strings and hands them to `replacePARenew`. That method opens six region-suffixed print
 * tables plus the renewal, agent and policy source files. It stops with an exception unless the
 * policy is in the renewal file and the policy master and has a PA plan. It then deletes the
 * policy's earlier ACC, BENEFIT, RIDER and ADDRESS rows and writes fresh ones, plus one queue row.
 * Each insert reuses the matching record buffer in `policyRecords`, after blanking it with `set`.
 */
package rte.bl.underwrite.urte;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.HUtility;

/**
 *	Reprint PA Renew Form
 *
 */
 
 
public class ReplacePARenew extends Mrte {
	/**
	 * Indexes into `policyRecords`; each value must match the position of its table in
	 * `policyTableName`, so reordering either breaks every `set` and `insert` below.
	 */
	private static final int Q_RE 	  = 0;
	private static final int ACC  	  = 1;
	private static final int BENEFIT  = 2;
	private static final int PAYER    = 3;
	private static final int ADDRESS  = 4;
	private static final int RIDER    = 5;
	
	/**
	 * Reassigned on every `replacePARenew` call, so concurrent calls on one instance would share
	 * these buffers.
	 */
	Mrecord[] policyRecords;
	String regionCode;
	
	/**
	 * Expects exactly four strings, which `result` passes on positionally.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 4);	// param = policyNo, policyFlag, insuredFlag, taxFlag	
	}
	
	public Object result(Object param) throws Exception {
		String[] fl = (String[])param;
		replacePARenew(fl[0],fl[1],fl[2],fl[3]);
		return null;
	}
	
	/**
	 *	fill the print tables for a PA renewal
	 */
	public void replacePARenew(
		String policyNo,
		String policyFlag,
		String insuredFlag,
		String taxFlag)
		throws Exception {
		
		// Appended to every print table name, so "qprintr" is opened as "qprintr001".
		regionCode = "001";
		
		// policyRecords
		String[] policyTableName =
				{ "qprintr",
			      "printpa", 
				  "printbenefit",
				  "printpayer",
				  "printaddr",
				  "printrider" };
				  
		policyRecords = new Mrecord[policyTableName.length];
		System.out.println("length = "+policyRecords.length);
		Vector[] policyVector = new Vector[policyTableName.length];
		
		for(int i = 0; i < policyTableName.length; i++) {
			policyTableName[i] += regionCode;
		}
		
		for(int i = 0; i < policyTableName.length; i++) {
			policyRecords[i] = CFile.opens("tmppolicy","pol_"+policyTableName[i]);
		}	
		
		String todayDate = DateInfo.sysDate();
	
		Mrecord reRecord = CFile.opens("unwrenewal","rekpfile");
		Mrecord pbRecord = CFile.opens("unwtable","portbook");
		Mrecord agentRecord = CFile.opens("unwagent","agent");
		Mrecord ordRecord = CFile.opens("thailife","ordmast");
		Mrecord ordRider = CFile.opens("thailife","rider");
		Mrecord n1Record = CFile.opens("thailife","name1ord");
		Mrecord n2Record = CFile.opens("thailife","name2ord");
		Mrecord pao = CFile.opens("thailife","paoccpord");
		Mrecord pah = CFile.opens("thailife","pahistord");
		Mrecord benRecord = CFile.opens("thailife","benefordord");
		Mrecord addrRecord = CFile.opens("thailife","addressord");
		
		boolean p = false;
		// Picks ACC, BENEFIT, RIDER and ADDRESS for clearing; the queue table Q_RE is left out and
		// gets a new row on each run.
		int[] u = {1,2,5,4};
		
		pbRecord.start(1);
		
		if(!reRecord.equal(policyNo)) {
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00d2\u00c3\u00b5\u00e8\u00cd\u00cd\u00d2\u00c2\u00d8\u00ca\u00d1\u00ad\u00ad\u00d2"));
		}
			
		// clear old print records of this policy
		for(int i = 0 ; i < u.length; i++) {
			// Re-seeks to the first key at or after the policy number on every pass, so after each
			// `delete` the loop stops once no row remains or the next row belongs to another
			// policy.
			while(policyRecords[u[i]].equalGreat(reRecord.get("policyNo"))
				&& policyRecords[u[i]].get("policyNo").compareTo(reRecord.get("policyNo")) == 0) {
				policyRecords[u[i]].delete();
			}
		}
			
		if(!ordRecord.equal(reRecord.get("policyNo"))) {
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"));
		}
			
		if(!PlanType.isPAPlan(ordRecord.get("planCode"))){
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 PA"));
		}
			
		System.out.println(reRecord.get("policyNo"));
		policyRecords[Q_RE].set('0');
		policyRecords[Q_RE].set("policyNo",reRecord.get("policyNo"));
		policyRecords[Q_RE].set("rpNo",reRecord.get("receipt"));
		policyRecords[Q_RE].set("policyFlag",policyFlag);
		policyRecords[Q_RE].set("cashFlag","0");
		policyRecords[Q_RE].set("cardFlag","0");
		policyRecords[Q_RE].set("insuredFlag",insuredFlag);
		policyRecords[Q_RE].set("endorseFlag","0");
		// The caller's `taxFlag` is kept only for grateful plans; every other plan is written with
		// "0".
		policyRecords[Q_RE].set("taxFlag",(PlanType.isGratefulPlan(reRecord.get("planCode")) ?
										taxFlag : "0"));
		CFile.insert(policyRecords[Q_RE]);
			
		TLPlan plan = PlanSpec.getPlan(reRecord.get("planCode"));
			
		policyRecords[ACC].set(' ');
		policyRecords[ACC].set("policyNo",reRecord.get("policyNo"));
		
		// insuredName
		String nameInsurer = "";
		// Takes the name from name1ord first and falls back to name2ord; with neither,
		// `insuredName` stays empty. Pre-name and first name are joined with no space.
		if(n1Record.equal(ordRecord.get("policyNo"))) {
			nameInsurer = n1Record.get("preName")+n1Record.get("firstName")+" "+n1Record.get("lastName");
		}
		else if(n2Record.equal(ordRecord.get("policyNo"))) {
			nameInsurer = n2Record.get("preName")+n2Record.get("firstName")+" "+n2Record.get("lastName");
		}
		policyRecords[ACC].set("insuredName",nameInsurer);	
		policyRecords[ACC].set("idNo",ordRecord.get("idNo"));
		
		// occupation
		policyRecords[ACC].set("occupationType",ordRecord.get("occupationType"));
		if(pao.equal(ordRecord.get("policyNo"))) {			
			policyRecords[ACC].set("occupation",pao.get("occCode"));
		}
			
		policyRecords[ACC].set("insureAge",ordRecord.get("insuredAge"));
		policyRecords[ACC].set("effectiveDate",reRecord.get("effectiveDate"));
		
		// A `policyDate` that `M.itis` reports as '0' is replaced by today's system date.
		if(M.itis(reRecord.get("policyDate"),'0')) {
			policyRecords[ACC].set("policyDate",todayDate);	
		}
		else {
			policyRecords[ACC].set("policyDate",reRecord.get("policyDate"));
		}
		policyRecords[ACC].set("payDate",ordRecord.get("payDate"));
		// The next due date is one year after the renewal's effective date.
		policyRecords[ACC].set("dueDate",DateInfo.nextYear(reRecord.get("effectiveDate"),1));
		if(agentRecord.equal(ordRecord.get("policyNo"))) {
			policyRecords[ACC].set("licenseNo",agentRecord.get("licenseNo"));
			policyRecords[ACC].set("saleName",agentRecord.get("agentName"));
		}
		policyRecords[ACC].set("branch",ordRecord.get("branch"));
		policyRecords[ACC].set("totalPrem",reRecord.get("premium"));
		policyRecords[ACC].set("planCode",reRecord.get("planCode"));
		policyRecords[ACC].set("planName",plan.name());
		policyRecords[ACC].set("applicationNo","000000000"); 
			

		// yymm: years since the earliest PA history record
		String yymm = "9999",occupation,occType,age="",calcMonth="",ageInsur="";
		occType = ordRecord.get("occupationType");
		ageInsur = ordRecord.get("insuredAge");
		p = pah.equalGreat(ordRecord.get("policyNo"));
		
		// Keeps the smallest four-character year prefix of `fromDate` among the policy's history
		// rows; the "9999" start lets any real year replace it, and it stays "9999" when there is
		// no history.
		while(p && pah.get("policyNo").compareTo(ordRecord.get("policyNo")) == 0) {	
			if(M.cmps(yymm,pah.get("fromDate").substring(0,4)) > 0) {
				yymm = pah.get("fromDate").substring(0,4);
				occupation = pah.get("occType");
				age = pah.get("insAge");
			}
			p=pah.next();
		}
		
		// Years between the earliest history year and the effective year, fixed to two characters:
		// effective year 2567 minus earliest 2563 gives "04".
		calcMonth = M.setlen(M.subnum(reRecord.get("effectiveDate").substring(0,4),yymm),2);
		
		// Counts the current year too and adds "00", so "04" becomes "05" and is stored as "0500".
		yymm = M.inc(calcMonth)+"00";
				
		policyRecords[ACC].set("yymm",yymm);
		policyRecords[ACC].set("package",ordRecord.get("PAplan"));
		policyRecords[ACC].set("medical",ordRecord.get("medical"));
		policyRecords[ACC].set("attachment","");
		CFile.insert(policyRecords[ACC]);
			
		p = benRecord.equalGreat(ordRecord.get("policyNo"));
		
		// Writes one BENEFIT row per beneficiary record that shares the policy number, in file
		// order.
		while(p && benRecord.get("policyNo").compareTo(ordRecord.get("policyNo")) == 0) {
			policyRecords[BENEFIT].set(' ');
			policyRecords[BENEFIT].set("policyNo",benRecord.get("policyNo"));
			policyRecords[BENEFIT].set("sequence",benRecord.get("sequenceNo"));
			policyRecords[BENEFIT].set("beneficiaryName",benRecord.get("beneficiaryName"));
			CFile.insert(policyRecords[BENEFIT]);
			p = benRecord.next();
		}
		p = ordRider.equalGreat(ordRecord.get("policyNo"));
			
		while(p && ordRider.get("policyNo").compareTo(ordRecord.get("policyNo")) == 0) {
			policyRecords[RIDER].set(' ');
			policyRecords[RIDER].set("policyNo",ordRider.get("policyNo"));
			policyRecords[RIDER].set("riderType",ordRider.get("riderType"));
			policyRecords[RIDER].set("sum",ordRider.get("riderSum"));
			policyRecords[RIDER].set("premium",ordRider.get("riderPremium"));
			// Every rider row is stamped as year "01".
			policyRecords[RIDER].set("year",  "01");
			CFile.insert(policyRecords[RIDER]);
			p = ordRider.next();
		}
		if(addrRecord.equal(ordRecord.get("policyNo"))) {
			policyRecords[ADDRESS].set(' ');
			policyRecords[ADDRESS].set("policyNo",ordRecord.get("policyNo"));
			policyRecords[ADDRESS].set("addressType","1");
			// Splits the address fields into lines with a width of 300; only the first two lines
			// are stored.
			String[] addr = HUtility.fieldToLineAddress(addrRecord.copy(),true, 300);
			policyRecords[ADDRESS].set("address1",addr[0]);
			policyRecords[ADDRESS].set("address2",addr[1]);
			CFile.insert(policyRecords[ADDRESS]);
		}
	}
}

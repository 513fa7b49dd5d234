/*
 * Counts applications per branch, market line and sales code for one year, skipping industrial and
 * PA plans and taking the sales code from GetLcode via payDate and agent. Issued policies also
 * collect death claims and an ordmast status count, and unissued ones collect an investigation
 * count. searchDC and searchUn change the current tmp record, so they must run after the key
 * lookup and before add or update stores it. The totals go to testfileCancel<year>.txt.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.urte.GetLcode;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.MarketLine;

class SearchRefuseData2 {
	
	String yymm;
	Mrecord appln,inv,claim,cref;
	TempFile tmp;
	FileOutputStream fout = null;
	boolean chkMM = false;
	String field1[] 	= { "code","line","part","numApp","numPolicy","numDC","numUn","numInv"};
	int length1[] 		= { 3,2,5,8,8,8,8,8};
	String key1[] 		= { "code","line","part"};

	SearchRefuseData2(String inYYMM) throws Exception {

		tmp = new TempFile(field1,length1);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key1);
		
		try {
			search(inYYMM.trim());
		} catch(Exception e) {
			System.out.println("err --> "+e.getMessage());
		}
		
	}
	
	void search(String inYear) throws Exception {
		fout = new FileOutputStream("testfileCancel"+inYear+".txt");
		
		inv = CFile.opens("investigation@cunderwrite");
		cref = CFile.opens("refuse@cunderwrite");
		cref.start(1);

		String yTmp = inYear.substring(2,4);
		String yymm = yTmp+"12";
		System.out.println("open file appln yymm = "+yymm);
		
		int i = 0;
		GetLcode g = new GetLcode();
		while (M.cmps(yymm.substring(0,2),yTmp) == 0) {
			System.out.println("yymm = 25"+yymm);
			appln = CFile.opens("appln"+yymm+"@cunderwrite");
			for(boolean go=appln.first();go;go=appln.next()) {
				
				// industrial and PA plans are not counted
				if (PlanType.isIndustrialPlan(appln.get("planCode")) ||
					PlanType.isPAPlan(appln.get("planCode")) ) {
					continue;
				}
				
				String lcode = "";
				// GetLcode is consulted only when payDate is not all zeros; otherwise the code
				// stays blank and becomes "99999" below.
				if (M.cmps(appln.get("payDate"),"00000000") != 0)
					lcode = g.getCode(appln.get("payDate"),appln.get("agent"));
				else
					lcode = "";
					
				String line = MarketLine.getMarketLine(appln.get("branch"),lcode);

				if (lcode.trim().length() == 0) {
					lcode = "99999";
				}
				
				if (line == null) {
					line = "99";
				} else if (line.trim().length() == 0) {
					line = "99";
				}
				line = M.setlen(line,2);

				boolean ok = tmp.equal(appln.get("branch")+line+lcode);
				if (!ok) {
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("code",appln.get("branch"));
					tmp.set("line",line);
					tmp.set("part",lcode);
				}
				tmp.set("numApp",M.inc(tmp.get("numApp")));
				// An issued policy (policyNo not all zeros) counts toward numPolicy when its
				// status is P or M. It then adds death claims received up to two years after
				// policyDate, plus the searchUn check. An unissued application with status A, B, C
				// or Z is instead checked for an investigation record.
				if (M.cmps(appln.get("policyNo"),"00000000") != 0) {
					if (appln.get("status").charAt(0) == 'P') 
						tmp.set("numPolicy",M.inc(tmp.get("numPolicy")));
					else if (appln.get("status").charAt(0) == 'M')
						tmp.set("numPolicy",M.inc(tmp.get("numPolicy")));
					String tmm = DateInfo.nextYear(appln.get("policyDate"),2);
					searchDC(appln.get("policyNo"),tmm);
					searchUn(appln.get("policyNo"));
				} else {
					if ("ABCZ".indexOf(appln.get("status").charAt(0))>=0 ) {
						if (inv.great("P"+appln.get("applicationNo"))) {
							if (inv.get("referenceNo").equals(appln.get("applicationNo"))) {
								tmp.set("numInv",M.inc(tmp.get("numInv")));
							}
						}
					} // if
				} 

				if (!ok) {
					tmp.add();
				} else {
					tmp.update();
				}
			}
			yymm = DateInfo.previousYYMM(yymm);
		}
		showFileoutput();
		System.out.println("--- showFileoutput ---");

	}
	
	/**
	 * Reads claim@cclaim from the position equalLess gives for "DO"+policyNo+yymm, moving forward
	 * while records stay on this policy with claimType D and mstType O. Each such record whose
	 * receiveyyyymm is at or before yymm adds one to numDC.
	 */
	public void searchDC(String policyNo,String yymm) throws Exception {
		Mrecord claim = CFile.opens("claim@cclaim");
		
		boolean found = claim.equalLess("DO"+policyNo+yymm);
		while (found) {
			if (claim.get("policyNo").equals(policyNo) 
			 && claim.get("claimType").charAt(0) == 'D'
			 && claim.get("mstType").charAt(0) == 'O' ) {
				if (M.cmps(claim.get("receiveyyyymm"),yymm) <= 0)
					tmp.set("numDC",M.inc(tmp.get("numDC")));
			} else
				break;
			found = claim.next();
		} // while
		
	}

	/**
	 * Adds one to numUn when the policy's ordmast record has policyStatus1 'X' and policyStatus2
	 * '1'.
	 */
	public void searchUn(String policyNo) throws Exception {
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		if (ordmast.equal(policyNo)) {
			if (ordmast.get("policyStatus1").charAt(0)=='X' && ordmast.get("policyStatus2").charAt(0)=='1')
				tmp.set("numUn",M.inc(tmp.get("numUn")));
		}
	}
	
	/**
	 * Prints the record count, then writes one colon-separated line per tmp record in field order,
	 * each ended by CR LF.
	 */
	public void showFileoutput() throws Exception {
		System.out.println("size() tmp = "+tmp.fileSize());
		for(boolean go=tmp.first();go;go=tmp.next()) {
			fout.write((tmp.get("code")+":"+
				   tmp.get("line")+":"+
				tmp.get("part")+":"+
				tmp.get("numApp")+":"+
				tmp.get("numPolicy")+":"+
				tmp.get("numDC")+":"+
				tmp.get("numUn")+":"+
				tmp.get("numInv")).getBytes());
			fout.write(13);
			fout.write(10);
		}
	}

	public static void main(String args[]) {
		try {
			new SearchRefuseData2(args[0]);
		} catch(Exception e) {
			System.out.println("error = "+e.getMessage());
		}
	}
}

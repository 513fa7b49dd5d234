/*
 * Follows the giopolicy records for one ID number and writes reinsurance lines to giore.txt.
 * Records whose status starts with 'L' are skipped. For each other record, the entries already in
 * the buildGIOTemp file are refreshed, the policy is inserted and ReinsFunction.isGIOReinsurance
 * evaluates the set. When reLife exceeds "0", a premium is worked out and a colon-separated line
 * is written. Exceptions are printed and not rethrown.
 */
package rte.bl.underwrite.reinsurance;

import insure.Insure;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.ReinsFunction;

class FindReinsGIO {

	static final long serialVersionUID = 25550720001L;
	
	/**
	 * Year that prefixes the month and day taken from effectiveDate (characters 4 to 8) to build
	 * endowment dates and the "1001" cut-off.
	 */
	final String currentYear = "2012";
	
	String recNo = "000";
	
	public FindReinsGIO() {
		String findIDNo = "";
		
		try {
			Mrecord gioPolicy = CFile.opens("giopolicy@cunderwrite");
			TempFile reinsGIO = ReinsFunction.buildGIOTemp();
			
			FileOutputStream writeFile = new FileOutputStream("giore.txt");
			
			// Starts only if the first record past the key has exactly that idNo, and continues
			// while idNo stays the same.
			boolean startFind = gioPolicy.great("1234567890123") && gioPolicy.get("idNo").compareTo("1234567890123") == 0;
			
			if(startFind) {
				findIDNo = gioPolicy.get("idNo");				
 				gioPolicy.get("effectiveDate");
			}
						
			while(startFind) {
				if(gioPolicy.get("status").charAt(0)=='L') {
					startFind = gioPolicy.next() && findIDNo.compareTo(gioPolicy.get("idNo")) == 0;
					continue;
				}
				if(findIDNo.compareTo(gioPolicy.get("idNo")) != 0) {
					findIDNo = gioPolicy.get("idNo");
					recNo="000";
					
					reinsGIO = ReinsFunction.buildGIOTemp();
				}

				
				if(reinsGIO.fileSize() > 0) {
					boolean hasFirst = reinsGIO.first();
					while(hasFirst) {
						// endowmentDate comes from calEndowmentDate using each entry's
						// effectiveDate and the current policy's date. polYear is M.inc of the
						// first two characters of calPolicyAge, and narLife is computed from these
						// before update().
						String originalDate = new StringBuffer().append(currentYear).append(gioPolicy.get("effectiveDate").substring(4, 8)).toString();

						reinsGIO.set("endowmentDate", ReinsFunction.calEndowmentDate(reinsGIO.get("effectiveDate"), originalDate));
						
						reinsGIO.set("polYear", M.inc(Insure.calPolicyAge(reinsGIO.get("effectiveDate"), reinsGIO.get("endowmentDate")).substring(0, 2)));
						
						reinsGIO.set("narLife", ReinsFunction.findNAR(" ", reinsGIO.get("planCode"), reinsGIO.get("sex"), reinsGIO.get("insAge"), reinsGIO.get("polYear"), reinsGIO.get("sumLife"),"N"));
						reinsGIO.update();
						
						hasFirst = reinsGIO.next();
					}
				}

				// The new record starts with narLife and retLife "0". policyNo is characters 1 to
				// 8 of referenceNo, and sequenceNo is recNo after M.inc from "000".
				Record insertRec = reinsGIO.tempRecord();
				recNo = M.inc(recNo);
				insertRec.set("sequenceNo", recNo);
				insertRec.set("effectiveDate", gioPolicy.get("effectiveDate"));
				insertRec.set("endowmentDate", new StringBuffer().append(currentYear).append(gioPolicy.get("effectiveDate").substring(4, 8)).toString());
				
				insertRec.set("referenceNo", gioPolicy.get("referenceNo"));
				insertRec.set("policyNo",gioPolicy.get("referenceNo").substring(1, 9));
				insertRec.set("idNo", gioPolicy.get("idNo"));
				insertRec.set("planCode",gioPolicy.get("planCode"));
				insertRec.set("sex", gioPolicy.get("sex"));
				insertRec.set("insAge", gioPolicy.get("insuredAge"));
				insertRec.set("polYear", gioPolicy.get("polYear"));

				insertRec.set("sumLife", gioPolicy.get("lifeSum"));
				insertRec.set("narLife", "0");
				insertRec.set("retLife", "0");
				
				reinsGIO.insertRecord(insertRec);
				
				String basicPremium="";
				String rate="";
				String remainder="0";
								
				byte[] _byte = new byte[2];
				byte[] pivot = new byte[3];
				
				ReinsFunction.isGIOReinsurance(reinsGIO);
				
				// remainder stays "0" unless endowmentDate falls before the "1001" cut-off. In
				// that case it holds the DateInfo.calDay count up to DateInfo.nextYear of
				// endowmentDate. Only a non-"0" remainder scales the premium against "365".
				if(M.cmps(reinsGIO.get("reLife"), "0") > 0) {
					System.out.println("GIO EndowmentDate===>" + reinsGIO.get("policyNo") + " " + reinsGIO.get("endowmentDate"));
					if(reinsGIO.get("endowmentDate").compareTo(new StringBuffer().append(currentYear).append("1001").toString())<0) {
						System.out.println("endowmentDate====" + reinsGIO.get("endowmentDate"));
						remainder= M.itoc(DateInfo.calDay(new StringBuffer().append(currentYear).append("1001").toString(), 
								DateInfo.nextYear(reinsGIO.get("endowmentDate"), 1),_byte, pivot));
					}
					rate=ReinsFunction.findPremiumRate(reinsGIO.get("planCode"),reinsGIO.get("companyCode"),
							reinsGIO.get("effectiveDate"),reinsGIO.get("sex"),M.dec(M.addnum(reinsGIO.get("insAge"),reinsGIO.get("polYear"))),  reinsGIO.get("polYear") );
					basicPremium=ReinsFunction.basicPremium(rate, reinsGIO.get("reLife"));
					System.out.println("Premium====>" + basicPremium + "   days==>" + remainder);
					if(!M.itis(remainder, '0')) {
						basicPremium=M.multiply(basicPremium, M.divide(remainder, "365", 6 ), 2);
					}
					reinsGIO.set("premiumLife", M.setlen(M.undot(basicPremium),10) ); 
					
					
					// Fields in order: policy number, idNo, effectiveDate, endowmentDate, retLife,
					// reLife, sumLife, premiumLife, rate and remainder, joined by ':' and followed
					// by byte 10.
					writeFile.write(new StringBuffer().append(reinsGIO.get("referenceNo").substring(1, 9)).append(":").append(reinsGIO.get("idNo")).append(":").append(reinsGIO.get("effectiveDate")).append(":").append(reinsGIO.get("endowmentDate"))
							.append(":").append(reinsGIO.get("retLife")).append(":").append(reinsGIO.get("reLife")).append(":").append(reinsGIO.get("sumLife")).append(":").append(reinsGIO.get("premiumLife")).append(":").append(rate).append(":").append(remainder).toString().getBytes());
					writeFile.write(10);
				}
				
				startFind = gioPolicy.next() && findIDNo.compareTo(gioPolicy.get("idNo")) == 0;
			}
	
			gioPolicy.close();
			
		} catch(Exception e) {
			
			System.out.println(e.getMessage());

		} 
	}
	
	public static void main(String[] args) {
		FindReinsGIO newFindReinsGIO = new FindReinsGIO();
	}

}

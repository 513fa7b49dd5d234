/*
 * Counts applications per branch, market line and sales-structure code for one year and writes the
 * totals as colon-separated lines to testfileCancel<year>.txt. The constructor keys an in-memory
 * TempFile on code+line+part, and search reads the monthly appln files from month 12 backwards.
 * For each application it resolves a code through searchCode and MarketLine, then adds or updates
 * one counter record for that key. After the file is written, searchDC adds death-claim counts,
 * but only to keys that already exist.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.MarketLine;

class SearchRefuseData {
	
	String yymm;
	Mrecord appln,inv,dth,cref;
	TempFile tmp;
	FileOutputStream fout = null;
	boolean chkMM = false;
	String field1[] 	= { "code","line","part","numApp","numPolicy","numDC","numUn","numInv"};
	int length1[] 		= { 3,2,5,8,8,8,8,8};
	String key1[] 		= { "code","line","part"};

	SearchRefuseData(String inYYMM) throws Exception {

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

		// Only characters 2–3 of the argument are used: for "2550", yTmp is "50" and the first
		// file opened is appln5012. Months step back through DateInfo.previousYYMM until the first
		// two characters no longer equal yTmp.
		String yTmp = inYear.substring(2,4);
		String yymm = yTmp+"12";
		System.out.println("open file appln yymm = "+yymm);
		
		int i = 0;
		while (M.cmps(yymm.substring(0,2),yTmp) == 0) {
			System.out.println("yymm = 25"+yymm);
			appln = CFile.opens("appln"+yymm+"@cunderwrite");
			for(boolean go=appln.first();go;go=appln.next()) {
				
				String stype = "";
				String lcode = "";
				stype = searchType(appln.get("policyNo")); // O ,I ,W
				lcode = searchCode(appln.get("policyNo"),appln.get("tempPolicyNo"));

				// MarketLine is queried with the raw code. Afterwards a missing or blank line
				// becomes "99" and a missing or blank code becomes "99999", so each application
				// falls into some bucket.
				String line = MarketLine.getMarketLine(appln.get("branch"),lcode);
				if (line == null) {
					line = "99";
				} else if (line.trim().length() == 0) {
					line = "99";
				}
				line = M.setlen(line,2);

				if (lcode == null) {
					lcode = "99999";
				} else if (lcode.trim().length() == 0) {
					lcode = "99999";
				}

				// If no record exists for the 10-character key, a new one is started with every
				// counter at '0'; ok then selects add or update at the end.
				boolean ok = tmp.equal(appln.get("branch")+line+lcode);
				if (!ok) {
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("code",appln.get("branch"));
					tmp.set("line",line);
					tmp.set("part",lcode);
				}
				tmp.set("numApp",M.inc(tmp.get("numApp")));
				if (appln.get("status").charAt(0) == 'P') {
					tmp.set("numPolicy",M.inc(tmp.get("numPolicy")));
				} else if (appln.get("status").charAt(0) == 'M') {
					tmp.set("numPolicy",M.inc(tmp.get("numPolicy")));
				}

				
				// search Inv., Cancel, Refuse
				cref = CFile.opens("cancelrefuse@cunderwrite");
				cref.start(1);
				// Only applications found in cancelrefuse count toward numUn, and only those can
				// count toward numInv. numInv also needs the inv record positioned by
				// great("P"+applicationNo) to carry this applicationNo as its referenceNo.
				if (cref.equal(appln.get("applicationNo"))) {
					tmp.set("numUn",M.inc(tmp.get("numUn")));
					if (inv.great("P"+appln.get("applicationNo"))) {
						if (inv.get("referenceNo").equals(appln.get("applicationNo"))) {
							tmp.set("numInv",M.inc(tmp.get("numInv")));
						}
					}
				} 
				
				if (!ok) {
					tmp.add();
				} else {
					tmp.update();
				}

			}
			yymm = DateInfo.previousYYMM(yymm);
		}
		// The file is written before searchDC runs, so it holds the counts from the application
		// pass.
		showFileoutput();

		System.out.println("--- search DC ---");
		searchDC(yTmp); 

	}
	
	public String searchCode2(String policyNo) throws Exception {
		String lcode = "";

		Mrecord fsms;
		fsms = CFile.opens("agentsms@203.0.113.12");
		if ( fsms.equal(policyNo) ) {
			lcode = fsms.get("departCode");
		} else if ( fsms.equal(appln.get("policyNo")) ) {
			lcode = fsms.get("departCode");
		}

		return lcode;
	}
	
	/**
	 * Returns the level-L sales-structure code for an application, or an empty string. The salesID
	 * comes from nbapplication matched on tempPolicyNo, first by the default key and then by key
	 * 3.
	 */
	public String searchCode(String policyNo,String tempPolicyNo) throws Exception {
		System.out.println("searchCode-------------------- 1");
		Mrecord fbranch,fsales;
		fbranch = CFile.opens("nbapplication@cbranch");
		String salesID = "";
		String lcode = "";
		
		if (fbranch.equal(tempPolicyNo)) {
			salesID = fbranch.get("salesID");
		} else {
			fbranch.start(3);
			if (fbranch.equal(tempPolicyNo)) {
				salesID = fbranch.get("salesID");
			}
		}
		
		if (salesID.trim().length() == 0) return lcode;

		fsales = CFile.opens("struct@sales");
		fsales.start(1);
		if (fsales.equal(salesID)) {
			String strid  = fsales.get("strid");
			
			// A salesID whose strid starts with L is returned directly. Otherwise key 0 is used to
			// climb the parentStrid links, and the first ancestor whose strid starts with L is
			// returned.
			if (fsales.get("strid").charAt(0) == 'L') return strid;
			
			// walk up the sales structure until an 'L' level is reached
			fsales.start(0);
			lcode = fsales.get("parentStrid");
			while (fsales.equal(lcode)) {
				if (fsales.get("strid").charAt(0) == 'L') return lcode;
				lcode = fsales.get("parentStrid");
			} // while
		} 
		System.out.println("searchCode-------------------- 2");	
		// Reached when the climb ends on a node that cannot be found; any leftover code that does
		// not start with L is cleared.
		if (lcode.trim().length() != 0 && lcode.charAt(0) != 'L') lcode = "";
		
		return lcode;
	} // searchCode

	// O : ordinary , I : Individual , W : Welfare
	String searchType(String policyNo) throws Exception {
		
		Mrecord stype;
		stype = CFile.opens("ordmast@mstpolicy");
		if (stype.equal(policyNo)) return "O";
		
		stype = CFile.opens("indmast@mstpolicy");
		if (stype.equal(policyNo)) return "I";
		
		return "W";
	}
	
	/**
	 * For each claim-file prefix, opens monthly files starting at month 01 of the two-digit year
	 * and builds each claim's key the same way search does. numDC is incremented only when tmp
	 * already holds that key; other claims are not counted.
	 */
	public void searchDC(String inYear) throws Exception {
		System.out.println("searchDC "+inYear);
		String file[]   = { "dthordo","dthindi"};

		Mrecord idth;
		for(int i=0;i<file.length;i++) {
			String yymm = inYear+"01";
			for(int j=0;j<36;j++) {
				if (M.cmps(yymm,"5204") != 0) {

					System.out.println("open  "+file[i]+" "+yymm);
					idth = CFile.opens(file[i]+yymm+"@cclaim");
					
					for(boolean go=idth.first();go;go=idth.next()) {
						String code = searchCode(file[i],idth.get("policyNo"));
						System.out.println("tmp key = "+idth.get("branch")+" lcode = "+code);
						String line = MarketLine.getMarketLine(idth.get("branch"),code);
						if (line == null) {
							line = "99";
						} else if (line.trim().length() == 0) {
							line = "99";
						}
						line = M.setlen(line,2);
		
						if (code == null) {
							code = "99999";
						} else if (code.trim().length() == 0) {
							code = "99999";
						}
						System.out.println("Line = "+line);
						if (tmp.equal(idth.get("branch")+line+code)) {
							tmp.set("numDC",M.inc(tmp.get("numDC")));
							System.out.println("update() 1");
							tmp.update();
							System.out.println("update() 2");
						}
						System.out.println("next()");
					} // for
					// Characters 2–5 of nextMonth, applied to "25"+yymm, become the next yymm.
					yymm = DateInfo.nextMonth("25"+yymm).substring(2,6);
				} // if
			} // for 36 months
		} // for ord,ind
	} // searchDC
	

	
	String addMonth(String yymmdd) {
		for(int i=0;i<24;i++) {
			yymmdd = DateInfo.nextMonth(yymmdd);
		}
		return yymmdd.substring(2,6);
	}

	/**
	 * Writes one line per tmp record, with the fields in declaration order joined by colons and
	 * each line ended by CR LF.
	 */
	public void showFileoutput() throws Exception {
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
			new SearchRefuseData(args[0]);
		} catch(Exception e) {
			System.out.println("error = "+e.getMessage());
		}
	}
}

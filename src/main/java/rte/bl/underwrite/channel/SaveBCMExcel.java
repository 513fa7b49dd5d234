/*
 * Produces a pipe-delimited text report of per-bank totals for one region and month, then records
 * the report status. Rows of the month's daily file from regionCode that pass the "034" agent test
 * are folded into a TempFile keyed by bankCode, with the name taken from bankbaac. The banks are
 * then put in order by name and written under a header row as numbered detail lines. A totals line
 * closes the file.
 */
package rte.bl.underwrite.channel;

import java.util.Vector;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.HUtility;

public class SaveBCMExcel implements UnwRpt {
	public void makeReport(String[] arg) throws Exception{
		// Only four arguments are read; unlike the fixed-layout report, no send date is needed.
		String appServ = arg[0];
		String name = arg[1];
		String regionCode = arg[2];
		String month = arg[3];
		System.out.println("In makeReport : appServ=" +appServ);
		System.out.println("In makeReport : fileName=" +name);
		System.out.println("In makeReport : regionCode=" +regionCode);
		System.out.println("In makeReport : month=" +month);
		MasicOutputStream os = new MasicOutputStream(name);
		byte[] la = {0x0d,0x0a};
		Mrecord daily = CFile.opens("cunderwrite","daily" +month);
		Mrecord bankbaac = CFile.opens("cunderwrite","bankbaac");
		Mrecord loanBank = CFile.opens("baac","loanbank");
		String[] dataline = {"bankCode","bankName","newcase","sum","premium","com","loanBranchCode"};
		int[] prec = {3,30,3,9,9,9,3};
		String[] key = {"bankCode"};
		TempFile bankFile = new TempFile(dataline,prec);
		bankFile.setNoOfKey(1);
		bankFile.setKey(0,key);
		boolean b2 = daily.great(regionCode);
		System.out.println("Bingo0");
		while(b2 && (M.cmps(daily.get("regionCode"),regionCode) == 0)) {
			if(M.match(3,daily.get("agent"),0,"034",0)) {
				System.out.println("Bingo1");
				String bankCode = daily.get("agent").substring(5);
				// A repeat row for a bank raises newcase and combines sum, premium and com with
				// this row's values; a bank's first row creates its record instead.
				if(bankFile.equal(bankCode)) {
					bankFile.set("newcase",M.inc(bankFile.get("newcase")));
					bankFile.set("sum",M.setlen(M.addnum(bankFile.get("sum"),daily.get("lifeSum")),9));
					bankFile.set("premium",M.setlen(M.addnum(bankFile.get("premium"),daily.get("totalPremium")),9));
					String com = "";
					// This planCode choice of factor is repeated in the new-bank branch and must
					// be kept in step with it.
					if(M.cmps(daily.get("planCode"),"BWD") == 0) {
						com = M.multiply(daily.get("totalPremium"),"0.40",2);
					} else if(M.cmps(daily.get("planCode"),"BWQ") == 0) {
						com = M.multiply(daily.get("totalPremium"),"0.28",2);
					} else if(M.cmps(daily.get("planCode"),"BNP") == 0) {
						com = M.multiply(daily.get("totalPremium"),"0.02",2);
					} else {
						com = M.multiply(daily.get("totalPremium"),"0.35",2);
					}
					bankFile.set("com",M.setlen(M.addnum(bankFile.get("com"),M.undot(com)),9));
					bankFile.update();
				} else {
					bankFile.newRecord();
					// Blank-filling first leaves bankName as spaces when bankbaac has no match,
					// and that blank name then leads the sort key and the detail line.
					bankFile.initRecord(' ');
					bankFile.set("bankCode",bankCode);
					if(bankbaac.equal(bankCode)) {
						bankFile.set("bankName",bankbaac.get("bankName"));
					}
					bankFile.set("newcase","001");
					bankFile.set("sum",daily.get("lifeSum"));
					bankFile.set("premium",daily.get("totalPremium"));
					String com = "";
					if(M.cmps(daily.get("planCode"),"BWD") == 0) {
						com = M.multiply(daily.get("totalPremium"),"0.40",2);
					} else if(M.cmps(daily.get("planCode"),"BWQ") == 0) {
						com = M.multiply(daily.get("totalPremium"),"0.28",2);
					} else if(M.cmps(daily.get("planCode"),"BNP") == 0) {
						com = M.multiply(daily.get("totalPremium"),"0.02",2);
					} else {
						com = M.multiply(daily.get("totalPremium"),"0.35",2);
					}
					bankFile.set("com",M.setlen(M.undot(com),9));
					if(loanBank.equal(M.setlen(bankCode,4))) {
						bankFile.set("loanBranchCode",loanBank.get("loanBranchCode"));
					}
					bankFile.add();
				}
			}
			b2 = daily.next();
		}
		System.out.println("Bingo2");
		daily.close();
		bankbaac.close();
		loanBank.close();
		
		boolean b = true;
		int count = 0;
		Vector v = new Vector();
		for(b = bankFile.first(); b; b = bankFile.next()) {
			// Each sort key is bankName followed by bankCode, so the sorted order is by name and,
			// for equal names, by code.
			v.addElement(bankFile.get("bankName") +bankFile.get("bankCode"));
		}
		v = HUtility.sortVector(v);
		// Header row of nine pipe-separated labels, one for each column of the detail lines.
		os.write(M.utos(M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba\u00b7\u00d5\u00e8") +"|" +M.stou("\u00ca\u00d2\u00a2\u00d2\u00b8\u00b9\u00d2\u00a4\u00d2\u00c3") +"|" +M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00c3\u00d2\u00c2") +"|" +M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00d5\u00e1\u00c3\u00a1") +"|" +M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00c3\u00d2\u00c2") +"|" +M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00d5\u00b5\u00e8\u00cd\u00e4\u00bb") +"|" +M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00c3\u00d2\u00c2\u00c3\u00c7\u00c1") +"|" +M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c3\u00c7\u00c1") +"|" +M.stou("\u00a4\u00e8\u00d2\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3")));
		os.write(la);
		
		String allc1 = "0";
		String allc2 = "0";
		String allc5 = "0.00";
		for(int y = 0; y < v.size(); y++) {
			String t = (String)v.elementAt(y);
			// The last three characters of the key recover bankCode, which relies on bankCode
			// being exactly three characters wide; the lookup also repositions bankFile on that
			// bank.
			if(bankFile.equal(t.substring(t.length()-3))) {
				count += 1;
				// Columns are the running number, bank name, newcase, premium, two constant zeros,
				// newcase and premium again, and com passed through M.endot with 2.
				os.write(M.utos(M.setlen(M.itoc(count),4) +"|" +bankFile.get("bankName") +"|" +bankFile.get("newcase") +"|" +bankFile.get("premium") +"|" +"0" +"|" +"0" +"|" +bankFile.get("newcase") +"|" +bankFile.get("premium") +"|" +M.endot(bankFile.get("com"),2)));
				os.write(la);
				// Totals start from "0", "0" and "0.00" and gather newcase, premium and com over
				// the written lines.
				allc1 = M.addnum(allc1,bankFile.get("newcase"),0);
				allc2 = M.addnum(allc2,bankFile.get("premium"),0);
				allc5 = M.addnum(allc5,bankFile.get("com"),0);
			}
		}
		
		// The totals line is written even when no bank matched, so an empty month yields the
		// header, this line and its zero totals.
		os.write(M.utos(" |" +M.stou("\u00c3\u00c7\u00c1") +"|" +allc1 +"|" +allc2 +"|" +"0" +"|" +"0" +"|" +allc1 +"|" +allc2 +"|" +M.endot(allc5,2)));
		os.write(la);
		
		os.close();
		// Reached only when no earlier step threw.
		RteRpt.insertReportStatus(appServ,name,1);
	}
}

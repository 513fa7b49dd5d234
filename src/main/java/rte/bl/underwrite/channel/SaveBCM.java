/*
 * Builds a fixed-layout text file of per-bank totals for one region and month, then records the
 * report status. It scans the month's daily file from regionCode and keeps only rows that pass the
 * "034" agent test. Those rows are folded into a TempFile keyed by a bankCode taken from the
 * agent: a new bank gets a new record, and a repeat bank has its record updated. It then writes
 * one CRLF-ended line per aggregated bank, then a total line and a trailer when at least one bank
 * line was written.
 */
package rte.bl.underwrite.channel;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SaveBCM implements UnwRpt {
	public void makeReport(String[] arg) throws Exception{
		// arg must hold at least five entries: app server, output file name, region code, month
		// suffix of the daily file, and fdate.
		String appServ = arg[0];
		String name = arg[1];
		String regionCode = arg[2];
		String month = arg[3];
		String fdate = arg[4];
		System.out.println("In makeReport : appServ=" +appServ);
		System.out.println("In makeReport : fileName=" +name);
		System.out.println("In makeReport : regionCode=" +regionCode);
		System.out.println("In makeReport : month=" +month);
		System.out.println("In makeReport : send=" +fdate);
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
		// The scan ends at the first row whose regionCode differs from the parameter, so it reads
		// only the run that begins where great() leaves the cursor.
		while(b2 && (M.cmps(daily.get("regionCode"),regionCode) == 0)) {
			if(M.match(3,daily.get("agent"),0,"034",0)) {
				System.out.println("Bingo1");
				// Everything from index 5 of agent becomes the bank key, stored in a field of
				// width 3.
				String bankCode = daily.get("agent").substring(5);
				if(bankFile.equal(bankCode)) {
					bankFile.set("newcase",M.inc(bankFile.get("newcase")));
					bankFile.set("sum",M.setlen(M.addnum(bankFile.get("sum"),daily.get("lifeSum")),9));
					bankFile.set("premium",M.setlen(M.addnum(bankFile.get("premium"),daily.get("totalPremium")),9));
					String com = "";
					// The commission factor is picked by planCode. The new-bank branch repeats
					// this same choice, so a factor change must be made in both places.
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
					// Blank-filling first means bankName and loanBranchCode stay spaces when
					// bankbaac or loanbank has no match, and those spaces reach the output line.
					bankFile.initRecord(' ');
					bankFile.set("bankCode",bankCode);
					if(bankbaac.equal(bankCode)) {
						bankFile.set("bankName",bankbaac.get("bankName"));
					}
					// The first row for a bank seeds the counters straight from that row; later
					// rows for it go through the update branch.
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
		String sumCom = "0";
		String tmpDate = fdate.substring(0,4); 
		// fdate must have at least six characters or substring throws. Its first four characters
		// are combined with 543 and the rest is appended unchanged.
		String send = M.subnum(tmpDate,"543",0) +fdate.substring(4,6) +fdate.substring(6);
		for(b = bankFile.first(); b; b = bankFile.next()) {
			count += 1;
			sumCom = M.setlen(M.addnum(sumCom,bankFile.get("com"),0),9);
			os.write(M.utos("BCM010154          9999999" +bankFile.get("loanBranchCode") +"0000" +send +"00000" +M.endot(bankFile.get("com"),2) +"+000001"));
			os.write(la);
		}
		System.out.println("count = " +count);
		// With no banks the file stays empty. Otherwise count is raised once more so the trailer's
		// count includes the total line: three bank lines give 4.
		if(count > 0) {
			count += 1;
			os.write(M.utos("BCM019954          99999999990000" +send +"00000" +M.endot(sumCom,2) +"+000001"));
			os.write(la);
			String fin = "";
			fin = M.multiply(sumCom,"2",0);
			fin = M.setlen(fin,9);
			os.write(M.utos("ZZZBCM9999999999999   " +M.setlen(M.itoc(count),4) +"   0000" +send +"00000" +M.endot(fin,2) +"+000001"));
			os.write(la);
		}
		os.close();
		// Reached only when no earlier step threw, so a failure leaves no status entry for this
		// file.
		RteRpt.insertReportStatus(appServ,name,1);
	}
}

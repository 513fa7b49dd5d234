/*
 * Answers a task request with per-bank summary records for one month and region. execute checks
 * the argument array and calls searchReport01. searchReport01 scans the month's daily file from
 * regionCode and folds rows that pass the "034" agent test into a TempFile keyed by bankCode. For
 * each such row it also fetches a distributor code and sap part through getDataDistributor and a
 * status through getDataStatus. The records come back as byte arrays ordered by bank name.
 */
package rte.bl.underwrite.channel;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.HUtility;

public class SearchReport01 implements Task {

	public Result execute(Object param) {
		Result rt = null;
		Object inData = null;
		Vector result = new Vector();
		try {
			// param must pass the string-array check with 2: element 0 is the month and element 1
			// the region code. A failed check or an exception gives a Result with -1 and a
			// message; success gives 0 with the vector.
			if(CheckParam.checkStringArray(param,2)) {
				inData = (String[])param;
				result = searchReport01(((String[])inData)[0],((String[])inData)[1]);
				rt = new Result(result,0);
			}else {
				rt = new Result("Invalid Parameter",-1);
			}
		}catch(Exception e) {
			rt = new Result(e.getMessage(),-1);
		}
		return rt;
	}
	Vector searchReport01(String month,String regionCode)throws Exception{
		System.out.println("month = "+month);
		System.out.println("regionCode = "+regionCode);
		Vector result = new Vector();
		Mrecord daily = CFile.opens("cunderwrite","daily" +month);
		Mrecord bankbaac = CFile.opens("cunderwrite","bankbaac");
		String[] dataline = {"bankCode","bankName","newcase","sum","premium","com","code","sap","status"};
		int[] prec = {3,30,3,9,9,9,3,4,1};
		String[] key = {"bankCode"};
		TempFile bankFile = new TempFile(dataline,prec);
		bankFile.setNoOfKey(1);
		bankFile.setKey(0,key);
		boolean b2 = daily.great(regionCode);
		while(b2 && (M.cmps(daily.get("regionCode"),regionCode) == 0)) {
			if(M.match(3,daily.get("agent"),0,"034",0)) {
				// Both lookups open and close their files on every matching daily row, so their
				// cost grows with the number of rows.
				String[] data = getDataDistributor(daily.get("policyNo"));
				System.out.println("CODE 0 "+data[0]);
				System.out.println("SAP  1 "+data[1]);
				String status = "";
				status = getDataStatus(daily.get("policyNo"));
				System.out.println("status >>>>>>>>>>>>> "+status);
				String bankCode = daily.get("agent").substring(5);
				if(bankFile.equal(bankCode)) {
					bankFile.set("newcase",M.inc(bankFile.get("newcase")));
					bankFile.set("sum",M.setlen(M.addnum(bankFile.get("sum"),daily.get("lifeSum")),9));
					bankFile.set("premium",M.setlen(M.addnum(bankFile.get("premium"),daily.get("totalPremium")),9));
					String com = "";
					if(M.cmps(daily.get("planCode"),"BWD") == 0) {
						com = M.multiply(daily.get("totalPremium"),"0.40",2);
					} else if(M.cmps(daily.get("planCode"),"BWQ") == 0) {
						com = M.multiply(daily.get("totalPremium"),"0.28",2);
					} else if(M.cmps(daily.get("planCode"),"BNP") == 0) {
						// Here the BNP factor is 0.06. The new-bank branch repeats the same
						// planCode choice.
						com = M.multiply(daily.get("totalPremium"),"0.06",2);
					} else {
						com = M.multiply(daily.get("totalPremium"),"0.35",2);
					}
					bankFile.set("com",M.setlen(M.addnum(bankFile.get("com"),M.undot(com)),9));
					// code, sap and status are overwritten on every row, so each bank's record
					// ends up with the values of its last policy in scan order.
					bankFile.set("code", data[0]);
					bankFile.set("sap",data[1]);
					bankFile.set("status", status);
					bankFile.update();
				} else {
					bankFile.newRecord();
					// Blank-filling leaves bankName as spaces when bankbaac has no match.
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
						com = M.multiply(daily.get("totalPremium"),"0.06",2);
					} else {
						com = M.multiply(daily.get("totalPremium"),"0.35",2);
					}
					bankFile.set("com",M.setlen(M.undot(com),9));
					bankFile.set("code", data[0]);
					bankFile.set("sap",data[1]);
					bankFile.set("status", status);
					bankFile.add();
				}
			}
			b2 = daily.next();
		}
		daily.close();
		bankbaac.close();
		Vector v = new Vector();
		boolean b = bankFile.first();
		while(b) {
			v.addElement(bankFile.get("bankName") +bankFile.get("bankCode"));
			b = bankFile.next();
		}
		v = HUtility.sortVector(v);
		for(int y = 0; y < v.size(); y++) {
			String t = (String)v.elementAt(y);
			// The last three characters of each sorted key recover bankCode. tempRecord() bytes
			// then give that bank's whole fixed-width record.
			if(bankFile.equal(t.substring(t.length()-3))) {
				result.addElement(bankFile.tempRecord().getBytes());
			}
		}
		return result;
	}
	/**
	 * Handles shared by the two lookup methods; each call reopens them and closes them before
	 * returning, so no handle stays open between calls.
	 */
	Mrecord nb,dis;
	Mrecord nbnew;
	public String[] getDataDistributor(String policyNo) {
		System.out.println("===== getDataDistributor ===="+policyNo);
		String code = "";
		String sap = "";
		String licen = "";
		String parenid = "";
		nb = Masic.opens("nbapplication@cbranch");
		nb.start(3);
		dis = Masic.opens("distributor@cunderwrite");
		boolean bnb = nb.equal(policyNo);
		if(bnb) {
			String id = nb.get("salesID");
			boolean dnb = dis.equal(id);
			if(dnb) {
				// A second step looks up the distributor's parentStrID in distributor again after
				// start(3). code is the first three characters of the parent's license and sap is
				// everything from index 6. A license shorter than six characters throws.
				String level0 = dis.get("parentStrID");
				dis.start(3);
				boolean dtmp = dis.equal(level0);
				if(dtmp) {
					code = dis.get("license").substring(0,3);
					sap = dis.get("license").substring(6);
				}
			}
		}
		nb.close();
		dis.close();
		// Both entries stay empty strings when any of the three lookups fails.
		String[] data = new String[2];
		data[0] = code;
		data[1] = sap;
		return data;
	}
	public String getDataStatus(String policyNo) {
		System.out.println("===== getDataStatus ====="+policyNo);
		String status = "";
		String type = "";
		nb = Masic.opens("nbapplication@cbranch");
		nb.start(3);
		nbnew = Masic.opens("nbnewappfield@cbranch");
		boolean bnb = nb.equal(policyNo);
		if(bnb) {
			// The application's tempPolicyNo is the key into nbnewappfield. status stays empty
			// when either lookup fails.
			String tempOrder = nb.get("tempPolicyNo");
			boolean dnb = nbnew.equal(tempOrder);
			if(dnb) {
				status = nbnew.get("status");
			}
		}
		nb.close();
		nbnew.close();
		return status;
	}
}

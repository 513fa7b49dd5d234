/*
 * Lists each bank-channel policy for one month and region with commission and ov. Daily rows in
 * the region whose agent begins with "034" become one temporary record each, keyed by bank code
 * plus policy number. Each record carries policy details, plan rate, commission, ov, premium less
 * commission and bank name. Records are returned as raw bytes.
 */
package rte.bl.underwrite.channel;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchReport05 implements Task {

	public Result execute(Object p) {
		Result res = null;
		Vector vec = new Vector();
		try{
			if(!CheckParam.checkStringArray(p, 2)){
				return new Result("Invalid Parameter",-1);
			}
			String[] param = (String[])p;
			vec = searchReport05(param[0],param[1]);
			res = new Result(vec, 0);
		}catch(Exception e){
			res = new Result(e.getMessage(), -1);
		}
		return res;
	}
	
	Vector searchReport05(String month,String regionCode) throws Exception{
		System.out.println("month = "+month);
		System.out.println("regionCode = "+regionCode);
		
		Vector list = new Vector();
		Mrecord daily = CFile.opens("cunderwrite","daily"+month);
		Mrecord bankbaac = CFile.opens("cunderwrite","bankbaac");
		String[] name = {"bankCode","policyNo","insuredName","effectiveDate","planCode","premium","year","rate","com","ov","total","bankName"};
		int[] size={3,8,80,8,4,9,2,3,9,9,9,30};
		String[] key = {"bankCode","policyNo"};
		TempFile trans = new TempFile(name,size);
		trans.setNoOfKey(1);
		trans.setKey(0,key);
		
		boolean foundRegion = daily.great(regionCode);
		while(foundRegion && M.cmps(daily.get("regionCode"),regionCode) == 0){
			if(M.match(3,daily.get("agent"),0,"034",0)){
				String bankCode = daily.get("agent").substring(5);
				trans.newRecord();
				trans.initRecord(' ');
				trans.set("bankCode",bankCode);
				// The ov multiplier stays 0.40 unless bankbaac has the bank, in which case its
				// ovRate is used as a two-decimal value; bankName is left blank when the bank is
				// missing.
				String ov = "0.40";
				if(bankbaac.equal(bankCode)){
					trans.set("bankName",bankbaac.get("bankName"));
					ov = M.endot(bankbaac.get("ovRate"),2);//ovrate in bankcode
				}
				trans.set("policyNo",daily.get("policyNo"));
				trans.set("insuredName",daily.get("insuredName"));
				trans.set("effectiveDate",daily.get("effectiveDate"));
				trans.set("planCode",daily.get("planCode"));
				trans.set("premium",daily.get("totalPremium"));
				trans.set("year","01");
				String com = "";
				// Plan BWD uses 0.40 (rate 040), BWQ 0.28 (028), BNP 0.06 (006), any other plan
				// 0.35 (035).
				if(M.cmps(daily.get("planCode"),"BWD") == 0){
					trans.set("rate","040");
					com = M.multiply(daily.get("totalPremium"),"0.40",2);
				}else if(M.cmps(daily.get("planCode"),"BWQ") == 0){
					trans.set("rate","028");
					com = M.multiply(daily.get("totalPremium"),"0.28",2);
				}else if(M.cmps(daily.get("planCode"),"BNP") == 0){
					trans.set("rate","006");
					com = M.multiply(daily.get("totalPremium"),"0.06",2);
				}else{
					trans.set("rate","035");
					com = M.multiply(daily.get("totalPremium"),"0.35",2);
				}
				
				trans.set("com",M.setlen(M.undot(com),9));
				// ov is commission times the bank multiplier: 350.00 commission on a 1000 premium
				// with the default 0.40 gives 140.00.
				String ovCal = M.multiply(com,ov,2);
				trans.set("ov",M.setlen(M.undot(ovCal),9));//ov
				// total is premium less commission only; ov is not taken off.
				trans.set("total",M.setlen(M.undot(M.subnum(trans.get("premium"),com,2)),9));
				trans.add();
			}
			foundRegion = daily.next();
		}
		daily.close();
		bankbaac.close();
		
		boolean foundBank = trans.first();
		while(foundBank){
			list.addElement(trans.tempRecord().getBytes());
			
			foundBank = trans.next();
		}
		return list;
	}


}

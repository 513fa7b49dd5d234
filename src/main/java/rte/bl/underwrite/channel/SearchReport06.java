/*
 * Lists bank-channel policies for one month, region and plan code. Only daily rows in the region
 * that have that plan and an agent starting with "034" are kept. Each becomes one temporary record
 * keyed by bank code plus policy number, holding policy details, premium, commission, premium net
 * of commission and bank name. Records are returned as raw bytes.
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

public class SearchReport06 implements Task {

	public Result execute(Object p) {
		Result res = null;
		Vector vec = new Vector();
		try{
			// Needs three strings: month, region and plan code.
			if(!CheckParam.checkStringArray(p, 3)){
				return new Result("Invalid Parameter",-1);
			}
			String[] param = (String[])p;
			vec = searchReport06(param[0],param[1],param[2]);
			res = new Result(vec, 0);
		}catch(Exception e){
			res = new Result(e.getMessage(), -1);
		}
		return res;
	}
	
	Vector searchReport06(String month,String regionCode,String planCode) throws Exception{
		System.out.println("month = "+month);
		System.out.println("regionCode = "+regionCode);
		System.out.println("planCode = "+planCode);
		
		Vector list = new Vector();
		Mrecord daily = CFile.opens("cunderwrite","daily"+month);
		Mrecord bankbaac = CFile.opens("cunderwrite","bankbaac");
		String[] name = {"bankCode","policyNo","insuredName","effectiveDate","premium","year","com","total","bankName"};
		int[] size = {3,8,80,8,9,2,9,9,30};
		String[] key = {"bankCode","policyNo"};
		TempFile temp = new TempFile(name,size);
		temp.setNoOfKey(1);
		temp.setKey(0,key);
		
		boolean foundRegion = daily.great(regionCode);
		while(foundRegion && M.cmps(daily.get("regionCode"),regionCode) == 0){
			// Because the plan is filtered here, the rate chain below only sees the requested
			// plan, so asking for BNP always applies 0.06.
			if(M.cmps(daily.get("planCode"),planCode) == 0){
				if(M.match(3,daily.get("agent"),0,"034",0)){
					String bankCode = daily.get("agent").substring(5);
					temp.newRecord();
					temp.initRecord(' ');
					temp.set("bankCode",bankCode);
					if(bankbaac.equal(bankCode)){
						temp.set("bankName",bankbaac.get("bankName"));
					}
					temp.set("policyNo",daily.get("policyNo"));
					temp.set("insuredName",daily.get("insuredName"));
					temp.set("effectiveDate",daily.get("effectiveDate"));
					temp.set("premium",daily.get("totalPremium"));
					temp.set("year","01");
					String com = "";
					if(M.cmps(daily.get("planCode"),"BWD") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.40",2);
					}else if(M.cmps(daily.get("planCode"),"BWQ") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.28",2);
					}else if(M.cmps(daily.get("planCode"),"BNP") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.06",2);
					}else{
						com = M.multiply(daily.get("totalPremium"),"0.35",2);
					}
					temp.set("com",M.setlen(M.undot(com),9));
					// total is premium minus commission; with plan BNP and premium 2000,
					// commission is 120.00 and total 1880.00, stored without the dot in nine
					// characters.
					temp.set("total",M.setlen(M.undot(M.subnum(temp.get("premium"),com,2)),9));
					temp.add();
				}
			}
			foundRegion = daily.next();
		}
		daily.close();
		bankbaac.close();
		
		boolean foundBank = temp.first();
		while(foundBank){
			list.addElement(temp.tempRecord().getBytes());
			
			foundBank = temp.next();
		}
		return list;
	}


}

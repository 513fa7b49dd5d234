/*
 * Produces a per-bank commission summary for one month and region. Daily rows in the region whose
 * agent begins with "034" are merged into one temporary record per bank code, holding a case
 * count, summed life sum, summed premium and summed commission. Bank names come from bankbaac; the
 * code and sap fields are never set and stay as spaces. Records are returned as raw bytes in the
 * order first() and next() walk the bankCode key.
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

public class SearchReport03 implements Task {

	public Result execute(Object p) {
		Result res = null;
		Vector vec = new Vector();
		try{
			// Expects month and region as a two-string array; a failed check returns code -1
			// before any file is opened.
			if(!CheckParam.checkStringArray(p, 2)){
				return new Result("Invalid Parameter",-1);
			}
			String[] param = (String[])p;
			vec = searchReport03(param[0],param[1]);
			res = new Result(vec, 0);
		}catch(Exception e){
			res = new Result(e.getMessage(), -1);
		}
		return res;
	}
	
	Vector searchReport03(String month,String regionCode) throws Exception{
		System.out.println("month = "+month);
		System.out.println("regionCode = "+regionCode);
		Vector list = new Vector();
		System.out.println("bingo1");
		Mrecord daily = CFile.opens("cunderwrite","daily"+month);
		System.out.println("bingo2");
		Mrecord bankbaac = CFile.opens("cunderwrite","bankbaac");
		System.out.println("bingo3");
		String[] name = {"bankCode","bankName","newcase","sum","premium","com","code","sap"};
		int[] size = {3,30,3,9,9,9,3,4};
		String[] key = {"bankCode"};
		TempFile temp = new TempFile(name,size);
		temp.setNoOfKey(1);
		temp.setKey(0,key);
		
		boolean foundRegion = daily.great(regionCode);
		// The scan stops at the first row whose regionCode differs, so it relies on rows of one
		// region lying together from the starting position.
		while(foundRegion && M.cmps(daily.get("regionCode"),regionCode) == 0){
			if(M.match(3,daily.get("agent"),0,"034",0)){
				String bankCode = daily.get("agent").substring(5);
				if(temp.equal(bankCode)){
					temp.set("newcase",M.inc(temp.get("newcase")));
					temp.set("sum",M.setlen(M.addnum(temp.get("sum"),daily.get("lifeSum")),9));
					temp.set("premium",M.setlen(M.addnum(temp.get("premium"),daily.get("totalPremium")),9));
					String com = "";
					// Commission rate per plan: BWD 0.40, BWQ 0.28, BNP 0.06, any other plan 0.35;
					// a premium of 500 on BNP gives 30.00.
					if(M.cmps(daily.get("planCode"),"BWD") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.40",2);
					}else if(M.cmps(daily.get("planCode"),"BWQ") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.28",2);
					}else if(M.cmps(daily.get("planCode"),"BNP") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.06",2);
					}else{
						com = M.multiply(daily.get("totalPremium"),"0.35",2);
					}
					// The commission is added without its decimal point, and the running total is
					// held to nine characters.
					temp.set("com",M.setlen(M.addnum(temp.get("com"),M.undot(com)),9));
					temp.update();
				}
				else{
					temp.newRecord();
					temp.initRecord(' ');
					temp.set("bankCode",bankCode);
					if(bankbaac.equal(bankCode)){
						temp.set("bankName",bankbaac.get("bankName"));
					}
					temp.set("newcase","001");
					// A new bank starts with the row's own sum and premium and a case count of
					// 001.
					temp.set("sum",daily.get("lifeSum"));
					temp.set("premium",daily.get("totalPremium"));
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
					temp.add();
				}//else
			}//if equal agent 034
			foundRegion = daily.next();
		}//while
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

/*
 * Lists each bank-channel policy for one month and region. Every daily row in the region whose
 * agent starts with "034" becomes its own temporary record. The record carries policy details,
 * plan rate, first-year commission, premium net of commission and bank name. It also holds the
 * distributor code and SAP that getDataDistributor finds for the policy. Records are returned as
 * raw bytes after the daily scan finishes.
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

public class SearchReport04 implements Task {
	/**
	 * Opened and closed again inside each getDataDistributor call, so they hold nothing between
	 * calls.
	 */
	Mrecord nb;
	Mrecord dis;
	
	public Result execute(Object p) {
		Result res = null;
		Vector vec = new Vector();
		try{
			if(!CheckParam.checkStringArray(p, 2)){
				return new Result("Invalid Parameter",-1);
			}
			String[] param = (String[])p;
			vec = searchReport04(param[0],param[1]);
			res = new Result(vec, 0);
		}catch(Exception e){
			res = new Result(e.getMessage(), -1);
		}
		return res;
	}
	
	Vector searchReport04(String month,String regionCode) throws Exception{
		System.out.println("month = "+month);
		System.out.println("regionCode = "+regionCode);
		Vector list = new Vector();
		Mrecord daily = CFile.opens("cunderwrite","daily"+month);
		Mrecord bankbaac = CFile.opens("cunderwrite","bankbaac");
		String[] name = {"bankCode","policyNo","insuredName","effectiveDate","planCode","premium","year","rate","com","total","bankName","code","sap"};
		int[] size={3,8,80,8,4,9,2,3,9,9,30,3,4};
		// The single key combines bank code and policy number, so a record is identified by bank
		// plus policy rather than by bank alone.
		String[] key = {"bankCode","policyNo"};
		TempFile temp = new TempFile(name,size);
		temp.setNoOfKey(1);
		temp.setKey(0,key);
		
		boolean foundRegion = daily.great(regionCode);
		while(foundRegion && M.cmps(daily.get("regionCode"),regionCode) == 0){
			if(M.match(3,daily.get("agent"),0,"034",0)){				
				// Looked up once per kept daily row, before the record is built.
				String[] dataDistributor = getDataDistributor(daily.get("policyNo"));//[0]code,[1]sap
				System.out.println("CODE 0 "+dataDistributor[0]);
				System.out.println("SAP  1 "+dataDistributor[1]);
				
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
				temp.set("planCode",daily.get("planCode"));
				temp.set("premium",daily.get("totalPremium"));
				temp.set("year","01");
				// The rate is stored as a three-digit percent beside its multiplier: BWD 040, BWQ
				// 028, BNP 006, any other plan 035.
				String com = "";
				if(M.cmps(daily.get("planCode"),"BWD") == 0){
					temp.set("rate","040");
					com = M.multiply(daily.get("totalPremium"),"0.40",2);
				}else if(M.cmps(daily.get("planCode"),"BWQ") == 0){
					temp.set("rate","028");
					com = M.multiply(daily.get("totalPremium"),"0.28",2);
				}else if(M.cmps(daily.get("planCode"),"BNP") == 0){
					temp.set("rate","006");
					com = M.multiply(daily.get("totalPremium"),"0.06",2);
				}else{
					temp.set("rate","035");
					com = M.multiply(daily.get("totalPremium"),"0.35",2);
				}
				temp.set("com",M.setlen(M.undot(com),9));
				// Net total is premium minus commission; a 1000 premium on BWD gives commission
				// 400.00 and total 600.00, both stored without the dot.
				temp.set("total",M.setlen(M.undot(M.subnum(temp.get("premium"),com,2)),9));
				temp.set("code",dataDistributor[0]);
				temp.set("sap",dataDistributor[1]);
				temp.add();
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
	
	/**
	 * Follows the policy to its salesID in nbapplication, then to that distributor's parentStrID,
	 * then to the parent distributor. The parent's license gives the code from its first three
	 * characters and the SAP from index 6 on. If any lookup misses, both returned strings are
	 * empty.
	 */
	public String[] getDataDistributor(String polNo){	
		String codeDis = "";
		String sapDis = "";
		String returnCode = "";
		String returnSAP = "";
		nb = Masic.opens("nbapplication@cbranch");
		nb.start(3);
		dis = Masic.opens("distributor@cunderwrite");
		
		// policy -> sales id -> parent distributor, whose license holds code and SAP
		if(nb.equal(polNo)){
			String salesId = nb.get("salesID");
			if(dis.equal(salesId)){
				String parentStrId = dis.get("parentStrID");
				// start(3) is called between the two lookups on dis, so only the parent lookup
				// runs after it.
				dis.start(3);
				if(dis.equal(parentStrId)){
					returnCode = dis.get("license").substring(0,3);
					returnSAP = dis.get("license").substring(6);
				}
			}
		}
		
		nb.close();
		dis.close();
		return new String[]{returnCode,returnSAP};
	}


}

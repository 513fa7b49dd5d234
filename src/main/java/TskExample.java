/*
 * Fills the laser-document file for one process from a month's daily file. The parameters are
 * region, process, policy type and an eight-character transDate. The first six characters of
 * transDate name the daily file, and the last two, after region and type, form the key. For
 * example, "ABCDEFGH" opens dailyABCDEF and uses the key suffix "GH".
 */
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.policy.DocumentType;

public class TskExample extends Mrte {
	/**
	 * main passes args to result directly, without the paramOK check.
	 */
	public static void main(String[] args) throws Exception{
		new TskExample().result(args);
	}
	
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,0);
	}
	
	public Object result(Object param) throws Exception{
		String[] para = (String[])param;
		String region = para[0];	// AA
		String process=para[1];		// 40
		String polType = para[2];	// O
		String transDate = para[3];	// "20080120"
		
		Mrecord daily = CFile.opens("cunderwrite","daily"+transDate.substring(0,6));
		Mrecord laser = CFile.opens(DocumentType.laserFile(process));
		String key = region+polType+transDate.substring(6);		// get DDdd
		int count = 0;
		// check all application in the period
		for(boolean b=daily.great(key); b&&(daily.get("regionCode")+daily.get("policyType")+daily.get("policyDate")).compareTo(key)==0; b=daily.next()){
			laser.set("yymm",daily.get("yymm"));
			laser.set("applicationNo",daily.get("applicationNo"));
			laser.set("branch","TST");
			laser.set("policyType",polType);
			laser.set("rpNo",daily.get("rpNo"));
			laser.set("policyNo",daily.get("policyNo"));
			laser.set("waterMark","1");
			laser.set("plainPaper","1");
			laser.set("ownerCard","1");
			laser.insert();
			System.out.println("INSERT");
		}
		
		return Boolean.TRUE;
	}
	
	
}

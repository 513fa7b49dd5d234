/*
 * Prints "applicationNo:inform:medical" for each row of the month's stat table whose branch code
 * resolves to "691". getBranchCode tries the appln table of the row's own month first. When that
 * misses and the policy number passes the M.itis check, it uses nbapplication's caseOwnerBranch.
 * Otherwise it tries refuse and then cancelrefuse. If nothing matches it returns "N", so the row
 * is not printed.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchMispreStat {
	/**
	 * These handles are opened during field initialization, before the constructor body selects
	 * their indexes.
	 */
	Mrecord refuse =CFile.opens("refuse@cunderwrite");
	Mrecord nbApp = CFile.opens("nbapplication@cbranch");
	Mrecord cancel =CFile.opens("cancelrefuse@cunderwrite");
	FileOutputStream fout = null;
	public SearchMispreStat(String yymm)throws Exception{
		refuse.start(1);
		cancel.start(1);
		nbApp.start(3);
		Mrecord stat = CFile.opens("mispre_stat"+yymm+"@cunderwrite");
		System.out.println("applicationNo:inform:medical");
		boolean first = stat.first();
		while(first){
			String branchcode = getBranchCode(stat.get("applicationNo"),stat.get("policyNo"),stat.get("yymm"));
			if(branchcode.equals("691")){
				System.out.println(stat.get("applicationNo")+":"+stat.get("inform")+":"+stat.get("medical"));
			}
			first = stat.next();
		}
		
	}
	
	String getBranchCode(String appno,String polno,String yymm)throws Exception{
		String brcode="N";
		 // The appln table is opened again for every row, using that row's yymm.
		 Mrecord appln = CFile.opens("appln"+yymm+"@cunderwrite");
		if(appln.equal(appno)){
			brcode = appln.get("branch");
		}else{
			if(!M.itis(polno,'0')){
				if(nbApp.equal(polno)){
					brcode = nbApp.get("caseOwnerBranch");
				}
			}else{
				if(refuse.equal(appno)){
					 brcode = refuse.get("branchCode");
				}else if(cancel.equal(appno)){
					brcode = cancel.get("branchCode");
				}
			}
		}
					
		return brcode;
	}
	public static void main(String[] args) {
        try{
        	new SearchMispreStat(args[0]);
        }catch(Exception e){
        	System.out.println("Error = "+e.getMessage());
        }
	}

}

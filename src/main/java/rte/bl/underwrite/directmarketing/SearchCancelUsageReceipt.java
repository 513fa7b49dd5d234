/*
 * Builds a report of cancelled receipts (status "C") for one month and stores it through RteRpt.
 * makeReport reads the app server, report file name and yyyymm from args, then calls startSearch,
 * which fills the shared temp file. The month is compared with "255204" to pick the source.
 * Earlier months read only dmrppayment, that month reads dmrppayment and the orctrl files, and
 * later months read only the orctrl files. Every row copies receipt fields and looks up sum and
 * mode in ordmast.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchCancelUsageReceipt implements UnwRpt  {
	Mrecord corctrl,ordmast , corctrlyymm, dmrp ; 
	TempMasicFile temp ;
	
	/**
	 * Order matters: temp is created and filled by startSearch, copied by recToTemp, and closed
	 * only after the status row is written.
	 */
	public void makeReport(String[] args) throws Exception{
		String appserv = args[0] ,filename = args[1];
		startSearch(args[2]) ;
		RteRpt.recToTemp(temp,filename);
		RteRpt.insertReportStatus(appserv,filename,1);
		temp.close();
	}

	private void startSearch(String yyyymm) throws Exception{
		// Field widths pair with the names by position, so policyNo is 8 wide and mode and status
		// are 1 each. The key is policyNo plus payPeriod.
		temp = new TempMasicFile("dmapp",new String[]{"rpNo","policyNo","premium","payPeriod","transactionDate","sum","mode","status"},new int[]{12,8,9,4,8,9,1,1}) ;
		temp.keyField(true,false,new String[]{"policyNo","payPeriod"});
		temp.buildTemp();
		// searchBeforeC writes into temp, so temp must already be built here. Earlier months
		// return before any orctrl file is opened.
		if(M.cmps(yyyymm,"255204") < 0){
			searchBeforeC(yyyymm);
			return ;
		}else if(M.cmps(yyyymm,"255204")==0){
			searchBeforeC(yyyymm);
		}
		dmrp = CFile.opens("dmrppayment@cunderwrite");
		corctrl= CFile.opens("orctrl@receipt");
		// The yearly file name uses the first four characters of yyyymm, so "255205" opens
		// "orctrl2552@receipt".
		corctrlyymm= CFile.opens("orctrl"+yyyymm.substring(0,4)+"@receipt");
		ordmast = CFile.opens("ordmast@mstpolicy");
		corctrl.start(1);
		corctrlyymm.start(1);
		
		// The scan starts at the first key at or after "90" and stops at the first policy without
		// that prefix. Rows outside the month or not in status "C" are skipped.
		boolean status = corctrl.equalGreat("90") ;
		while(status && corctrl.get("policyNo").substring(0,2).equals("90")){
			if(!M.match(6,corctrl.get("sysDate"),0,yyyymm,0)){ status = corctrl.next(); continue ; }
			if(!corctrl.get("currentStatus").equals("C")){ status = corctrl.next(); continue ; }
			System.out.println("---------corctrl policy "+corctrl.get("policyNo"));
			temp.set("rpNo",corctrl.get("rpNo"));
			temp.set("policyNo",corctrl.get("policyNo"));
			temp.set("premium",corctrl.get("premium"));
			temp.set("payPeriod",corctrl.get("payPeriod"));
			temp.set("transactionDate",corctrl.get("payDate"));
			temp.set("status",corctrl.get("currentStatus"));
			// When ordmast has no such policy, the row is still written with sum "000000000" and a
			// blank mode.
			if(ordmast.equal(corctrl.get("policyNo"))){
				temp.set("sum",ordmast.get("sum"));
				temp.set("mode",ordmast.get("mode"));
			}else {
				temp.set("sum","000000000");
				temp.set("mode"," ");
			}
			temp.insert();	
			status = corctrl.next();
		}
		
	    // This is the same scan and field mapping as above, but over the yearly orctrl file.
	    status = corctrlyymm.equalGreat("90") ;
		while(status && corctrlyymm.get("policyNo").substring(0,2).equals("90")){
			if(!M.match(6,corctrlyymm.get("sysDate"),0,yyyymm,0)){ status = corctrlyymm.next(); continue ; }
			if(!corctrlyymm.get("currentStatus").equals("C")){ status = corctrlyymm.next(); continue ; }
			System.out.println("---------orctrlyymm policy "+corctrlyymm.get("policyNo"));
			temp.set("rpNo",corctrlyymm.get("rpNo"));
			temp.set("policyNo",corctrlyymm.get("policyNo"));
			temp.set("premium",corctrlyymm.get("premium"));
			temp.set("payPeriod",corctrlyymm.get("payPeriod"));
			temp.set("transactionDate",corctrlyymm.get("payDate"));
			temp.set("status",corctrlyymm.get("currentStatus"));
			if(ordmast.equal(corctrlyymm.get("policyNo"))){
				temp.set("sum",ordmast.get("sum"));
				temp.set("mode",ordmast.get("mode"));
			}else {
				temp.set("sum","000000000");
				temp.set("mode"," ");
			}
			temp.insert();	
			status = corctrlyymm.next();
		}
		
	}
	
	
	/**
	 * Reads the dmrppayment file for cancelled rows in the month. Unlike the orctrl scans, it does
	 * not restrict policy numbers to the "90" prefix.
	 */
	private void searchBeforeC(String yyyymm) throws Exception{
		System.out.println(" searchBeforeC "); 
		Mrecord dm = CFile.opens("dmrppayment@cunderwrite");
		Mrecord ord = CFile.opens("ordmast@mstpolicy");
		dm.start(3);
		// Index 3 is positioned at the first day of the month, e.g. "25520401". The loop ends once
		// payDate leaves yyyymm.
		boolean status = dm.equalGreat(yyyymm+"01");
		while(status && M.match(6,dm.get("payDate"),0,yyyymm,0)){
			if(!dm.get("status").equals("C")){ status = dm.next(); continue ; }
			System.out.println("------ dm Before C "+dm.get("policyNo"));
			temp.set("rpNo",dm.get("rpNo"));
			temp.set("policyNo",dm.get("policyNo"));
			temp.set("premium",dm.get("premium"));
			temp.set("payPeriod",dm.get("payPeriod"));
			temp.set("transactionDate",dm.get("payDate"));
			temp.set("status",dm.get("status"));
			if(ord.equal(dm.get("policyNo"))){
				temp.set("sum",ord.get("sum"));
				temp.set("mode",ord.get("mode"));
			}else {
				temp.set("sum","000000000");
				temp.set("mode"," ");
			}
			temp.insert();	
			status = dm.next();
		}
		
	}
}

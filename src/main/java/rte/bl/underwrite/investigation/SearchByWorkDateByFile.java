/*
 * Builds a temporary report of investigation cases whose work orders started in a given month,
 * tags each case with an area index, and writes the report to a named output file. startSearch
 * walks the work-employee records for the year. For each order whose start date matches the
 * argument, it copies every status-N investigation of that order into the temp file and calls
 * getAreaIndex to resolve the visit's province group. The investigation index is switched to 1 for
 * the search and set back to 0 afterward.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchByWorkDateByFile implements UnwRpt{
	TempMasicFile tempwork;
	Mrecord workemp = CFile.opens("invworkemployee@unwinvestigation");
	Mrecord inv , visit = CFile.opens("investigatorvisit@unwinvestigation");
	Mrecord province = CFile.opens("area@unwtable");
	
	
	public SearchByWorkDateByFile() throws Exception{
		inv = CFile.opens("investigation@unwinvestigation");
	}
	
	/**
	 * args[0] is the report key, args[1] the output file name and args[2] the search period;
	 * status 1 is recorded only after the temp file has been written.
	 */
	public void makeReport(String[] args)throws Exception{
		String reportKey = args[0];
		String fileName = args[1];
		System.out.println ("start  search.........................");  
		startSearch(args[2]);
		RteRpt.recToTemp(tempwork,fileName);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(reportKey,fileName,1);
		System.out.println ("write status report --> complete"); 
    }
		
	private void startSearch(String startDate)throws Exception{
		tempwork = new TempMasicFile("tmpcunw",
				new String[]{"startDate","caseType","referenceNo","areaIndex","requestDate"},
				new int[]{8,1,9,2,8});
		tempwork.keyField(true, true,new String[]{"startDate"});
		tempwork.buildTemp();
		inv.start(1);// order
		
		// Only the first four characters of the argument steer the scan: it starts past that
		// prefix and stops at the first record whose orderNo has a different prefix, while the
		// six-character test below picks the month.
		boolean bW = workemp.great(startDate.substring(0,4));
		while(bW && startDate.substring(0,4).compareTo(workemp.get("orderNo").substring(0,4))==0){

			if (startDate.compareTo(workemp.get("startDate").substring(0,6))==0) {
				tempwork.set("startDate",workemp.get("startDate"));
				boolean bOrder =  inv.equal("N" + workemp.get("orderNo"));
				while(bOrder && ("N" + workemp.get("orderNo")).compareTo(inv.get("status")+inv.get("orderNo"))==0){
					tempwork.set("caseType",inv.get("caseType"));
					tempwork.set("referenceNo",inv.get("referenceNo"));
					tempwork.set("requestDate",inv.get("requestDate"));
					tempwork.set("areaIndex",M.setlen(M.itoc(getAreaIndex(inv.get("caseType"), inv.get("referenceNo") ,inv.get("requestDate"))),2));
					tempwork.insert();
					bOrder = inv.next();
				}
			}				
			bW = workemp.next();
		}
		inv.start(0);
	}
	private int getAreaIndex(String caseType , String referenceNo , String requestDate) {
		
		String k = "";
        // An eight-character reference number gets a space before the date so the key lines up
        // with the visit file's layout.
        if(referenceNo.length()==8) k = caseType + referenceNo+ " " + requestDate;
        else k = caseType + referenceNo+ requestDate;
		
		if (visit.equalGreat(k) && (caseType+referenceNo).compareTo(visit.get("caseType")+visit.get("referenceNo"))==0 
				&& requestDate.compareTo(visit.get("requestDate"))==0 && province.equal(visit.get("province"))) { 
			
			// Groups map A to 0, B to 1, O to 6, M or N to 2, G, H, K or L to 3, C to F to 4, and
			// P or Q to 5; for example a group of "K" gives 3. The result is 7 when the visit, its
			// request date or its province is not found, or when the group is unlisted.
			if (province.get("invAreaGroup").charAt(0)=='A') {
				return 0;
				}
			else if(province.get("invAreaGroup").charAt(0)=='B') return 1;
			else if(province.get("invAreaGroup").charAt(0)=='O') return 6;
			else if("MN".indexOf(province.get("invAreaGroup"))>=0) return 2;
			else if("GHKL".indexOf(province.get("invAreaGroup"))>=0) return 3;
			else if("CDEF".indexOf(province.get("invAreaGroup"))>=0) return 4;
			else if("PQ".indexOf(province.get("invAreaGroup"))>=0) return 5;
		}
		return 7;
	}	

}

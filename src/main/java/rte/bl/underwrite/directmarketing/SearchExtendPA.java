/*
 * Builds a report temp file of PA renewal records whose policy date matches one given day, and
 * records whether any rows were found. The constructor opens the rider, direct-marketing master
 * and policy master files and positions each on key 0. makeReport then calls startSearch, which
 * creates the temp file that makeReport writes out and closes, so startSearch must run first.
 * startSearch opens the renewal file for the year, scans it from first to last, and inserts one
 * temp record per match, filled with lookups from the other three files.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchExtendPA implements UnwRpt {
	Mrecord dmrenpa ;
	Mrecord dmmst ;
	Mrecord omast ;
	Mrecord rid ;
	TempMasicFile temp ;
	public SearchExtendPA() throws Exception {
		super();
		rid = CFile.opens("rider@mstpolicy");
		dmmst = CFile.opens("dmmaster@cunderwrite");
		omast = CFile.opens("ordmast@mstpolicy");
		rid.start(0); 
		omast.start(0);
		dmmst.start(0);
	}
	/**
	 * cmd must hold at least five entries: app server, output file name, then year, month and day.
	 * Status 1 is recorded when rows were found and 2 when none were.
	 */
	public void makeReport(String[] cmd) throws Exception {
		String appserv = cmd[0];
		String filename = cmd[1];		
		this.startSearch(cmd[2],cmd[3],cmd[4]);
		if(temp.fileSize()!=0){
			RteRpt.recToTemp(temp,filename);
			System.out.println("write status report -----complete");
			RteRpt.insertReportStatus(appserv, filename, 1);
			System.out.println("write status report -----complete"+temp.fileSize());
			}
		else{
			RteRpt.insertReportStatus(appserv, filename, 2);   
		}
		temp.close();
	}
	private void startSearch(String yyyy,String mm,String dd) throws Exception {
		System.out.println("build temp file.........");		
		// The year is part of the file name, so each yyyy selects a separate renewal file.
		dmrenpa = CFile.opens("dmrenewpa"+yyyy+"@cunderwrite");		
		String [] fieldName = {"policyNo","planCode","PAplan","riderSum","premium","channelCode"};
		int [] lnField = {8,4,1,9,9,3} ;
		String [] tmpKey = {"policyNo","planCode"} ;
		temp = new TempMasicFile("dmapp",fieldName,lnField);
		temp.keyField(false,false,tmpKey);
		temp.buildTemp();
		for(boolean b = dmrenpa.first();b;b= dmrenpa.next()){			
			if(dmrenpa.get("policyDate").equals(yyyy+mm+dd)){
				System.out.println(dmrenpa.get("policyDate")+"  Date");
				temp.set("policyNo",dmrenpa.get("policyNo"));
				temp.set("planCode",dmrenpa.get("planCode"));
				temp.set("premium",dmrenpa.get("premium"));	
				if(omast.equal(dmrenpa.get("policyNo"))){
					temp.set("PAplan",omast.get("planPA"));
				}				
				// Plans DB and DC look up the rider keyed by policy number plus AD, and plans DE
				// and DF by policy number plus DD. Any other plan gets "-", and a missed rider
				// lookup leaves riderSum unset here.
				if(dmrenpa.get("planCode").equals("DB") || dmrenpa.get("planCode").equals("DC")){
					if(rid.equal(dmrenpa.get("policyNo")+"AD")){
						temp.set("riderSum",rid.get("riderSum"));
					}						
				}
				else if(dmrenpa.get("planCode").equals("DE") || dmrenpa.get("planCode").equals("DF")){
					if(rid.equal(dmrenpa.get("policyNo")+"DD")){
						temp.set("riderSum",rid.get("riderSum"));
					}						
				}
				else{
					temp.set("riderSum","-");	
				}
				if(dmmst.equal(dmrenpa.get("policyNo"))){
					temp.set("channelCode", dmmst.get("channelCode"));
				}
				else{
					temp.set("channelCode", "-");	
				}
				temp.insert();
			}
		}
	}
}

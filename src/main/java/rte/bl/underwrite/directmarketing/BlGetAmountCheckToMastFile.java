/*
 * Builds a report that counts cancelled direct-marketing policies by plan over a cancel-date
 * range, checking each one against the order or industrial master file. makeReport opens the
 * master and cancellation files and runs startSearch with the date and range bounds from args. It
 * then copies the temp file to the named report file and records the report status. startSearch
 * walks the cancellation records in range and sends each to searchOrdMaster or searchIndMaster by
 * the DMSInfo type of its plan. numLoad, numNoC and numNoMaster are instance fields shared by
 * these methods and written into temp rows as running totals.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Counts cancelled direct-marketing policies in a date range per plan,
 * checked against the ordinary and industrial master files.
 */
public class BlGetAmountCheckToMastFile implements UnwRpt {

	/**
	 * Opened in makeReport; startSearch and both search methods expect them open already.
	 */
	Mrecord ordmast,indmast , cancelPol;
	 int numLoad = 0,numNoC=0,numNoMaster=0;
	 TempMasicFile tmp;
	/**
	 * Temp-file field names, paired by index with the lengths in flen; rows are keyed by planCode.
	 */
	String[] field = {"planCode","typeOfPolicy","numC","numLoad","numNoC","numNoMaster"};
    int[] flen = {2,1,5,5,5,5};
   
    boolean remote = false;
           
	public BlGetAmountCheckToMastFile() throws Exception {
		System.out.println(" ------------------ BlGetAmountCheckToMastFile ------------- "); 
		
	}
		
	@Override
	public void makeReport(String[] args) throws Exception {
		System.out.println(" ------------- MakeReport ---------------- ");
		
		ordmast = CFile.opens("ordmast@mstpolicy");
		System.out.println(" ------------- ordmast open ");
		indmast = CFile.opens("indmast@mstpolicy");
		System.out.println(" ------------- indmast open ");
		cancelPol = CFile.opens("canceldmpolicy@cunderwrite");
		System.out.println(" ------------- cancelPol open ");
		
		// args needs at least five entries: app server, output file name, date, and the start and
		// end of the range.
		String appserv = args[0];
		String filename = args[1];	
		System.out.println(" ------------------ BlGetAmountCheckToMastFile ------------- ");
		System.out.println( " Date :  "+DateInfo.sysDate());
		
		for(int i=0; i<args.length;i++){
			System.out.println(" args[ "+ i +" ] = " +args[i]);
		}
		
		startSearch(args[2],args[3],args[4]);//date + ช่วง
		System.out.println( "End startSearch process! " +"tmp.fileSize =  "+tmp.fileSize()  );
		if(tmp != null) {
			RteRpt.recToTemp(tmp, filename);
			System.out.println( "write record --> complete") ;
			RteRpt.insertReportStatus(appserv, filename, 1);
			System.out.println( "write status report --> complete"+ tmp.fileSize()) ;
		} 
	}

	/**
	 * Must run after makeReport has opened the files, because it reads cancelPol and both master
	 * files.
	 */
	public void startSearch(String date, String periodF, String periodL) throws Exception {
		tmp = new TempMasicFile("dmapp", field, flen);
	
		tmp.keyField(false, true, new String[]{ "planCode" });			
		tmp.buildTemp();
		System.out.println( " can build Temp in startSearch") ;
	
	
		//สืบค้นตามวัน
		cancelPol.start(3);
		
		// A failed equalGreat on date+periodF stops the search with an exception; otherwise the
		// call is repeated to set okfind for the loop.
		if (cancelPol.equalGreat(date+periodF)==false) throw new Exception(M.stou("ไม่พบช่วงที่ต้องการค้นหาในฐานข้อมูล")) ;
		boolean okfind = cancelPol.equalGreat(date+periodF);
		System.out.println(" -------------------------------- >>> okfind : "+ okfind);
		// The loop stops at the first record whose cancelDate sorts after date+periodL, or when
		// next fails.
		while(okfind && cancelPol.get("cancelDate").compareTo(date+periodL) <= 0){

			// Counts every record read in range, whatever the master lookup finds.
			numLoad++;

			System.out.println(" --------------- >>> Before DMInfo "+cancelPol.get("policyNo"));
			String typeOfPolicy = DMSInfo.getPolicyDMType(cancelPol.get("planCode").trim());
			System.out.println(" ---------------- >>> typeOfPolicy : " + typeOfPolicy);
			if(typeOfPolicy.compareTo("O") == 0){ // order
				searchOrdMaster();
			}else{ //ind
				searchIndMaster();
			}
			System.out.println(" ----------------- >>> tmp.fileSize() = " + tmp.fileSize());
		okfind = cancelPol.next();	
	}
	
	//Update numLoad จาก cancelPol
	boolean st = tmp.first();
	// numLoad is final only once the loop ends, so a second pass writes it into every temp row.
	while(st){
		tmp.set("numLoad",numLoad+"");
		tmp.update();
		st = tmp.next();
	}

	}
	
	public void searchOrdMaster() throws Exception {
		System.out.println(" --------------------------- >>. SearchOrdMaster : 1 ");
		// A policy missing from the master only raises numNoMaster and adds no temp row.
		if (ordmast.equal(cancelPol.get("policyNo")) == false) {
			numNoMaster++; 
		}else {
			// Records whose reserve is "M" are skipped; any other record raises numNoC and adds
			// one to numC for its plan.
			if ("M".compareTo(cancelPol.get("reserve").trim()) != 0) { // != M
			numNoC++;
			System.out.println(" --------------- >>> cancelPol policy : " + cancelPol.get("policyNo") 
			+ " planCode = " + cancelPol.get("planCode")  );
			
			// An existing row for the plan gets numC incremented plus the current totals;
			// otherwise a new row starts at numC 1, tagged "O".
			if (tmp.equal(cancelPol.get("planCode").trim())) { 
				tmp.set("numC", M.addnum(tmp.get("numC"), "1")); 
				tmp.set("numNoMaster", numNoMaster+""); 
				tmp.set("numNoC", numNoC+""); 
				tmp.update(); 
			} else {
				tmp.set("planCode", ordmast.get("planCode").trim());
				tmp.set("typeOfPolicy", "O");
				tmp.set("numC", "1"); 
				tmp.set("numNoC", numNoC+""); 
				tmp.set("numNoMaster", numNoMaster+""); 
				tmp.insert();
				}
			}
		}
	}
	
	/**
	 * Counts the same way as searchOrdMaster, but against the industrial master, and tags new rows
	 * "I".
	 */
	public void searchIndMaster() throws Exception {
		
		//	SEARCH NO MASTER FILE
		if (indmast.equal(cancelPol.get("policyNo")) == false) {
			numNoMaster++;
		}else { 
			if ("M".compareTo(cancelPol.get("reserve").trim()) != 0) { // != M
			numNoC++;
			System.out.println(" --------------- >>> ind policy : " + cancelPol.get("policyNo") 
			+ " planCode = " + cancelPol.get("planCode")  );
			if (tmp.equal(cancelPol.get("planCode").trim())) { 
				tmp.set("numC", M.addnum(tmp.get("numC"), "1")); 
				tmp.set("numNoMaster", numNoMaster+""); 
				tmp.set("numNoC", numNoC+""); 
				tmp.update(); 
			} else {
				tmp.set("planCode", indmast.get("planCode").trim());
				tmp.set("typeOfPolicy", "I");
				tmp.set("numC", "1"); 
				tmp.set("numNoC", numNoC+""); 
				tmp.set("numNoMaster", numNoMaster+""); 
				tmp.insert();
				}
			}
		}
	}

}

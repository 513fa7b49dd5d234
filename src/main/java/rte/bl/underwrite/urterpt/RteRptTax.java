/*
 * Builds tax summary rows for one region over an inclusive yyyymmdd day range in two phases.
 * First, every daily record of each of six policy types is copied into an intermediate temp file,
 * tagged "Y", "B" or "N" by where it was issued. Then, for each policy type, three methods read
 * that file by tag and policy type and write summary rows to a second temp file. These hold first
 * and last policy number, count, summed cover and summed tax. result returns the second file's
 * path; the intermediate file is closed before returning.
 */
package rte.bl.underwrite.urterpt;

import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.underwrite.AppFnc;
import utility.underwrite.MiscFnc;
import utility.underwrite.rpttemp.TmpRptTax;
import utility.underwrite.rpttemp.TmpRptTempApp;

// generate information to support tax report
public class RteRptTax extends Mrte {
  /**
   * Set by generateReport for the current region, day and policy type; recordOK compares records
   * against them, so they must be assigned before each scan.
   */
  String regionCode;
  String yyyymm;
  String dd;
  String policyType;
  
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 3);
  }
  
  public Object result(Object param) throws Exception {
    Object result = null;
    String[] iparam = (String[])param; //regionCode,startDate,endDate
    Mrecord fout = generateReport(iparam[0], iparam[1], iparam[2]);
    result = fout.name(); // pathname to temp file
    fout.close();
    return result;
  }
  
  /**
   * Runs execute with a fixed region and date range; any exception is discarded.
   */
  public static void main(String[] args){
	  RteRptTax tax = new RteRptTax();
	  try {
		tax.execute(new String[]{"994","25510201","25510215"});
	} catch (Exception e) {

	}
  }
	
  private Mrecord generateReport(String regionCode, String startDate, String endDate) throws Exception {
    System.out.println("-------- RteRptTax "+regionCode+" "+startDate+" "+endDate);
    
    this.regionCode = regionCode;
    // find policy date to endDate
    Mrecord ftmp2 = getTempFile2();      
    // Each day's monthly file is scanned once per policy type, positioning on region+type+day each
    // time.
    String policyTypes[] = {"O","U","I","P","R","L"} ;
    for (; M.cmps(startDate,endDate)<=0; startDate=M.nextdate(startDate, 1)) {
      yyyymm = startDate.substring(0, 6);
      dd = startDate.substring(6);
      System.out.println(startDate);
      Mrecord frpt = CFile.opens("cunderwrite", "daily"+yyyymm);
      for (int i = 0; i<policyTypes.length;i++){
    	  policyType =policyTypes[i];
    	  System.out.println(policyType);
	      // loop each record of the day
	      String key = regionCode+policyType+dd;
	      System.out.println("key > > > "+regionCode+":"+policyType+":"+dd);
	      boolean dok = frpt.equalGreat(key);
	      while (dok && recordOK(frpt.copy())) {
	    	System.out.println(frpt.get("policyNo"));  
	    	ftmp2.set(' ');
	        // "Y" takes precedence: a policy that hqPolicyNo accepts is tagged "Y" even if its
	        // branch is ADC; ADC branches give "B", everything else "N".
	        ftmp2.set("hq", AppFnc.hqPolicyNo(frpt.get("policyNo")) ? "Y" : Branch.isADC(frpt.get("branch")) ? "B" : "N");
	        ftmp2.set("policyType", policyType);
	        ftmp2.set("policyNo", frpt.get("policyNo"));
	        // PA plans use accidentSum as cover and others lifeSum; the insured's age is stored as
	        // year because calculateTax takes it as an argument.
	        ftmp2.set("sum", PlanType.isPAPlan(frpt.get("planCode")) ? frpt.get("accidentSum") : frpt.get("lifeSum"));
	        ftmp2.set("year", frpt.get("age"));
	        ftmp2.set("planCode", frpt.get("planCode"));
	        CFile.insert(ftmp2);      
	        dok = frpt.next();
	      }
      }
      frpt.close();
    }
    
    // The three issue methods each position on tag+policyType and stop at the first record whose
    // tag or type differs.
    Mrecord ftmp = getTempFile();
    for (int i = 0;i < policyTypes.length;i++){
    	String policyType = policyTypes[i];
    	issueAtHead(policyType,ftmp2,ftmp);
    	issueAtBank(policyType,ftmp2,ftmp);
    	issueAtRegion(policyType,ftmp2,ftmp);
    }
    ftmp2.close();//close tmp2
    return ftmp;    
  }
  

  private boolean recordOK(Record drec) {
    if (M.cmps(drec.get("regionCode"),regionCode)!=0
        || M.cmps(drec.get("policyType"),policyType)!=0
        || M.cmps(drec.get("policyDate"),dd)!=0)
      return false;
    return true;
  }

  // ======================================
  private Mrecord getTempFile2() {
    return CFile.createTemp("rptcunw", new TmpRptTempApp());
  }
  private Mrecord getTempFile() {
    return CFile.createTemp("rptcunw", new TmpRptTax());
  }
  //date is tmp file
  private void issueAtBank(String policyType,Mrecord date,Mrecord ftmp) throws Exception{
	    String startNumber = null;		
	    String lastNumber = null;		
		String sum = "0";
		String taxAmount = "0";
		int count = 0;					
		// All bank-tagged policies of this type form a single row, whether or not their numbers
		// are consecutive; no row is written when none exist.
		boolean found = date.equalGreat("B"+policyType);
		while ( found ==true && date.get("hq").compareTo("B") ==0 && date.get("policyType").compareTo(policyType) ==0   ){ 
			startNumber = startNumber == null ? date.get("policyNo") : startNumber;
    		lastNumber = date.get("policyNo");
    		sum = M.addnum(sum, date.get("sum"));
    		taxAmount = M.addnum(taxAmount,MiscFnc.calculateTax(policyType, date.get("sum"), date.get("year"), date.get("planCode")));
    		count++;
    		found = date.next();
		}
		if(startNumber !=null){
			ftmp.set('0');
    		ftmp.set("startNumber", startNumber);
    		ftmp.set("lastNumber", lastNumber);
    		ftmp.set("count", M.itoc(count));
    		ftmp.set("sum", sum);
    		ftmp.set("taxAmount", taxAmount);
    		CFile.insert(ftmp);
		}
  } 
  private void issueAtHead(String policyType,Mrecord date,Mrecord ftmp) throws Exception{
	    String startNumber = null;		
	    String lastNumber = null;		
		String sum = "0";
		String taxAmount = "0";
		int count = 0;					
		boolean found = date.equalGreat("Y"+policyType);
		while ( found ==true && date.get("hq").compareTo("Y") ==0 && date.get("policyType").compareTo(policyType) ==0   ){ 
			startNumber = startNumber == null ? date.get("policyNo") : startNumber;
    		lastNumber = date.get("policyNo");
    		sum = M.addnum(sum, date.get("sum"));
    		taxAmount = M.addnum(taxAmount,MiscFnc.calculateTax(policyType, date.get("sum"), date.get("year"), date.get("planCode")));
    		count++;
    		found = date.next();
		}
		if(startNumber !=null){
			ftmp.set('0');
    		ftmp.set("startNumber", startNumber);
    		ftmp.set("lastNumber", lastNumber);
    		ftmp.set("count", M.itoc(count));
    		ftmp.set("sum", sum);
    		ftmp.set("taxAmount", taxAmount);
    		CFile.insert(ftmp);
		}
  }
  // one output record per run of consecutive policy numbers
  private void issueAtRegion(String policyType, Mrecord date, Mrecord ftmp) throws Exception{
	  	String startNumber = null; String lastNumber = null; String sum = "0"; String taxAmount= "0";       	
	    int count = 0; 
	    boolean found = date.equalGreat("N"+policyType);
	    while( found ==true && date.get("hq").compareTo("N") ==0 && date.get("policyType").compareTo(policyType) ==0   ){ 		   	  
	    	 	if (startNumber == null) {
	    	 		startNumber = date.get("policyNo");
	    	 		sum = "0";
	    	 		taxAmount = "0";
	    	 		count = 0;
	    	 	}
	    		lastNumber = date.get("policyNo");
	    		sum = M.addnum(sum, date.get("sum"));
	    		taxAmount = M.addnum(taxAmount,MiscFnc.calculateTax(policyType, date.get("sum"), date.get("year"), date.get("planCode")));
	    		count++;
    		found = date.next(); 
    		// The empty statement keeps the run open; otherwise the run is written and startNumber
    		// is cleared so the next record starts a new run with zeroed totals.
    		if(found==true && M.inc(lastNumber).compareTo(date.get("policyNo"))==0);
    		else{
    			ftmp.set('0');
    			ftmp.set("startNumber", startNumber);
    			ftmp.set("lastNumber",lastNumber);
      			ftmp.set("count", M.itoc(count));
      			ftmp.set("sum", sum);
      			ftmp.set("taxAmount", taxAmount);
      			CFile.insert(ftmp);
      			startNumber = null;
    		}
	    }
	    // Reached with an open run when the next record's number continues the sequence but its
	    // tag or policy type ends the loop, so the run is still written.
	    if(startNumber !=null){
	    	ftmp.set('0');
	    	ftmp.set("startNumber", startNumber);
	    	ftmp.set("lastNumber", lastNumber);
	    	ftmp.set("count", M.itoc(count));
			ftmp.set("sum", sum);
			ftmp.set("taxAmount", taxAmount);
			CFile.insert(ftmp); 
	    }
  }

}

/*
 * Builds a report of policies whose payment falls due in a given month, that are in force, and
 * that pass the direct-marketing payment check. makeReport reads the server, file name, month and
 * starting policy from args, then calls startSearch. startSearch creates the temp file and chooses
 * the individual or ordinary policy scan by the policy's prefix. Each matching policy becomes one
 * temp record with name, premium, due date and address type. The temp file is then copied to the
 * report file, and a status of 1 (rows found) or 2 (none) is recorded. The record handles opened
 * in the constructor are shared by all methods.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.DMUtility;

public class SearchBillPaymentPeriod implements UnwRpt {
	/**
	 * Opened once in the constructor and reused by both scans and by getAddressType.
	 */
	Mrecord ord,ind,dmmast,addr;
	TempMasicFile temp;
	String[] tfield = {"policyNo","name","premium","payPeriod","dueDate","mode","effectiveDate","branch","addType","planCode"};
	/**
	 * Each width belongs to the field name at the same position in tfield.
	 */
	int[] tlen = {8,100,10,6,8,1,8,3,1,4};
	boolean remote = false;
	
	public SearchBillPaymentPeriod() throws Exception{
		ord = CFile.opens("ordmast@mstpolicy");
		ind = CFile.opens("indmast@mstpolicy");
		dmmast = CFile.opens("dmmaster@cunderwrite");
		addr = CFile.opens("address@mstperson");
		// Only ord and dmmast are given index 0 here; ind and addr keep the index they were opened
		// with.
		ord.start(0);
		dmmast.start(0);
	}
	
	@Override
	public void makeReport(String[] args) throws Exception {
		
		String appserv = args[0];
		String filename = args[1];
				
		System.out.println("before into startSearch process");
		startSearch(args[2],args[3]);
		System.out.println("End startSearch process! ");
		
		// Status 1 is recorded after the rows are copied to filename; an empty result records
		// status 2 and writes nothing.
		if (temp.fileSize() != 0) {
			RteRpt.recToTemp(temp, filename);
			System.out.println("write record --> complete");
			RteRpt.insertReportStatus(appserv, filename, 1);
			System.out.println("write status report --> complete");
		} else {
			RteRpt.insertReportStatus(appserv, filename, 2);
		}
		temp.close();
	}
	public void startSearch(String date,String policy) throws Exception{
		temp = new TempMasicFile("dmapp",tfield,tlen);
		// Keying on addType before policyNo groups the report by address type ("0" before "1"),
		// then by policy.
		temp.keyField(false, false, new String[]{"addType","policyNo"});
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		// The first two characters of policy choose the source: "92" scans indmast, and any other
		// prefix scans ordmast. policy needs at least two characters.
		if (M.cmps(policy.substring(0,2),"92")!=0)	
				searchPolicy(date,policy);
		else
				searchPolicyInd(date,policy);
		System.out.println(" temp size = "+temp.fileSize());
	}
	
	public void searchPolicy(String date,String policy) throws Exception{
		boolean ok = ord.equalGreat(policy);
		while (ok){
			System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			System.out.println(ord.get("policyNo"));
			System.out.println(ord.get("dueDate").substring(0,6));
			System.out.println(ord.get("policyStatus1"));
			System.out.println(date);
			System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        
        	// The whole policy argument is compared with the record's two-character prefix, so the
        	// scan ends at the first record where M.cmps finds them different.
        	if (M.cmps(policy,ord.get("policyNo").substring(0,2))!=0) break;
        	// Policies with the 91 prefix are kept only when their plan code is DE.
        	if(M.cmps("91",ord.get("policyNo").substring(0,2))==0&&!ord.get("planCode").trim().equals("DE")){
				ok = ord.next();
			    continue;
        	}
		    // date is a six-character year and month, matched against the first six characters of
		    // dueDate.
		    if (M.cmps(date,ord.get("dueDate").substring(0,6))!=0) {
				ok = ord.next();
			    continue;
			}
	
        	System.out.println("-------------- policy status "+ord.get("policyStatus1").trim());
			// Only policy statuses I, L, A and J pass.
			if (!(ord.get("policyStatus1").trim().equals("I")||ord.get("policyStatus1").trim().equals("L")||ord.get("policyStatus1").trim().equals("A")||ord.get("policyStatus1").trim().equals("J"))){
				ok = ord.next();
			    continue;
			}
        	
        	System.out.println("-------------- policy status "+ord.get("policyStatus1").trim());
			// A policy with no dmmaster row passes. A policy with a row passes only when
			// paymentType is "2" and payStatus begins with 'P'.
			if (dmmast.equal(ord.get("policyNo"))){
				System.out.println( dmmast.get("paymentType"));
				System.out.println( dmmast.get("payStatus"));
				System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        		if (!(dmmast.get("paymentType").trim().equals("2")&&(dmmast.get("payStatus").charAt(0)=='P'))) {
				ok = ord.next();
			    continue;
        		}
			}			
        	temp.set("policyNo",ord.get("policyNo"));
        	temp.set("name",getMasterName(ord.get("policyNo")));
        	temp.set("premium",calPa(ord.get("policyNo"),ord.get("payPeriod")));
        	temp.set("payPeriod",ord.get("payPeriod"));
  			temp.set("dueDate",ord.get("dueDate"));
        	temp.set("mode",ord.get("mode"));
        	temp.set("effectiveDate",ord.get("effectiveDate"));
        	temp.set("branch",ord.get("branch"));
        	System.out.println("--contactAddress------"+ord.get("contactAddressID") );
         	// getAddressType yields "0" or "1", which becomes the first part of the temp key.
         	temp.set("addType",getAddressType(ord.get("contactAddressID")));
        	temp.set("planCode",ord.get("planCode"));
        	System.out.println("---2-----"+temp.get("addType") );
        	temp.insert();  
            ok = ord.next();
		}  	
	}
	public void searchPolicyInd(String date,String policy) throws Exception{
	     boolean ok = ind.equalGreat(policy);
		 while (ok){
			System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
			System.out.println(ind.get("policyNo"));
			System.out.println(ind.get("policyStatus1"));
			System.out.println(date);
			System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        
			// Unlike searchPolicy, only the first two characters of policy are compared here.
			if (M.cmps(policy.substring(0,2),ind.get("policyNo").substring(0,2))!=0) break;
        	System.out.println("----date "+date + "    "+getDueInd(ind.get("payPeriod"),ind.get("policyNo")));
		    // An individual policy's due date is day 01 of the month after its payPeriod, so date
		    // must name that following month.
		    if (M.cmps(date,getDueInd(ind.get("payPeriod"),ind.get("policyNo")).substring(0,6))!=0) {
			    ok = ind.next();
			    continue;
			}
	
        	System.out.println("-------------- policy status "+ind.get("policyStatus1").trim());
			if (!(ind.get("policyStatus1").trim().equals("I")||ind.get("policyStatus1").trim().equals("L")||ind.get("policyStatus1").trim().equals("A")||ind.get("policyStatus1").trim().equals("J"))){
				ok = ind.next();
			    continue;
			}
        	
        	System.out.println("-------------- policy status "+ind.get("policyStatus1").trim());
			if (dmmast.equal(ind.get("policyNo"))){
				System.out.println( dmmast.get("paymentType"));
				System.out.println( dmmast.get("payStatus"));
				System.out.println("+++++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        		if (!(dmmast.get("paymentType").trim().equals("2")&&(dmmast.get("payStatus").charAt(0)=='P'))) {
				ok = ind.next();
			    continue;
        		}
			}			
        	temp.set("policyNo",ind.get("policyNo"));
        	temp.set("name",getMasterName(ind.get("policyNo")));
        	temp.set("premium",calPa(ind.get("policyNo"),ind.get("payPeriod")));
        	temp.set("payPeriod",ind.get("payPeriod"));
          	temp.set("dueDate",getDueInd(ind.get("payPeriod"),ind.get("policyNo")));
        	// Individual records always carry mode "0", because no master mode is read for them.
        	temp.set("mode","0");
        	temp.set("effectiveDate",ind.get("effectiveDate"));
        	temp.set("branch",ind.get("branch"));
        	System.out.println("--contactAddress------"+ind.get("contactAddressID") );
         	temp.set("addType",getAddressType(ind.get("contactAddressID")));
        	temp.set("planCode",ind.get("planCode"));
        	System.out.println("---2-----"+temp.get("addType") );
        	temp.insert();  
            ok = ind.next();
		}  	
	}
	/**
	 * M.inc steps the month, and any month past "12" rolls over to "01" of the next year. So
	 * payPeriod YYYY12 gives the first day of month 01 in the following year, and YYYY05 gives
	 * YYYY0601. policyNo plays no part in the result.
	 */
	public String getDueInd(String payPeriod,String policyNo){
		String day = "01";
		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if (M.cmps(period,"12") > 0 ){
			period = "01"; 
			year = M.inc(year);
		}
		return year+period+day;
	}
 	/**
 	 * Same month step and year rollover as getDueInd, returning only year and month.
 	 */
 	public String getNextPeriodInd(String payPeriod){

		String year = payPeriod.substring(0,4);
		String period = payPeriod.substring(4,6);
		period = M.inc(period);
		if (M.cmps(period,"12") > 0 ){
			period = "01"; 
			year = M.inc(year);
		}
		return year+period;
	}
	
	/**
	 * Counts months from dueDate forward to startDate. The same month gives "0", and the same year
	 * gives the start month minus the due month. When the due year is earlier, the start month
	 * plus 12 minus the due month is used, so due month 11 and start month 02 of the next year
	 * give 3. A due year after the start year gives "0".
	 */
	public String calPeriod(String dueDate,String startDate){
		if (M.cmps(dueDate.substring(0,6),startDate.substring(0,6)) == 0) return "0";
		if (M.cmps(dueDate.substring(0,4),startDate.substring(0,4)) == 0){
			int ind = M.ctoi(M.subnum(startDate.substring(4,6),dueDate.substring(4,6)));
			return M.itoc(ind);
		}
		if (M.cmps(dueDate.substring(0,4),startDate.substring(0,4)) < 0){
			int ind = M.ctoi(M.subnum(M.addnum(startDate.substring(4,6),"12"),dueDate.substring(4,6)));
			return M.itoc(ind);
		}
		return "0";
	}
	/**
	 * The premium comes from DMUtility.getMasterPremium; the "0" start value is always replaced by
	 * that call's result.
	 */
	public String calPa(String policyNo,String payPeriod) throws Exception{
		String premium = "0";
		premium = DMUtility.getMasterPremium(policyNo,payPeriod);
		return premium;
	}
		
	/**
	 * Tries indmast, ordmast and whlmast in that order. The first file that holds the policy and
	 * whose nameID resolves to a name gives the result. If no file gives a name, the result is "".
	 */
	public String getMasterName(String policyNo) throws Exception{

		String name = "";
         
		String[] mstf = {"indmast@mstpolicy","ordmast@mstpolicy","whlmast@mstpolicy"};
		
		for (int i = 0; i < mstf.length; i ++){
 			Mrecord mst = CFile.opens(mstf[i]);
 			if (mst.equal(policyNo)){
	 			Mrecord _fname = CFile.opens("name@mstperson");
				if (_fname.equal(mst.get("nameID"))){
  					// A numeric preName is a code turned into an abbreviation by Prename.getAbb;
  					// any other preName is used as written. No space separates it from firstName.
  					if (M.numeric(_fname.get("preName"))){
						name = Prename.getAbb(_fname.get("preName")); 
					 } else {
						 name = _fname.get("preName"); 
					 } 
					 name =name+ _fname.get("firstName"); 
					 name =name+ " "+ _fname.get("lastName"); 
 				}
			   if(name.length()>0) return name;
			}
		}
		return name;
	}
	/**
	 * Returns "0" when the address is found and its tumbon passes either AddressFnc check.
	 * Otherwise it returns "1", which also covers an address that is not found.
	 */
	public String getAddressType(String contactAddressID){
		String addrType ="1";
		if(addr.equal(contactAddressID)) {
			System.out.println("------itisBangkok--");
			if(AddressFnc.itisBangkok(addr.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addr.get("tumbon")))
				addrType ="0";		
			System.out.println("------itisBoundary--");	
		}
		
		return addrType;	
	}
}

/*
 * Builds a medical-history report into a temporary file for one report request. makeReport reads
 * the search mode from ss[2] and runs one of four scans: by last name, by first name, by policy
 * reference, or over contact rows still waiting for a result. Each scan adds rows to the shared
 * temp file medwork, mostly through moveToMedWork. That method joins the current medicalhistory
 * record to its contacthospital rows and resolves the hospital name, amphur and province. The
 * Mrecord handles are instance state, so a key chosen with start(n) stays active for later lookups
 * on that file.
 */
package rte.bl.underwrite.medicalhistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class FindMedicalHistoryByFile implements UnwRpt {
	/**
	 * Opened once per instance. conthospital and med are both scanned and probed by key, so
	 * whichever index was last selected on them affects every later equal call.
	 */
	Mrecord conthospital, med, hospital, hospitalreq, province;
	TempMasicFile medwork;
	
	public FindMedicalHistoryByFile() throws Exception {
		conthospital = CFile.opens("contacthospital@unwinvestigation");
		med = CFile.opens("medicalhistory@unwinvestigation");
		hospital = CFile.opens("hospital@unwtable");
		hospitalreq = CFile.opens("hospitalrequest@unwtable");
		province = CFile.opens("area@unwtable");
	}

	/**
	 * Column names of the temp file. slen gives the width of each column at the same position, so
	 * the two arrays must keep the same length and order, 13 entries each.
	 */
	String[] sfield = {"insuredName", "commandID", "hospitalCode", "underwriter",
			"requestDate", "requestPerson", "result", "resultDate",
			"referenceNo", "whichFile", "dummy","amphur","province"};
	int[] slen =      { 80,            9,             6,             7,
            8,                     7, 1,8,
            9,                   1,80,30,30};

	/**
	 * Expects ss[0] as the status key, ss[1] as the output file name, ss[2] as the search mode and
	 * ss[3] as its argument. For LASTNAME only, ss[4] is an optional first name.
	 */
	public void makeReport(String[] ss)throws Exception {

		
		String key = ss[0];
		String randomFile = ss[1];
		// medwork is rebuilt on every call and keyed on commandID, so each report starts from an
		// empty file.
		medwork = new TempMasicFile("rptcunw", sfield, slen);
		medwork.keyField(true, true, new String[] {"commandID"});
		medwork.buildTemp();
		System.out.println("CAN BuildTemp Success !!!!!!!!!");
		System.out.println("args.length() = "+ss.length);
		    for(int i=0;i<ss.length;i++)
		    {
		    	System.out.println("args["+i+"]"+" = "+ss[i]+"    args.length() = "+ss[i].length());
		    }		
		System.out.println(" 888888888 = "+"FIRSTNAME".compareTo(ss[2].trim()));
		// Only this test trims ss[2]; the other modes must match exactly. When no mode matches,
		// the empty temp file is still copied and its status written below.
		if ("LASTNAME".compareTo(ss[2].trim()) == 0) {
			System.out.println("Step ----> "+" 0");
			if(ss.length<5)
			{
				/**
				 * find with lastname only
				 */
				startSearchByLastName(ss[3],"");
			}else
			{
				/**
				 * find with lastname and firstname
				 */
				startSearchByLastName(ss[3],ss[4]);
			}
			System.out.println("Step ----> "+" 1");
		}else if(ss[2].compareTo("FIRSTNAME") == 0) {
			startSearchByFirstName(ss[3]);
			System.out.println("Step ----> "+" 2");
		}else if(ss[2].compareTo("POLICY") == 0) {
			startSearchByPolicy(ss[3]);
			System.out.println("Step ----> "+" 3");
		}else if(ss[2].compareTo("NOTFINISH") == 0) {
			searchJobNotAlready(ss[3]);
			System.out.println("Step ----> "+" 4");
			}	
		// These steps run after every mode, so the status record is written even when no row was
		// found.
		RteRpt.recToTemp(medwork, randomFile);
		System.out.println("Step ----> "+" 5");
		RteRpt.insertReportStatus(key, randomFile, 1);
		System.out.println("Step ----> "+" 6");
		System.out.println("write status report --> complete");
	}
	/**
	 * Walks the last-name index from the first key not below lname and stops at the first record
	 * whose last name does not start with lname. Because the index is ordered, no later record
	 * could match. The first-name test only skips records and never ends the scan. Example: lname
	 * "AB" with fname "" accepts "ABEL" and "ABRAM" and stops at "ACE".
	 */
	private void startSearchByLastName(String lname,String fname) {
		System.out.println("StartSearchByLastName");
		boolean is = med.start(2);
		if (!is) {
			System.out.println("Can not start key");
		}
		int sizeLname = lname.length();
		int sizeFname = fname.length();
		System.out.println("lname == "+lname+"  fname == "+fname);
		boolean eof = med.equalGreat(lname);
		while (eof) {
			System.out.println("med key lname = "+med.get("lastName"));
			System.out.println("===========================================");
			// A stored last name shorter than lname cannot have it as a prefix, so this case also
			// ends the scan.
			if(sizeLname <= med.get("lastName").length())
			{
				System.out.println("first step med key lname = "+med.get("lastName"));
				if (M.match(sizeLname, lname, 0, med.get("lastName"), 0)) {
					System.out.println("second  step med key lname = "+med.get("lastName"));
					if(sizeFname <= med.get("firstName").length())
					{
						// An empty fname (sizeFname 0) accepts every record in the last-name
						// range.
						if(sizeFname == 0 || M.match(sizeFname, fname, 0, med.get("firstName"), 0))
						{
							moveToMedWork();
						}
					}
					
				} else {
					break;
				}
			}else
			{
				break;
			}
				eof = med.next();
		}
	}
	
	/**
	 * Uses the same prefix scan on key 3, the first-name index. An empty fname starts at the front
	 * of the index and accepts every name, so it walks the whole index.
	 */
	private void startSearchByFirstName(String fname){
		System.out.println("startSearchByFistName");
		med.start(3);
		boolean eof = med.equalGreat(fname);
		while(eof){

			System.out.println(" stbyFirstName med.getFirst() :  "+med.get("firstName").trim());
			int fsize = fname.length();
			if (fsize <= med.get("firstName").length()) {
				if (fsize == 0
						|| M.match(fsize, fname, 0, med.get("firstName"), 0)) {
					// Keeps only requests where DateInfo.calDay, counting from requestDate to the
					// system date, gives at most 180 days. For example, 120 passes and 181 is
					// skipped, and the scan goes on rather than stopping.
					int datediff = DateInfo.calDay(med.get("requestDate"), DateInfo.sysDate(), new byte[3], new byte[3]);
					if (datediff <= 180) {
						moveToMedWork();
					}

				} else {
					break;
				}
			} else {
				break;
			}
			eof = med.next();
		}
	}
	
	/**
	 * Uses key 1 and reads consecutive records while referenceNo equals ref exactly. Only records
	 * whose approveStatus starts with 'Y' are joined into medwork.
	 */
	private void startSearchByPolicy(String ref){
		med.start(1);
		boolean eof = med.equal(ref);
		while(eof )
		{ 
			if(ref.compareTo(med.get("referenceNo")) == 0)
			{
				if(med.get("approveStatus").charAt(0) == 'Y')
				{
					moveToMedWork();
				}
			}else
			{
			break;
			}
		eof = med.next();
		}
	}
	
	/**
	 * Reads contacthospital rows on key 2 whose resultDate equals the eight-zero string and ends
	 * at the first row with any other resultDate. Rows whose orderNo is the nine-zero string are
	 * passed over. A kept row is inserted only if its medicalhistory record is found.
	 */
	private void searchJobNotAlready(String user){
		int refLength;
		int refSize;
		String ref;
		conthospital.start(2);
		String s = "00000000";
		boolean eof = conthospital.equal(s);
		while (eof) {
			if(s.compareTo(conthospital.get("resultDate")) != 0)
			{
			  break;
			}else
			if (conthospital.get("orderNo").compareTo("000000000") != 0) {
			  // A user of "0000000" takes every requester; any other value keeps only rows whose
			  // requestedPerson equals it. Both branches then fill and insert the row the same
			  // way.
			  if(user.compareTo("0000000") != 0)
			  {			   
			   if(user.compareTo(conthospital.get("requestedPerson")) == 0)
			    {  
			    	System.out.println("=============== \n"+"* conthospital.(hospitalCode) = "+conthospital.get("hospitalCode"));
    				// dummy is cleared first so it holds the hospital name only when the code test
    				// below passes.
    				medwork.set("dummy","");
    				medwork.set("requestDate", conthospital.get("requestDate"));
    				medwork.set("hospitalCode", conthospital.get("hospitalCode"));
    				medwork.set("requestPerson", conthospital.get("requestedPerson"));
    				System.out.println(" *Before dummy = "+medwork.get("dummy"));
    				System.out.println(" *Before medwork.(hositalCode)  = "+medwork.get("hospitalCode"));
    				if (hospital.equal(medwork.get("hospitalCode"))) {
    					   				
    				// The hospital name is used unless characters 2 to 5 of the code are "0000". A
    				// code beginning with "10" always gets the name. substring(2,6) needs a code
    				// of at least six characters.
    				if("0000".compareTo(medwork.get("hospitalCode").substring(2,6)) != 0 || "10".compareTo(medwork.get("hospitalCode").substring(0,2)) == 0)			
    				{
    					System.out.println();
    					System.out.println(" ---------- >>> 18/09/2551 "+medwork.get("hospitalCode")+"/"+medwork.get("hospitalCode").length());
    					System.out.println(" ---------- >>> 18/09/2551 2-6 "+medwork.get("hospitalCode").substring(2,6));
    					System.out.println(" ---------- >>> 18/09/2551 0-2"+medwork.get("hospitalCode").substring(0,2));
    					System.out.println(" ---------- >>> 18/09/2551 0-2"+M.stou(hospital.get("name")));
    					System.out.println();
    					medwork.set("dummy",hospital.get("name"));
    					medwork.set("dummy",hospital.get("name"));
    			     }
    				//select only amphur between hospital and area
   				     medwork.set("amphur", hospital.get("amphur"));
   				 //select only provice between hospital and area
   				     if(province.equal(medwork.get("hospitalCode").substring(0,2)))
   				     {
   				      // The area record is found by the first two characters of the hospital code.
   				      medwork.set("province", province.get("provinceName"));
   				     }
					}
					else
					{
						// With no hospital record, the raw code is reported as the location and
						// amphur and province are set to a space.
						medwork.set("dummy",medwork.get("hospitalCode"));
						medwork.set("amphur", " ");
						medwork.set("province", " ");
					}
					medwork.set("commandID", conthospital.get("orderNo"));
					medwork.set("result", conthospital.get("result"));
					medwork.set("resultDate", conthospital.get("resultDate"));
    				ref = conthospital.get("referenceNo");
					refLength = ref.length();
					// referenceNo is padded with spaces to nine characters so the fields after it
					// start at a fixed offset in the key. For example, a five-character ref gets
					// four spaces, while nine or more characters get none.
					refSize = 9 - refLength;
					String spausz = "";
					if (refSize > 0)
						   spausz = M.clears(' ', refSize);
					String key = conthospital.get("requestDate")+ ref + spausz
							+ conthospital.get("insuredIDNO")
							+ conthospital.get("hospitalCode");
					System.out.println("Key ref = "+key);
						// The lookup runs on whichever key med last had selected. Without a match
						// nothing is inserted, so contacts lacking a medicalhistory record are
						// left out.
						boolean iseqv = med.equal(key);
						if (iseqv) {
						medwork.set("insuredName", med.get("preName").trim()
								+ med.get("firstName").trim() + " "
								+ med.get("lastName").trim());
						medwork.set("referenceNo", med.get("referenceNo"));
						medwork.set("underwriter", med.get("underwriter"));
						medwork.insert();
				    }
					
				}
		       }else
		       {
		    	   //user == 0000000
		    	  
		    	   System.out.println("=============== \n"+"* conthospital.(hospitalCode) = "+conthospital.get("hospitalCode"));
		    	   medwork.set("dummy","");
		    	   medwork.set("requestDate", conthospital.get("requestDate"));
		    	   medwork.set("hospitalCode", conthospital.get("hospitalCode"));
		    	   medwork.set("requestPerson", conthospital.get("requestedPerson"));
		    	   System.out.println(" *Before dummy = "+medwork.get("dummy"));
    				System.out.println(" *Before medwork.(hositalCode)  = "+medwork.get("hospitalCode"));
					if (hospital.equal(medwork.get("hospitalCode"))) {
	    				if("0000".compareTo(medwork.get("hospitalCode").substring(2,6)) != 0 || "10".compareTo(medwork.get("hospitalCode").substring(0,2)) == 0)			
	    				{
	    					System.out.println();
	    					System.out.println(" ---------- >>> 18/09/2551 "+medwork.get("hospitalCode")+"/"+medwork.get("hospitalCode").length());
	    					System.out.println(" ---------- >>> 18/09/2551 2-6 "+medwork.get("hospitalCode").substring(2,6));
	    					System.out.println(" ---------- >>> 18/09/2551 0-2"+medwork.get("hospitalCode").substring(0,2));
	    					System.out.println(" ---------- >>> 18/09/2551 0-2"+M.stou(hospital.get("name")));
	    					System.out.println();
	    					medwork.set("dummy",hospital.get("name"));
	    					medwork.set("dummy",hospital.get("name"));
	    			     }
	    				//select only amphur between hospital and area
	   				     medwork.set("amphur", hospital.get("amphur"));
	   				 //select only provice between hospital and area
	   				     if(province.equal(medwork.get("hospitalCode").substring(0,2)))
	   				     {
	   				      medwork.set("province", province.get("provinceName"));
	   				     }
						}
						else
						{
							medwork.set("dummy",medwork.get("hospitalCode"));
							medwork.set("amphur", " ");
							medwork.set("province", " ");
						}
					medwork.set("commandID", conthospital.get("orderNo"));
					medwork.set("result", conthospital.get("result"));
					medwork.set("resultDate", conthospital.get("resultDate"));
    				ref = conthospital.get("referenceNo");
					refLength = ref.length();
					refSize = 9 - refLength;
					String spausz = "";
					if (refSize > 0)
						   spausz = M.clears(' ', refSize);
					String key = conthospital.get("requestDate")+ ref + spausz
							+ conthospital.get("insuredIDNO")
							+ conthospital.get("hospitalCode");
					System.out.println("Key ref = "+key);
						boolean iseqv = med.equal(key);
						if (iseqv) {
						medwork.set("insuredName", med.get("preName").trim()
								+ med.get("firstName").trim() + " "
								+ med.get("lastName").trim());
						medwork.set("referenceNo", med.get("referenceNo"));
						medwork.set("underwriter", med.get("underwriter"));
						medwork.insert();
				    }
				  }
			}
			eof = conthospital.next();
		}
		// Leaves conthospital on key 0 instead of key 2 for later equal calls that do not select a
		// key, such as the one in moveToMedWork.
		conthospital.start(0);
		display(1);
	}

	/**
	 * Prints every medwork row for tracing. index only picks the heading line, and this class only
	 * passes 1.
	 */
	private void display(int index) {
		System.out.println("display rte ----------");
		System.out.println("medwork.fileSize() = "+medwork.fileSize());
		if(index == 1)
		System.out.println("STUP rte SearchJobNotAlready()");
		if(index == 2)
		System.out.println("STUP rte SearchByPolicy()");			
	    for(boolean next = medwork.first(); next ; next = medwork.next())
	    {
		System.out.print("insureName = "+medwork.get("insuredName"));
		System.out.print(" commandID = "+medwork.get("commandID"));
		System.out.print(" hospitalCode = "+medwork.get("hospitalCode"));
		System.out.println(" underwriter = "+medwork.get("underwriter"));
		System.out.println("requestPerson = "+medwork.get("requestPerson"));
	    }
	}
	
	
	/**
	 * Joins the current med record to all its contacthospital rows and inserts one medwork row per
	 * contact row. A med record with no contact rows adds nothing. Name parts are joined untrimmed
	 * here, unlike in searchJobNotAlready.
	 */
	private void moveToMedWork() {
		System.out.println("Wellcome moveToMedWork !!!");
				medwork.set("insuredName", med.get("preName")
						+ med.get("firstName") + " "
						+ med.get("lastName"));
				medwork.set("referenceNo", med.get("referenceNo"));
				medwork.set("underwriter", med.get("underwriter"));
				String ref = med.get("referenceNo");
				int refLength = ref.length();
				int refSize = 9 - refLength;
				String spausz = "";
				if (refSize > 0)
					spausz = M.clears(' ', refSize);
				// The key is requestDate, referenceNo padded to nine characters, insuredIDNO and
				// hospitalCode. This is the same layout searchJobNotAlready builds from a contact
				// row.
				String key = med.get("requestDate")+ ref + spausz
						+ med.get("insuredIDNO")
						+ med.get("hospitalCode");

			boolean eof = conthospital.equal(key);
			while (eof) {
				// equal only positions the scan; this rebuilt key ends it at the first row of
				// another record. It reuses med's padding, which lines up when the contact row's
				// referenceNo has the same length.
				if(key.compareTo(conthospital.get("requestDate")+ conthospital.get("referenceNo")+ spausz
				+ conthospital.get("insuredIDNO")
				+ conthospital.get("hospitalCode")) != 0)
				  break;
				else
				if ("000000000".compareTo(conthospital.get("orderNo")) != 0) {
					// whichFile is "1" when the contact row has an orderNo other than the
					// nine-zero string, and "0" otherwise.
					medwork.set("whichFile", "1");
				} else {
					medwork.set("whichFile", "0");
				}
				medwork.set("requestDate", conthospital.get("requestDate"));
				medwork.set("hospitalCode", conthospital.get("hospitalCode"));
				medwork.set("requestPerson", conthospital
						.get("requestedPerson"));
				medwork.set("dummy", conthospital.get("dummyLocation"));
				medwork.set("commandID", conthospital.get("orderNo"));
				medwork.set("result", conthospital.get("result"));
				medwork.set("resultDate", conthospital.get("resultDate"));
				/**
				 * find location between hospital and area
				 */
				System.out.println(" ------------------ >>>>>> 20/09/2551 Before dummy = "+medwork.get("dummy"));
				// The value from dummyLocation does not survive. dummy ends as the hospital name,
				// the code itself, or empty, as decided below.
				medwork.set("dummy","");
				System.out.println(" ------------------ >>>>>> 20/09/2551 Clear dummy = "+medwork.get("dummy"));
				if(hospital.equal(medwork.get("hospitalCode")))
				{
					if("0000".compareTo(medwork.get("hospitalCode").substring(2,6)) != 0 || "10".compareTo(medwork.get("hospitalCode").substring(0,2)) == 0)
					{
					 System.out.println(" ---- > condition 1) = "+medwork.get("hospitalCode"));
					 medwork.set("dummy",hospital.get("name"));
					}
					//select only amphur between hospital and area
					medwork.set("amphur", hospital.get("amphur"));
				//select only provice between hospital and area
					if(province.equal(medwork.get("hospitalCode").substring(0,2)))
					{
					 medwork.set("province", province.get("provinceName"));
					}
				}
				 else {
					
					System.out.println(" ---- > condition 2) = "+medwork.get("hospitalCode"));
					medwork.set("dummy",medwork.get("hospitalCode"));
					medwork.set("amphur", " ");
					medwork.set("province", " ");
				}
				System.out.println(" ------------------ >>>>>> 20/09/2551 After conditaion dummy = "+medwork.get("dummy"));
				medwork.insert();
				eof = conthospital.next();
			}		
		
		System.out.println("End  moveToMedWork !!!");
	}	
}

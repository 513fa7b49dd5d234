/*
 * Builds a temporary report file with one row per letter for a list of book-number and month
 * pairs. result creates the temp file, opens the shared files for the given section, then runs
 * queryData on each pair. queryData reads the letterpool record and hands its fields to
 * insertLetterDetail, which finds the ubook record and fills the name and flags. Pre letters take
 * these from the application file and post letters from the policy master files, and insertTemp
 * writes the row. Per-month ubook, appln and job files are opened on first use and cached in
 * vectors for the rest of the call.
 */
package rte.bl.underwrite.newmis;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.underwrite.Letter;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

/**
 * RteSearchDataForLetter searches letter information and 
 * inserts the data into a rptcunw temp file for the letter report
 */
public class RteSearchDataForLetter extends Mrte {

    /**
     * Temp report record that every insertTemp call fills and inserts; createTempFile sets it
     * before any pair is processed.
     */
    private Mrecord ftemp; 
    /**
     * Name of the temp file, which result returns to the caller.
     */
    private String fileName;
    private Mrecord letterpool, postcon; 
    /**
     * Policy master files in lookup order: ordmast, indmast, whlmast, universallife, then the
     * mortgage cert file; opened only for section 'S'.
     */
    private Mrecord[] master;
    /**
     * Caches of per-month files, each entry an Object array whose first element is the yyyymm key;
     * openFiles replaces both with empty vectors at the start of each result call.
     */
    private Vector vUbook, vAppln;
    private Mrecord name, empl, refuse;
    /**
     * Section character taken from the parameter; 'S' changes the letterpool key and opens the
     * post-letter files.
     */
    char section ;
    
    public boolean paramOK(Object obj) {
	return (obj instanceof Vector);
    }

    /**
     * result
     * @param param vector of book number pairs and the section character
     * @return name of the temp file
     * @throws Exception
     */
    public Object result(Object param) throws Exception {
	// The parameter vector carries a vector of String pairs {bookNo, yyyymm} at index 0 and a
	// Character section at index 1.
	Vector in = (Vector) param;
	Vector bookNo = (Vector) in.elementAt(0);
	   section = ((Character)in.elementAt(1)).charValue(); 
	System.out.println("size === "+in.size()+" : "+section);
	// The temp file must exist before any pair is processed, since insertTemp writes into ftemp.
	createTempFile();
	// openFiles must run before the loop because queryData and its helpers read letterpool,
	// refuse, employee and, for section 'S', the post-letter files.
	openFiles(section);
	for(int i=0;i<bookNo.size();i++){
	    String pair[] = (String[])bookNo.elementAt(i);
	    queryData(pair[0], pair[1]);

	}	
	System.out.println("SIZE () === "+ftemp.fileSize());
	return fileName;
    }

    /**
     * Opens the files used for every letter and, only for section 'S', the postconclude, master
     * and name files that getPostLetter and getMasterName read; refuse and postconclude are set to
     * key index 1.
     */
    private void openFiles(char section) throws Exception {
	vUbook = new Vector();
	vAppln = new Vector();
	letterpool = CFile.opens("cunderwrite", "letterpool");
	refuse = CFile.opens("cunderwrite", "refuse");
	empl = CFile.opens("cunderwrite", "employee");
	refuse.start(1);
	if (section == 'S') {
	    System.out.println("Open Post File");
	    postcon = CFile.opens("cunderwrite", "postconclude");
	    master = new Mrecord[5];
	    master[0] = CFile.opens("mstpolicy", "ordmast");
	    master[1] = CFile.opens("mstpolicy", "indmast");
	    master[2] = CFile.opens("mstpolicy", "whlmast");
	    master[3] = CFile.opens("universal", "universallife");
	    master[4] = CFile.opens("mortgage", "cert");

	    name = CFile.opens("mstperson", "name");

	    postcon.start(1);
	}
    }

    /**
     * queryData
     * @param bookNo
     * @param yyyymm
     * @throws Exception
     */
    public void queryData(String bookNo, String yyyymm) throws Exception {
	String sendToInsuredDate = "";
	String referenceNo = "";
	String letterType = "";
	String address1 = "";
	String address2 = "";
	String forAr = ""; 
	String letterNo = "";
	String primkey = "";
	// For section 'S' the first character of the book number is dropped: with bookNo "X00123" the
	// letterpool key becomes yyyymm followed by "00123".
	if(section == 'S'){primkey = bookNo.substring(1);}
	else primkey = bookNo;
	System.out.println("--------- letterpool ----------"+primkey);
	
	// When no letterpool record matches, every field stays empty, so insertLetterDetail then looks
	// up ubook with an empty letter number.
	if (letterpool.equal(yyyymm + primkey)) {	   
	    sendToInsuredDate = letterpool.get("sendToInsuredDate");
	    referenceNo = letterpool.get("referenceNo");
	    letterType = letterpool.get("letterType");
	    address1 = letterpool.get("address1");
	    address2 = letterpool.get("address2");
	    forAr = letterpool.get("forAr");
	    letterNo = letterpool.get("letterNo");
	    System.out.println("letterNo:"+letterNo);
	}
	insertLetterDetail(bookNo, yyyymm, sendToInsuredDate, referenceNo,  
		letterType, address1, address2, forAr, letterNo);

    }

    /**
     * insertLetterDetail
     * @param bookNo
     * @param yyyymm
     * @param sendToInsuredDate
     * @param referenceNo
     * @param letterType
     * @param address1
     * @param address2
     * @param forAr
     * @param letterNo
     * @return false when the ubook record cannot be found
     * @throws Exception
     */
    private boolean insertLetterDetail(
    	String bookNo,
    	String yyyymm,
    	String sendToInsuredDate,
    	String referenceNo,
    	String letterType,
    	String address1,
    	String address2,
    	String forAr,
    	String letterNo)
    	throws Exception {
	String insName = "";
	String counter = "";
	String star = "";
	String pmPaid = "";
	String refuseId = "";
	String preName = "";
	String firstName = "";
	String lastName = "";
	System.out.println("DATE >>>  " + bookNo + ":" + yyyymm+":"+letterType);
	// The ubook record is found by the letter number from letterpool, not by the book number; when
	// it is missing nothing is written and false is returned.
	Record ubookRecord = getUbook( yyyymm,  letterNo);
	if (ubookRecord == null) {
	    System.out.println("cannot find data : " + yyyymm + " " + letterNo);
	    return false;
	}
	Object pfx = null;
	// Pre letters take the name and flags from the application file; every other letter type is
	// treated as a post letter and reads the policy master files.
	if (Letter.isPreLetter(letterType)) {
	    System.out.println("+++++++++++ PRE ++++++++++++");
	    // Both helpers return the same seven slots in order: full name, counter, star, pmPaid,
	    // preName, firstName and lastName.
	    String[] data = getPreLetter(ubookRecord, yyyymm, letterNo, letterType);
	    insName = data[0];
	    counter = data[1];
	    star = data[2];
	    pmPaid = data[3];
	    preName = data[4];
	    firstName = data[5];
	    lastName = data[6];
	} else {
	    System.out.println("+++++++++++ POST ++++++++++++");
	    String[] data = getPostLetter(ubookRecord);
	    insName = data[0];
	    counter = data[1];
	    star = data[2];
	    pmPaid = data[3];
	    preName = data[4];
	    firstName = data[5];
	    lastName = data[6];
	}

	// The tests run in order: an ADC branch comes first, then a counter of "Y", then a letter type
	// that prints AR. The refuse record's refuseId is therefore looked up only when neither of the
	// first two holds; otherwise refuseId stays empty.
	int addr = 71;
	if (Branch.isADC(ubookRecord.get("branch"))) {
	    addr = 66;
	} else if (counter.compareTo("Y") == 0)
	    addr = 67;
	else if (Letter.isPrintAR(letterType)) {
	    if(refuse.equal(ubookRecord.get("referenceNo"))){
		refuseId = refuse.get("refuseId");
	    }
	    addr = 82;
	}
	System.out.println("1. yyyy  === " + yyyymm);
	System.out.println("2. bookNo === " + bookNo);
	System.out.println("3. sendToInsuredDate === " + sendToInsuredDate);
	System.out.println("4. referenceNo === " + referenceNo);
	System.out.println("5. letterType === " + letterType);
	System.out.println("6. insName === " + insName);
	System.out.println("8. address1 === " + address1);
	System.out.println("9. address2 === " + address2);
	System.out.println("10. counter === " + counter);
	System.out.println("11. starTag === " + star);
	System.out.println("12. pmPaid === " + pmPaid);
	System.out.println("13. refuseID === " + refuseId);
	System.out.println("14. preName === "+preName);
	System.out.println("15. firstName === "+firstName);
	System.out.println("16. lastName === "+lastName);
	System.out.println("--------------------------------------------------------");

	insertTemp(ubookRecord, letterNo, sendToInsuredDate, referenceNo, 
		letterType, insName, address1, address2, forAr, counter,star, 
		pmPaid, refuseId, preName, firstName, lastName);
	return true;
    }

    /**
     * insertTemp
     * @param ubookRecord
     * @param letterNo
     * @param sendToInsuredDate
     * @param referenceNo
     * @param letterType
     * @param insName
     * @param address1
     * @param address2
     * @param forAr
     * @param counter
     * @param star
     * @param pmPaid
     * @param refuseId
     * @param preName
     * @param firstName
     * @param lastName
     * @throws Exception
     */
    public void insertTemp(Record ubookRecord, String letterNo, 
    	String sendToInsuredDate, String referenceNo, String letterType, 
    	String insName, String address1, String address2, String forAr,  
    	String counter, String star, String pmPaid, String refuseId, String preName, 
    	String firstName, String lastName) 
    	throws Exception {

	// The underwriter name comes from the employee file by the ubook record's employeeID and is
	// empty when no employee matches.
	String u = getEmployeeName(ubookRecord.get("employeeID"));
	// ftemp is reused for every insert, so each row starts from a record set to spaces before its
	// fields are filled.
	ftemp.set(' ');
	// The letter number is sized to six characters with M.setlen before it is stored.
	ftemp.set("letterNo", M.setlen(letterNo, 6));
	ftemp.set("sendToInsuredDate", sendToInsuredDate);
	ftemp.set("referenceNo", referenceNo);
	ftemp.set("letterType",letterType);
	ftemp.set("referenceName", insName);
	ftemp.set("underwriter", u);
	ftemp.set("address1", address1);
	ftemp.set("address2", address2);
	ftemp.set("forAr",forAr);
	ftemp.set("bookNo", ubookRecord.get("bookNo"));
	ftemp.set("printCounter", counter);
	ftemp.set("star", star);
	ftemp.set("refuseId", refuseId);
	ftemp.set("preName", preName);
	ftemp.set("firstName", firstName);
	ftemp.set("lastName", lastName);
	CFile.insert(ftemp);
	System.out.println("letterNo ========================================================= " + letterNo);

    }

    /**
     * Creates the rptcunw temp file with the letter print spec and keeps its name for result to
     * return.
     */
    private void createTempFile() {
	ftemp =
	    Masic.makeTemp("rptcunw",
		    Letter.getSpecForPrint());
	fileName = ftemp.name();

    }

    /**
     * getPreLetter
     * @param ubookRecord
     * @param yyyymm
     * @param bookNo
     * @param letterType
     * @return name, counter, star, pmPaid, preName, firstName and lastName
     * @throws Exception
     */
    private String[] getPreLetter(
    	Record ubookRecord, String yyyymm, String bookNo, String letterType)
    	throws Exception {
	// The appln and job files are chosen by the ubook record's own yymm field, not by the yyyymm
	// argument.
	String yymm = ubookRecord.get("yymm");
        String referenceNo = ubookRecord.get("referenceNo");
	Record appln = getAppln(yymm, referenceNo);
        String lastInformDate = getLastInformDate(yymm, referenceNo);
        // The star tag is derived from the application's payDate and sysDate together with the
        // last inform date from the job file.
        String star = Letter.getStarTag(appln.get("payDate"), appln.get("sysDate"), lastInformDate);
	String counter = "N";
	// insName is the full name that UNW.getFullName builds from the application record.
	String insName = UNW.getFullName(appln);
	// pmPaid is "N" when M.itis(payDate, '0') holds and "Y" otherwise.
	String pmPaid = M.itis(appln.get("payDate"), '0') ? 
		"N" : "Y";
        // For pre letters, only letter type "04" sets the counter to "Y".
        if (letterType.compareTo("04") == 0) counter = "Y";
        
        return new String[] { insName, counter, star, pmPaid, appln.get("preName"), 
        	appln.get("firstName"), appln.get("lastName") };
    }

    /**
     * getPostLetter
     * @param ubookRecord
     * @return name, counter, star, pmPaid, preName, firstName and lastName
     * @throws Exception
     */
    private String[] getPostLetter(Record ubookRecord) throws Exception {
	String referenceNo = ubookRecord.get("referenceNo");
	String receiveDate = ubookRecord.get("receiveDate");
	String jobNo = ubookRecord.get("jobNo");
	String seqNo = ubookRecord.get("seqNo");
	
	// The insured's name comes from the first policy master file that holds referenceNo, as
	// getMasterName searches them.
	Record masterRecord = getMasterName(referenceNo);
	String star = "";
	String counter = "N";
	String insName =  UNW.getFullName(masterRecord);
	String pmPaid = "Y";
	
	// The postconclude key is referenceNo, receiveDate, jobNo and seqNo joined. The counter
	// becomes "Y" only when that record exists and its conclude type equals VOIDABLE_ADD_PREMIUM.
	// Post letters always carry an empty star and pmPaid "Y".
	if (postcon.equal(referenceNo + receiveDate + jobNo + seqNo)
		&& postcon.get("concludeType")
		    .compareTo(ProcessID.VOIDABLE_ADD_PREMIUM)
		    == 0) {
	    counter = "Y";
	}
	return new String[] {
		insName, counter, star, pmPaid, masterRecord.get("preName"), 
        	masterRecord.get("firstName"), masterRecord.get("lastName")
	};
    }

    /**
     * getUbook
     * @param yyyymm
     * @param bookNo
     * @return copy of the ubook record, or null if not found
     * @throws Exception
     */
    private Record getUbook(String yyyymm, String bookNo) throws Exception {

	Mrecord ubookRecord = null;
	// Searches the cache by yyyymm; the loop condition stops at the first hit.
	for (int i = 0;
	    ubookRecord == null && i < vUbook.size();
	    i++) { //find data in Vector

	    Object[] o = (Object[]) vUbook.get(i);
	    if (o[0].toString().compareTo(yyyymm) == 0)
		ubookRecord = (Mrecord) o[1];

	}

	if (ubookRecord == null) { //cannot find data in vector
	    // On a miss the month's ubook file is opened, set to key index 3 and cached, so later
	    // letters of the same month reuse it.
	    ubookRecord = CFile.opens("cunderwrite", "ubook" + yyyymm);
	    ubookRecord.start(3);
	    vUbook.add(new Object[] { yyyymm, ubookRecord });
	}

	// The lookup uses key index 3 with the value passed as bookNo, which insertLetterDetail
	// supplies as the letter number.
	if (ubookRecord.equal(bookNo))
	    return ubookRecord.copy();
	else
	    return null;
    }

    /**
     * getAppln
     * @param yyyymm
     * @return yyyymm with its appln and job files
     * @throws Exception
     */
    private Object[] getAppln(String yyyymm) throws Exception {
	Object[] o;
	// Returns the cached {yyyymm, appln, job} triple when one exists. Otherwise both month files
	// are opened and cached together, so index 1 is always appln and index 2 is always job.
	for (int i = 0; i < vAppln.size(); i++) { // find data in vAppln

	    o = (Object[]) vAppln.get(i);

	    if (o[0].toString().compareTo(yyyymm) == 0) {
		return o;
	    }
	}

	Mrecord appln = CFile.opens("cunderwrite", "appln" + yyyymm);
	Mrecord job = CFile.opens("cunderwrite", "job" + yyyymm);

	o = new Object[] { yyyymm, appln, job };
	vAppln.add(o);
	return o;
    }

    private Record getAppln(String yyyymm, String referenceNo) throws Exception {
	Mrecord appln = (Mrecord) getAppln(yyyymm)[1];
        // Returns null when the application number is not in that month's appln file.
        if(appln.equal(referenceNo)){
            return appln.copy();
        }else{
            return null;
        }
    } 

    private String getLastInformDate(String yyyymm, String referenceNo) throws Exception {
	Mrecord job = (Mrecord) getAppln(yyyymm)[2];
        // Stays "00000000" when no job row qualifies.
        String ret = "00000000";
        // Positions the job file by referenceNo with great and walks forward while applicationNo
        // still equals referenceNo. It keeps the sendDate of each row that is an inform process
        // and whose remark lacks the marker text, so the last such row in file order wins.
        boolean ok = job.great(referenceNo);
        while(ok && job.get("applicationNo").compareTo(referenceNo) == 0){
            if(job.get("remark").indexOf(M.stou("/??????/")) < 0 &&
               Letter.isInformProcess(job.get("processNo"))){
                ret = job.get("sendDate");
            }
            ok = job.next();
        }
        return ret;
    }
    
    private Record getMasterName(String referenceNo){
        String nameId = null;
        // Master files are tried in array order and the search stops at the first match, so
        // ordmast takes precedence over indmast, and so on down the list.
        for (int i = 0; i < master.length; i++){
            System.out.println(master[i].name());
            // The last master file, the mortgage certificates, is searched with each plan code prefixed.
            if(i == master.length - 1){
                String[] code = PlanType.BANK_MRTA_PLAN;
                for (int j = 0; nameId == null && j < code.length; j++){
                    if(master[i].equal(code[j] + referenceNo)){
                        nameId = master[i].get("nameID");
                        break;
                    }
                }
            }else{
                System.out.println("Equ : "+master[i].equal(referenceNo));
                // A match whose policyStatus1 is "P" is skipped, and the search goes on to the
                // next master file.
                if(master[i].equal(referenceNo) && master[i].get("policyStatus1").compareTo("P") != 0){
                    nameId = master[i].get("nameID");
                    break;
                }
            }
        }
        // Returns null when no master file matched or the nameID is not in the name file.
        if(nameId != null && name.equal(nameId)){
            return name.copy();
        }
        return null;
    }

    private String getEmployeeName(String employeeID) {
	// Joins the trimmed first and last names with one space, or returns an empty string for an
	// unknown employee ID.
	if (empl.equal(employeeID)) {
	    return empl.get("firstName").trim() + " " + empl.get("lastName").trim();
	}
	return "";
    }

}

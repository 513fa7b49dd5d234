/*
 * Builds worksheet claim lines for one policy across the five months ending with lastDate's month.
 * The constructor creates the main and detail temp files, works out the month suffixes, and opens
 * one ClaimFile per month plus the hospital and ICD-10 lookup tables. searchClaim then pulls each
 * month's rows, and addClaim turns every row into one main record and up to five detail text
 * records.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.TempFile;
import utility.claim.Table;
import utility.support.DateInfo;
import utility.underwrite.DateFnc;
import utility.underwrite.worksheet.PWS;
import utility.underwrite.worksheet.TmpPost;

public class ClaimSearch {

    ClaimFile[] file;
    Mrecord hospital,icd10;
    String[] yymm;
    String sinceDate,lastDate;
    TempFile main,detail;
    /**
     * month sets the size of yymm and file and bounds the loop in searchClaim.
     */
    int month = 5;

    public ClaimSearch(String lastDate) throws Exception {
	this.lastDate = lastDate;
	main = TmpPost.createFile(11);
	detail = TmpPost.createFile(12);

	// Moves back one less than the month count and snaps to the first day of that month, so the
	// month of lastDate is the last one searched, e.g. "25561127" gives "25560701" and yymm[0] "5607".
	sinceDate = DateInfo.nextMonth(lastDate,1-month);
	sinceDate = sinceDate.substring(0,6)+"01";
	
	yymm = new String[month];
	file = new ClaimFile[month];
	yymm[0] = sinceDate.substring(2,6);
	// Each suffix follows the previous one through DateFnc.incMonth, so with the example above the
	// five are "5607" to "5611".
	for (int i = 1; i < yymm.length; i++) {
	    yymm[i] = DateFnc.incMonth(yymm[i-1]);
	}
	for (int i = 0; i < yymm.length; i++) {
	    // Every ClaimFile gets the whole window and not just its own month, so each month's files
	    // are filtered by receiveDate against all five months.
	    file[i] = new ClaimFile(yymm[i],sinceDate,lastDate);
	}
	Table tab = new Table();
	hospital = tab.hospitalFile();
	icd10    = tab.icd10File();
    }

    public void searchClaim(char recType,String policyNo) throws Exception {
	System.out.println("Search Claim : "+policyNo);

	// Months are searched oldest first, and rows are written to the temp files in that order.
	for (int i = 0; i < month; i++) {
	    Vector v = file[i].searchClaimByPolicyNo(policyNo);
	    for (int j = 0; j < v.size(); j++) {
		Object[] data = (Object[]) v.get(j);
		// Parameters are filled by slot position, so inside addClaim the acm parameter holds slot
		// 1 and the eclm parameter holds slot 2.
		addClaim(recType, // recType
			 data[0]==null?null:(Record) data[0], // acm, the death row for death
			 data[1]==null?null:(Record) data[1], // eclm
			 data[2]==null?null:(Record) data[2], // last history
			 data[3]==null?null:data[3].toString(), // fileName
			 data[4]==null?null:data[4].toString(), // claimCode
			 data[5]==null?null:data[5].toString(), // days
			 data[6]==null?null:data[6].toString());// payment
	    }
	}
    }


    private void addClaim(char recType,Record policy,Record acm,Record eclm,
			  String fileName,String claimCode,String days,String payment) {
	// policy must not be null, since its fields are read without a check; fileName needs at least
	// four characters for substring(0,4).
	String type     = String.valueOf(PWS.getClaimInfoType(recType));
	String filename = fileName.substring(0,4);
	String hosName  = "";
	String claimID  = policy.get("sectionCode")+policy.get("orderNo");
	// The hospital name stays empty when the code is blank or is not found in the hospital table.
	if (acm != null && acm.get("hospitalCode").trim().length() > 0) {
	    if (hospital.equal(acm.get("hospitalCode"))) {
		hosName = hospital.get("preName")+hospital.get("name");
	    }
	}

	// Writes one main row per claim, with sequence "00" and select "Y"; detail rows share its
	// policyNo and claimID.
	main.newRecord();
	main.initRecord(' ');
	main.set("infoType", type);
	main.set("select"  , "Y");
	main.set("type"    , String.valueOf(recType));
	main.set("sequence", "00");
	main.set("policyNo", policy.get("policyNo"));
	main.set("claimID" , claimID);
	main.set("claimCode",claimCode);
	main.set("hospital", hosName);
	main.set("accDate" , policy.get("accidentDate"));
	main.set("dayCount", days);
	main.set("amount"  , M.multiply(payment,"1",2));
	main.set("fileName", filename);
	main.add();

	// Prepares up to five detail lines: two ICD-10 descriptions with their free-text details from
	// acm, then eclm's remark. Blank entries are skipped and sequence moves on only after a line
	// is written, so blanks use no sequence value.
	String[] text = {"","","","",""};
	if (acm != null) {
	    text[0] = getICD10Detail(acm.get("causeCode1"));
	    text[1] = acm.get("causeDetail1");
	    text[2] = getICD10Detail(acm.get("causeCode2"));
	    text[3] = acm.get("causeDetail2");
	}
	text[4] = eclm==null?"":eclm.get("remark");
	String sequence = "01";

	for (int i = 0; i < text.length; i++) {
	    if (text[i].trim().length() == 0) { continue; }
	    detail.newRecord();
	    detail.initRecord(' ');
	    detail.set("policyNo",policy.get("policyNo"));
	    detail.set("fileName",claimCode);
	    detail.set("claimID" ,claimID);
	    detail.set("sequence",sequence);
	    detail.set("text"    ,text[i]);
	    detail.add();
	    sequence = M.inc(sequence);
	}
    }

    /**
     * A blank code and a code missing from the table both return "".
     */
    private String getICD10Detail(String icd10Code) {
	if (icd10Code.trim().length() > 0) {
	    if (icd10.equal(icd10Code)) {
		return icd10.get("detail1");
	    }
	}
	return "";
    }

}

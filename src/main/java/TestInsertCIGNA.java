/*
 * Carries one CIGNA policy into the new-business flow and returns the issued policy number. result
 * reads the cigna policy and insured records under a key built from affiliate type, reference
 * number and endorsement number, then creates a temporary case through HrteInsertCase. It copies
 * address, telephone and beneficiary data into the cbranch files under that temporary number, then
 * submits the case, creates the underwriting application and approves it. Each remote step needs
 * the number returned by the one before, and a nonzero status stops the run through exit. The
 * issued number is written back to cigpolicy and recorded in cigmaster.
 */
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.ApproveApplication;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.TextUtility;
import utility.underwrite.BankAssure;

public class TestInsertCIGNA extends Mrte {
	/**
	 * Runs result with a sample source type, affiliate type and reference number, and a blank
	 * endorsement number.
	 */
	public static void main(String[] args) throws Exception {
		new TestInsertCIGNA().result(
			new String[] {
				"9004822",
				"N",
				M.setlen("1000002022", 20),
				" "});
	}
	
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,0);
	}
	
	public Object result(Object param) throws Exception {
		Result insertResult;
		Result submitResult;
		Result applicationResult;
		String[] apn;
		String affiliateType;
		String referenceNo;
		String endorsementNo;
		String fmtKey;
		String effDate;
		String tmpTotpre;
		String sourceType;
		String tempPolicyNo;
		String policyNo;
		String applicationNo;
		String applicationYymm;
		Mrecord policy;
		Mrecord ciginsured;
		Mrecord cigmaster;
		Mrecord cigbeneficiary;
		Mrecord nbapplication;
		Mrecord nbinsured;
		Mrecord nbaddress;
		Mrecord nbtelephone;
		Mrecord nbperson;
		Mrecord nborganization;
		Mrecord nbbeneficiary;
		String[] arrayRe;
		Vector submitData;
		String[] applicationData;
		String[] approveParam;
		
		apn = (String[])param;
		sourceType = apn[0];
		affiliateType = apn[1];
		// Reference and endorsement numbers are fitted to 20 and 6 characters by fillString so
		// that fmtKey matches the fixed-width keys; with a one-character affiliate type, the key
		// is 27 characters long.
		referenceNo = TextUtility.fillString(apn[2],20,false);
		endorsementNo = TextUtility.fillString(apn[3],6,false);
		fmtKey = (affiliateType+referenceNo)+endorsementNo;
		ciginsured = CFile.opens("cigna","ciginsured");
		policy = CFile.opens("cigna","cigpolicy");
		cigmaster = CFile.opens("cigna","cigmaster");
		cigbeneficiary = CFile.opens("cigna","cigbeneficiary");
		// Both the policy and the insured record must exist, otherwise exit is called with a
		// message. policy stays positioned on this record and is updated at the end.
		if (!policy.equal(fmtKey)) {
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 cigpolicy"));
		}
		if (!ciginsured.equal(fmtKey)) {
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 ciginsured"));
		}
		System.out.println("CG 1");
		effDate = policy.get("effectiveDate");
		// M.multiply is called with 0 as its last argument; a totalPremium of 1500 and a firstPay
		// of 2 give 3000.
		tmpTotpre = M.multiply(policy.get("totalPremium"),policy.get("firstPay"),0);
		System.out.println("CG 2");
		// HrteInsertCase reads these 18 values by position. The same 798 code is passed again to
		// submit, to application creation and to approval.
		arrayRe = new String[18];
		arrayRe[0] = "798";
		arrayRe[1] = BankAssure.CIGNA;
		arrayRe[2] = "00001";
		arrayRe[3] = ciginsured.get("preName");
		arrayRe[4] = ciginsured.get("firstName");
		arrayRe[5] = ciginsured.get("lastName");
		arrayRe[6] = policy.get("planCode");
		arrayRe[7] = policy.get("occupationType");
		arrayRe[8] = policy.get("mode");
		arrayRe[9] = policy.get("sumInsured");
		arrayRe[10] = policy.get("totalPremium");
		arrayRe[11] = policy.get("firstPay");
		arrayRe[12] = tmpTotpre;
		arrayRe[13] = sourceType;
		arrayRe[14] = ciginsured.get("birthDate");
		arrayRe[15] = ciginsured.get("age");
		arrayRe[16] = ciginsured.get("sex");
		arrayRe[17] = policy.get("effectiveDate");
		System.out.println("CG 3");
		insertResult = PublicRte.getResult("blbranch","rte.bl.branch.newcase.HrteInsertCase",arrayRe);
		System.out.println(new StringBuffer().append("INSERT : ").append(insertResult.value().toString()).toString());
		// A nonzero status ends the run with the callee's message and status. On success, the
		// value is the temporary policy number that keys every later record.
		if (insertResult.status() != 0) {
			exit(insertResult.value().toString(), insertResult.status());
		}
		System.out.println(new StringBuffer().append("CG 4 ").append(insertResult.value().toString()).toString());
		tempPolicyNo = insertResult.value().toString();
		System.out.println(new StringBuffer().append("Temp Policy No : ").append(tempPolicyNo).toString());
		nbapplication = CFile.opens("cbranch","nbapplication");
		nbinsured = CFile.opens("cbranch","nbinsured");
		nbaddress = CFile.opens("cbranch","nbaddress");
		nbtelephone = CFile.opens("cbranch","nbtelephone");
		nbperson = CFile.opens("cbranch","nbperson");
		nborganization = CFile.opens("cbranch","nborganization");
		nbbeneficiary = CFile.opens("cbranch","nbbeneficiary");
		System.out.println("CG 5");
		// The application and insured rows are updated only if found; a missing row is skipped
		// without error.
		if (nbapplication.equal(tempPolicyNo)) {
			nbapplication.set("occupationCode",policy.get("occupationCode"));
			nbapplication.set("class",policy.get("class"));
			nbapplication.set("medical",policy.get("medical"));
			nbapplication.set("cardType",ciginsured.get("cardType"));
			nbapplication.update();
		}
		if (nbinsured.equal(tempPolicyNo)) {
			nbinsured.set("idNo",ciginsured.get("idNo"));
			nbinsured.update();
		}
		System.out.println("CG 6");
		if (nbaddress.equal(new StringBuffer().append(tempPolicyNo).append("I1").toString())) {
			nbaddress.set(' ');
			nbaddress.set("tempPolicyNo",tempPolicyNo);
			nbaddress.set("addressType","I");
			nbaddress.set("sequence","1");
			nbaddress.set("address",new StringBuffer().append("P").append(ciginsured.get("place").trim()).append("\n").toString());
			nbaddress.set("tumbon",ciginsured.get("district").trim());
			nbaddress.set("zipCode",ciginsured.get("zipCode").trim());
			nbaddress.update();
		}
		System.out.println("CG 7");
		// Key fields are set once, and each insert reuses the buffer, changing only phone type,
		// sequence and number. Office takes sequence 1 and home 2 when both exist; home alone
		// takes 1, and mobile uses type M, so its sequence 1 does not collide.
		nbtelephone.set(' ');
		nbtelephone.set("tempPolicyNo",tempPolicyNo);
		nbtelephone.set("addressType","I");
		nbtelephone.set("sequence","1");
		if (ciginsured.get("officePhone").trim().length() > 0) {
			nbtelephone.set("phoneType","T");
			nbtelephone.set("phoneSeq","1");
			nbtelephone.set("phoneNo",ciginsured.get("officePhone"));
			nbtelephone.insert();
			if (ciginsured.get("homePhone").trim().length() > 0) {
				nbtelephone.set("phoneType","T");
				nbtelephone.set("phoneSeq","2");
				nbtelephone.set("phoneNo",ciginsured.get("homePhone"));
				nbtelephone.insert();
			}
		} else {
			if (ciginsured.get("homePhone").trim().length() > 0) {
				nbtelephone.set("phoneType","T");
				nbtelephone.set("phoneSeq","1");
				nbtelephone.set("phoneNo",ciginsured.get("homePhone"));
				nbtelephone.insert();
			}
		}
		if (ciginsured.get("mobilePhone").trim().length() > 0) {
			nbtelephone.set("phoneType","M");
			nbtelephone.set("phoneSeq","1");
			nbtelephone.set("phoneNo",ciginsured.get("mobilePhone"));
			nbtelephone.insert();
		}
		System.out.println("CG 8");
		// The loop runs while a key rebuilt from transactionType and the padded reference and
		// endorsement numbers still equals fmtKey, so the first row of another policy ends it.
		for (boolean isData = cigbeneficiary.great(fmtKey); isData && new StringBuffer().append(cigbeneficiary.get("transactionType")).append(TextUtility.fillString(cigbeneficiary.get("referenceNo"),20,false)).append(TextUtility.fillString(cigbeneficiary.get("endorsementNo"),6,false)).toString().compareTo(fmtKey) == 0; isData = cigbeneficiary.next()) {
			nbbeneficiary.set(' ');
			nbbeneficiary.set("tempPolicyNo",tempPolicyNo);
			nbbeneficiary.set("sequence",cigbeneficiary.get("sequence"));
			nbbeneficiary.set("personFlag",cigbeneficiary.get("personFlag"));
			nbbeneficiary.set("relationshipCode",cigbeneficiary.get("relationshipCode"));
			nbbeneficiary.set("percentShare",M.endot(cigbeneficiary.get("percentShare"),2));
			nbbeneficiary.insert();
			// Flag P adds a person row, and any other flag adds an organization row; both use type
			// B and the beneficiary's sequence.
			if (nbbeneficiary.get("personFlag").compareTo("P") == 0) {
				nbperson.set(' ');
				nbperson.set("tempPolicyNo",tempPolicyNo);
				nbperson.set("type","B");
				nbperson.set("sequence",cigbeneficiary.get("sequence"));
				nbperson.set("preName",cigbeneficiary.get("preName"));
				nbperson.set("firstName",cigbeneficiary.get("firstName"));
				nbperson.set("lastName",cigbeneficiary.get("lastName"));
				nbperson.insert();
			} else {
				nborganization.set(' ');
				nborganization.set("tempPolicyNo",tempPolicyNo);
				nborganization.set("type","B");
				nborganization.set("sequence",cigbeneficiary.get("sequence"));
				nborganization.set("organizationName",cigbeneficiary.get("organizationName"));
				nborganization.insert();
			}
		}
		System.out.println("CG 9");
		// HrteSubmit reads these ten entries by position, the last being an empty Vector.
		submitData = new Vector();
		submitData.add("N");
		submitData.add("798");
		submitData.add(BankAssure.CIGNA);
		submitData.add(effDate);
		submitData.add("1");
		submitData.add(tempPolicyNo);
		submitData.add(tmpTotpre);
		submitData.add(policy.get("totalPremium"));
		submitData.add(sourceType);
		submitData.add(new Vector());
		System.out.println("CG 10");
		submitResult = PublicRte.getResult("blbranch","rte.bl.branch.newcase.HrteSubmit",submitData);
		if (submitResult.status() != 0) {
			exit(submitResult.value().toString(), submitResult.status());
		}
		System.out.println(new StringBuffer().append("CG 10.1 -> + ").append(tempPolicyNo).toString());
		// The result value is a string array whose first two entries are the application number
		// and its yymm, both needed for approval.
		applicationResult = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.application.CInsertApplication",new String[]{"798",tempPolicyNo,"cbranch","Y"});
		if (applicationResult.status() != 0) {
			exit(applicationResult.value().toString(), applicationResult.status());
		}
		applicationData = (String[])applicationResult.value();
		applicationNo = applicationData[0];
		applicationYymm = applicationData[1];
		approveParam = new String[]{"798","798",applicationYymm,applicationNo,"O","N",""};
		policyNo = new ApproveApplication().result(approveParam).toString();
		System.out.println(new StringBuffer().append("CG 11 PolicyNo = ").append(policyNo).toString());
		// policy is still positioned on the record found by fmtKey at the start, so this update
		// writes the policy number onto it.
		policy.set("policyNo",policyNo);
		policy.update();
		System.out.println(new StringBuffer().append("CG 11 insert master ").append(referenceNo).append("").append(policyNo).toString());
		// cigmaster links the padded reference number to the issued policy number.
		cigmaster.set("referenceNo",referenceNo);
		cigmaster.set("policyNo",policyNo);
		cigmaster.insert();
		System.out.println("CG 11");
		return policyNo;
	}
}

/*
 * Turns one CIGNA transaction, keyed by transaction type plus padded reference and endorsement
 * numbers, into an approved policy. Its cigpolicy and ciginsured rows feed a remote new-case
 * insert, which returns a temporary policy number. That number keys the branch records enriched or
 * written here, the submit call and the application insert. ApproveApplication then yields the
 * policy number, which is written back to cigpolicy and cigmaster. Each stage uses the number
 * returned by the one before, so the call order cannot change.
 */
package rte.bl.underwrite.channel;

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

public class InsertCIGNA extends Mrte {

	public static void main(String[] args) throws Exception {
		//branchCode, transactionType, referenceNo, endorsementNo
		String[] s = {"9009999","N", "8888", "99"};
		new InsertCIGNA().result(s);		
	}
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,0);
	}	
	public Object result(Object obj) throws Exception {
		String[] s = (String[])obj;
		String branchCode = s[0];
		String transactionType = s[1];
		// Both parts are padded to fixed widths, 20 and 6, so the key matches the one rebuilt from
		// each beneficiary row in the loop further down.
		String referenceNo = TextUtility.fillString(s[2],20,false);
		String endorsementNo = TextUtility.fillString(s[3],6,false);
		
		String key = transactionType + referenceNo + endorsementNo;

		Mrecord insured = CFile.opens("cigna", "ciginsured");
		Mrecord policy = CFile.opens("cigna", "cigpolicy");
		Mrecord master = CFile.opens("cigna", "cigmaster");
		Mrecord beneficiary = CFile.opens("cigna","cigbeneficiary");
		// When either cigpolicy or ciginsured has no row for the key, exit gets a message naming
		// that file; everything after reads both records.
		if (!policy.equal(key)) {
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 cigpolicy"));
		}
		if (!insured.equal(key)) {
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 ciginsured"));
		}
		
		System.out.println("CG 1");
		String effectiveDate = policy.get("effectiveDate");
		String premiumDue = M.multiply(policy.get("totalPremium"), policy.get("firstPay"),0);
		
		System.out.println("CG 2");
		// The remote case insert reads these values by position, so this order, starting with the
		// three fixed codes, must be kept.
		String[] SEnter = {
			"798",
			BankAssure.CIGNA,
			"00001",

			insured.get("preName"),
			insured.get("firstName"),
			insured.get("lastName"),
			policy.get("planCode"),
			policy.get("occupationType"),
			policy.get("mode"),
			policy.get("sumInsured"),
			policy.get("totalPremium"),
			policy.get("firstPay"),
			premiumDue,
			branchCode,
			insured.get("birthDate"),
			insured.get("age"),
			insured.get("sex"),
			policy.get("effectiveDate"),
		};			
		System.out.println("CG 3");
		Result r = PublicRte.getResult("blbranch","rte.bl.branch.newcase.HrteInsertCase",SEnter);
		System.out.println("INSERT : "+r.value().toString());
		// A nonzero status passes the remote message and status to exit. On success the value is
		// the temporary policy number that keys every branch record below.
		if(r.status()!=0) exit(r.value().toString(),r.status());
		System.out.println("CG 4 "+r.value().toString());		
		
		String tempPolicyNo = r.value().toString();
		// Temp Policy No
		System.out.println("Temp Policy No : "+tempPolicyNo);
		
		Mrecord na = CFile.opens("cbranch", "nbapplication");
		Mrecord ni = CFile.opens("cbranch", "nbinsured");
		Mrecord nadr = CFile.opens("cbranch", "nbaddress");
		Mrecord nph = CFile.opens("cbranch", "nbtelephone");
		Mrecord np = CFile.opens("cbranch", "nbperson");
		Mrecord no = CFile.opens("cbranch", "nborganization");
		Mrecord nb = CFile.opens("cbranch", "nbbeneficiary");		
		
		System.out.println("CG 5");
		// These rows are updated only when the case insert already created them under the
		// temporary number; otherwise the fields are not copied.
		if(na.equal(tempPolicyNo)) {
			na.set("occupationCode",policy.get("occupationCode"));
			na.set("class",policy.get("class"));
			na.set("medical",policy.get("medical"));
			na.set("cardType",insured.get("cardType"));
			na.update();		
		}
		if(ni.equal(tempPolicyNo)) {
			ni.set("idNo",insured.get("idNo"));
			ni.update();
		}
		
		System.out.println("CG 6");
		// The existing insured address row for sequence 1 is cleared and rebuilt, so fields not
		// set here end up blank. The address text is "P", the trimmed place and a newline.
		if(nadr.equal(tempPolicyNo+"I1")) {	// Insured address
			nadr.set(' ');
			nadr.set("tempPolicyNo",tempPolicyNo);
			nadr.set("addressType","I");
			nadr.set("sequence","1");
			nadr.set("address",
				"P"+insured.get("place").trim()+"\n"
			);
			nadr.set("tumbon",insured.get("district").trim());		
			nadr.set("zipCode",insured.get("zipCode").trim());			
			nadr.update();			
		}
		System.out.println("CG 7");
		// Key fields are set once and shared by every telephone insert below. Office then home
		// phone get sequences 1 and 2, a home phone alone gets 1, and a mobile phone is type M
		// with its own sequence 1.
		nph.set(' ');
		nph.set("tempPolicyNo",tempPolicyNo);
		nph.set("addressType","I");
		nph.set("sequence","1");
		
		if(insured.get("officePhone").trim().length()>0) {
			nph.set("phoneType","T");
			nph.set("phoneSeq","1");
			nph.set("phoneNo",insured.get("officePhone"));
			nph.insert();
			if(insured.get("homePhone").trim().length()>0) {
				nph.set("phoneType","T");
				nph.set("phoneSeq","2");
				nph.set("phoneNo",insured.get("homePhone"));
				nph.insert();
			}
			
		}
		else if(insured.get("homePhone").trim().length()>0) {
			nph.set("phoneType","T");
			nph.set("phoneSeq","1");
			nph.set("phoneNo",insured.get("homePhone"));
			nph.insert();			
		}
			
		if(insured.get("mobilePhone").trim().length()>0) {
			nph.set("phoneType","M");
			nph.set("phoneSeq","1");
			nph.set("phoneNo",insured.get("mobilePhone"));
			nph.insert();
		} 	
		System.out.println("CG 8");
		// Reads beneficiary rows from the first key after key. It stops at the first row whose
		// rebuilt, padded key differs, so only this transaction's beneficiaries are copied.
		boolean bb = beneficiary.great(key);
		while (bb && ((beneficiary.get("transactionType")+TextUtility.fillString(beneficiary.get("referenceNo"),20,false) +
				TextUtility.fillString(beneficiary.get("endorsementNo"),6,false) ).compareTo(key) == 0)) {
			// Each beneficiary becomes one nbbeneficiary row plus a name row of type B with the
			// same sequence. The name row goes to nbperson when personFlag is P and to
			// nborganization otherwise.
			nb.set(' ');
			nb.set("tempPolicyNo",tempPolicyNo);
			nb.set("sequence",beneficiary.get("sequence"));
			nb.set("personFlag",beneficiary.get("personFlag"));
			nb.set("relationshipCode",beneficiary.get("relationshipCode"));
			nb.set("percentShare",M.endot(beneficiary.get("percentShare"),2));
			nb.insert();
			if(nb.get("personFlag").compareTo("P")==0) {
				np.set(' '); // recordtype
				np.set("tempPolicyNo", tempPolicyNo); 
				np.set("type", "B"); // beneficiary
				np.set("sequence", beneficiary.get("sequence")); // sequence 
				np.set("preName", beneficiary.get("preName")); // prename 
				np.set("firstName", beneficiary.get("firstName")); // first name 
				np.set("lastName", beneficiary.get("lastName")); // last name
				np.insert();				
			}
			else { // Organization
				no.set(' '); // recordtype
				no.set("tempPolicyNo", tempPolicyNo); 
				no.set("type", "B"); // beneficiary
				no.set("sequence", beneficiary.get("sequence")); // sequence 
				no.set("organizationName", beneficiary.get("organizationName")); // organization name 
				no.insert();			
			}
			bb = beneficiary.next();
		}
		System.out.println("CG 9");
	    // HrteSubmit reads this vector by position; the temporary number and premiumDue must be
	    // the same values used for the case insert.
	    Vector HvsbmtTemp = new Vector();
		HvsbmtTemp.add("N");
		HvsbmtTemp.add("798");
		HvsbmtTemp.add(BankAssure.CIGNA);
		HvsbmtTemp.add(effectiveDate);
		HvsbmtTemp.add("1");
	    HvsbmtTemp.add(tempPolicyNo);
		HvsbmtTemp.add(premiumDue);
		HvsbmtTemp.add(policy.get("totalPremium"));
		HvsbmtTemp.add(branchCode);
		HvsbmtTemp.add(new Vector());

		System.out.println("CG 10");
		Result HrteSubmitRte = PublicRte.getResult("blbranch","rte.bl.branch.newcase.HrteSubmit",HvsbmtTemp);

		if(HrteSubmitRte.status()!=0) exit(HrteSubmitRte.value().toString(),HrteSubmitRte.status());
		System.out.println("CG 10.1 -> + "+tempPolicyNo);

		// The returned array holds the application number first and the premium collection branch
		// second, and both feed ApproveApplication.
		Result r1 = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.application.CInsertApplication",
			new String[]{"798", tempPolicyNo, "cbranch", "Y"});
		if(r1.status()!=0) exit(r1.value().toString(),r1.status());

		String [] s1 = (String  [])r1.value();

		String applicationNo = s1[0];
		String premiumCollectionBranch = s1[1];
		String[] s12 = {"798", "798", premiumCollectionBranch, applicationNo,
						"O", "N", ""};

		String policyNo = new ApproveApplication().result(s12).toString();
		System.out.println("CG 11 PolicyNo = "+ policyNo);
		// No other positioning call touches policy after the initial lookup, so this update stores
		// the policy number on the matched transaction row.
		policy.set("policyNo",policyNo);
		policy.update();
		
		System.out.println("CG 11 insert master "+ referenceNo+""+policyNo);		
		master.set("referenceNo", referenceNo);
		master.set("policyNo", policyNo);
		master.insert();
		
		System.out.println("CG 11");
		return policyNo;
	}

}

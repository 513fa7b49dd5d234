/*
 * Saves one new-case payment record, received as raw bytes, into the dmnewcasepayment file. It
 * updates the entry that matches the record's application reference, or inserts a new entry.
 * result decodes the bytes into an Rdmnewcasepayment record and opens the payment, running-number,
 * sales-name and monthly application files. The insert path takes the next running number from
 * ncpayrun, may build a new application reference and write it back to the application file, and
 * looks up the agent ID. It then inserts the payment row and appends the running number it used. A
 * failed update or insert of these rows throws, and success returns "1".
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.underwrite.Rdmnewcasepayment;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.support.DateInfo;

public class SaveNCPayDetail extends Mrte {



	
	public boolean paramOK(Object obj) {
		// Only the type is checked; result still assumes three elements: a byte array, then two
		// strings.
		if(obj instanceof Vector){
			return true;
		} else {
			return false;
		}
	}

	public Object result(Object param) throws Exception {
		Vector vfile = (Vector) param; // 0 : record bytes, 1 : yymm, 2 : appNo
		Record   ncpay = new Rdmnewcasepayment();
		ncpay.putBytes((byte[]) vfile.get(0));
		String yymm = (String) vfile.get(1);
		String appNo = (String) vfile.get(2);
		Mrecord nw = Masic.opens("dmnewcasepayment@cunderwrite");
		Mrecord nr = Masic.opens("ncpayrun@cunderwrite");
		Mrecord sn = Masic.opens("dmsalename@cunderwrite");
		// The application file name embeds yymm; for example, "2405" opens
		// dmapplication2405@cunderwrite.
		Mrecord app = Masic.opens("dmapplication"+yymm+"@cunderwrite");
		System.out.println("yymm : " + yymm);
		System.out.println("appRefNo : " + ncpay.get("appRefNo").trim());
		// Selects key 2 before the equal call below, so the match is made on that key.
		nw.start(2);
		// An all-zero appRefNo always takes the insert path, even when a record matches, because
		// that path replaces such a reference with a generated one.
		if(nw.equal(ncpay.get("appRefNo").trim()) && !M.itis(ncpay.get("appRefNo").trim(),'0') ){
			System.out.println("update ncpay");
			// The update copies customer, plan, payment and guardian fields. It leaves
			// channelCode, both reference numbers, receiveDate, sendDate, periodOfPayment, userID
			// and idNoAgent at their stored values.
			nw.set("firstName",ncpay.get("firstName").trim());
			nw.set("lastName",ncpay.get("lastName").trim());
			nw.set("idNo",ncpay.get("idNo").trim());
			nw.set("sex",ncpay.get("sex").trim());
			nw.set("mode",ncpay.get("mode").trim());
			nw.set("birthDate",ncpay.get("birthDate").trim());	
			nw.set("planCode",ncpay.get("planCode").trim());
			nw.set("planType",ncpay.get("planType").trim());
			nw.set("sum",ncpay.get("sum").trim());
			nw.set("spouse",ncpay.get("spouse").trim());
			nw.set("amountTL",ncpay.get("amountTL").trim());	
			nw.set("amountOS",ncpay.get("amountOS").trim());
			nw.set("status",ncpay.get("status").trim());
			nw.set("statusDetail",ncpay.get("statusDetail").trim());
			nw.set("paymentType",ncpay.get("paymentType").trim());
			nw.set("occupationClass",ncpay.get("occupationClass").trim());
			nw.set("birthDateGuardian",ncpay.get("birthDateGuardian").trim());
			nw.set("idNoGuardian",ncpay.get("idNoGuardian").trim());	
			nw.set("firstNameGuardian",ncpay.get("firstNameGuardian").trim());
			nw.set("lastNameGuardian",ncpay.get("lastNameGuardian").trim());
			nw.set("sexGuardian",ncpay.get("sexGuardian").trim());
			nw.set("appRefNo",ncpay.get("appRefNo").trim());
			nw.set("inBound",ncpay.get("inBound").trim());
			nw.set("follow",ncpay.get("follow").trim());
			nw.set("remark",ncpay.get("remark").trim());
			nw.set("creditNo",ncpay.get("creditNo").trim());
			nw.set("holderFirstName",ncpay.get("holderFirstName").trim());
			nw.set("holderLastName",ncpay.get("holderLastName").trim());
			nw.set("expiryDate",ncpay.get("expiryDate").trim());
			nw.set("mobilePhone",ncpay.get("mobilePhone").trim());
			nw.set("backDate",ncpay.get("backDate").trim());
			if (!nw.update())
				throw new Exception("update dmnewcasepayment not done");
		} else {
			System.out.println("insert ncpay");
			System.out.println("appNo : " + appNo);
			// These defaults are used when ncpayrun is empty or when no sales-name record matches
			// the agent.
			String refNo2 = "00000001";
			String idNoAgent = "0000000000000";

			if (nr.fileSize() != 0) {
			    nr.last();
			    // M.inc is applied to the running number of the last record, so the new value
			    // follows the last one stored.
			    refNo2 = M.inc(nr.get("running"));
			}
			String appRefNo = ncpay.get("appRefNo").trim();
			if(M.itis(ncpay.get("appRefNo").trim(),'0')){
			     // The generated reference is two characters from referenceNo1 plus the last six
			     // of refNo2; for example, "AB..." and "00000123" give "AB000123". This needs
			     // refNo2 to be at least eight characters long.
			     appRefNo = (ncpay.get("referenceNo1").substring(0,2)) + refNo2.substring(2,8);
			    if(app.equal(appNo.trim())){
			      
			        // Writes the generated reference back to the application record keyed by
			        // appNo, so that it matches the payment row.
			        app.set("appRefNo",appRefNo);
			        app.update();
			    }
			}
			// Maps the incoming agent identifier to the idNo stored in the sales-name file.
			if (sn.equal(ncpay.get("idNoAgent").trim())) {
			    idNoAgent = sn.get("idNo");
			}
			// The resolved values are stored in ncpay first, because the nw.set calls below read
			// referenceNo2 and idNoAgent back from it.
			ncpay.set("referenceNo2",refNo2);
			ncpay.set("idNoAgent",idNoAgent);
			nw.set("channelCode",ncpay.get("channelCode").trim());
			nw.set("referenceNo1",ncpay.get("referenceNo1").trim());
			nw.set("referenceNo2",ncpay.get("referenceNo2").trim());
			nw.set("firstName",ncpay.get("firstName").trim());
			nw.set("lastName",ncpay.get("lastName").trim());
			nw.set("idNo",ncpay.get("idNo").trim());
			nw.set("sex",ncpay.get("sex").trim());
			nw.set("mode",ncpay.get("mode").trim());
			nw.set("birthDate",ncpay.get("birthDate").trim());	
			nw.set("receiveDate",ncpay.get("receiveDate").trim());
			nw.set("sendDate",ncpay.get("sendDate").trim());
			nw.set("planCode",ncpay.get("planCode").trim());
			nw.set("planType",ncpay.get("planType").trim());
			nw.set("sum",ncpay.get("sum").trim());
			nw.set("spouse",ncpay.get("spouse").trim());
			nw.set("amountTL",ncpay.get("amountTL").trim());	
			nw.set("amountOS",ncpay.get("amountOS").trim());
			nw.set("status",ncpay.get("status").trim());
			nw.set("statusDetail",ncpay.get("statusDetail").trim());
			nw.set("paymentType",ncpay.get("paymentType").trim());
			nw.set("periodOfPayment",ncpay.get("periodOfPayment").trim());
			nw.set("occupationClass",ncpay.get("occupationClass").trim());
			nw.set("birthDateGuardian",ncpay.get("birthDateGuardian").trim());
			nw.set("idNoGuardian",ncpay.get("idNoGuardian").trim());	
			nw.set("firstNameGuardian",ncpay.get("firstNameGuardian").trim());
			nw.set("lastNameGuardian",ncpay.get("lastNameGuardian").trim());
			nw.set("sexGuardian",ncpay.get("sexGuardian").trim());
			// Uses the local appRefNo, which may be the generated value rather than the incoming
			// field.
			nw.set("appRefNo",appRefNo);
			nw.set("inBound",ncpay.get("inBound").trim());
			nw.set("follow",ncpay.get("follow").trim());
			nw.set("userID",ncpay.get("userID").trim());
			nw.set("remark",ncpay.get("remark").trim());
			nw.set("creditNo",ncpay.get("creditNo").trim());
			nw.set("holderFirstName",ncpay.get("holderFirstName").trim());
			nw.set("holderLastName",ncpay.get("holderLastName").trim());
			nw.set("expiryDate",ncpay.get("expiryDate").trim());
			nw.set("mobilePhone",ncpay.get("mobilePhone").trim());
			nw.set("idNoAgent",ncpay.get("idNoAgent").trim());
			nw.set("backDate",ncpay.get("backDate").trim());
			if (!nw.insert())
				throw new Exception("insert dmnewcasepayment not done");
			System.out.println("insert ncpay running");
			// The running row is keyed by the first six characters of the system date and holds
			// refNo2, so the next call's last() will read it.
			nr.set("referenceNo", DateInfo.sysDate().substring(0, 6));
			nr.set("running", refNo2);
			// If this throws, the payment row inserted above stays in place.
			if (!nr.insert())
				throw new Exception("insert ncpayrun not done");
		}
		// Returns "1" when the update or inserts succeed; a failed one throws instead.
		return "1";
	}
}

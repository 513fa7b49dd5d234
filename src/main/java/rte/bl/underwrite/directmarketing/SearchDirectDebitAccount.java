/*
 * Copies direct-debit records for a batch of bank-statement rows into a temporary file. result
 * unpacks a temp-file name, a bank code and a Vector of rows, and hands them to searchDetail.
 * getTemp builds a 24-field text layout and opens the temp file with it. For each row,
 * searchDetail finds every dmdirectdebit record with the same send date and account number and
 * inserts one temp record per match, filling the columns that the debit file does not supply with
 * fixed defaults.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchDirectDebitAccount extends Mrte {

/**
 * Every request is accepted, so a malformed obj fails later on a cast or an index inside result.
 */
public boolean paramOK(Object obj) {
	return true;
}

public Object result(Object obj) throws Exception {
	System.out.println("SearchDirectDebitAccount");
	// The expected layout is obj1[0] the temp file name, obj1[1] the bank code, and obj1[2] a
	// Vector of String[] rows.
	Object obj1[] = (Object[]) obj;
	String tempName = (String) obj1[0];
	System.out.println("tempName : " + tempName);
	String bankCode = (String) obj1[1];
	System.out.println("bankCode : " + bankCode);
	Vector vDetail = (Vector) obj1[2];
	System.out.println("vDetail size : " + vDetail.size());
	searchDetail(tempName, bankCode, vDetail);

	// Always returns an empty string; the temp file holds the results.
	return "";
}

void searchDetail(String tempName, String bankCode, Vector vDetail)
		throws Exception {
	Mrecord temp = getTemp(tempName);
	Mrecord dmdebit = CFile.opens("dmdirectdebit@cunderwrite");
	// Index 2 is chosen for the equal call below, which builds its key as sendDate + bankCode +
	// accountNo.
	dmdebit.start(2);
	System.out.println("before add temp size : " + temp.fileSize());
	for (int i = 0; i < vDetail.size(); i++) {
		String data[] = (String[]) vDetail.get(i);
		// data[0] packs an 8-character send date followed by the account number. For example, a
		// row "20240105" + "1234567890" splits into those two parts; data[1] is the total amount
		// and data[2] the pay status.
		String sendDate = data[0].substring(0, 8);
		String accountNo = data[0].substring(8);
		String payStatus = data[2];
		String allAmount = data[1];
		
		System.out.println("sendDate : " + sendDate + 
						   " accountNo : " + accountNo + 
						   " allAmount : " + allAmount + 
						   " payStatus : " + payStatus);
		
		Vector vPolicy = new Vector();
		String checkAmount = "000000000";
		// Collects the run of consecutive records that share this sendDate and accountNo, starting
		// from the exact-key match.
		boolean st = dmdebit.equal(sendDate + bankCode + accountNo);
		System.out.println("eq : " + st);
		while (st
				&& dmdebit.get("sendDate").compareTo(sendDate) == 0
				&& accountNo.compareTo(dmdebit.get("accountNo")) == 0) {
			System.out.println("sendDate : " + dmdebit.get("sendDate") + 
							    " accountNo : " + dmdebit.get("accountNo") +
							     " amount : " + dmdebit.get("amount"));
			// The running total is kept to 9 characters but is only printed next to allAmount; a
			// mismatch does not stop the insert.
			checkAmount = M.setlen(M.addnum(dmdebit.get("amount"),checkAmount), 9);
			vPolicy.add(dmdebit.copy());
			st = dmdebit.next();
		}
		System.out.println("checkAmount : " + checkAmount + " allAmount : " + allAmount);
		System.out.println("vPolicy size : " + vPolicy.size());
		// A row with no matching debit record stops the whole batch. Records already inserted for
		// earlier rows stay in the temp file.
		if(vPolicy.size() <= 0){
			throw new Exception(M.stou("ไม่พบกรมธรรม์ที่ส่งของเลขที่บัญชี " + accountNo + " " + DateInfo.formatDate(1, sendDate)));
		}
		
		for (int j = 0; j < vPolicy.size(); j++) {
			Record rd = (Record) vPolicy.get(j);
			System.out.println("add policyNo : " + rd.get("policyNo") + "  payPeriod : " + rd.get("payPeriod"));
			// Policy, period, amount and due date come from the debit record and payStatus from
			// the statement row. The other columns get fixed zero or flag defaults, and the name
			// and plan columns are left unset.
			temp.set("policyNo", rd.get("policyNo"));
			temp.set("payPeriod", rd.get("payPeriod"));
			temp.set("saveType", "0");
			temp.set("payStatus", payStatus);
			temp.set("amount", rd.get("amount"));
			temp.set("dueDate", rd.get("dueDate"));
			temp.set("saveStatus", "0");
			temp.set("updateDebit","Y");
			temp.set("lifePremium", "0");
			temp.set("accountNo", "0000000000");
			temp.set("interest", "0");
			temp.set("discount", "0");
			temp.set("effectiveDate", "00000000");
			// A failed insert, such as one on a duplicate key, throws with the file's last error
			// and ends the batch.
			if (!temp.insert())
				throw new Exception("not insert temp : " + temp.lastError());
			System.out.println("insert " + rd.get("policyNo") + " " + rd.get("payPeriod"));
		}
	}
	System.out.println("after add temp size : " + temp.fileSize());
}

Mrecord getTemp(String tempName) throws Exception {
	String tfield[] = { 
			"dueDate",
			"policyNo", 
			"payPeriod",
			"preName", 
			"firstName", 
			"lastName",
			"channelCode", 
			"planCode", 
			"accountNo", 
			"effectiveDate", 
			"amount", 
			"modeDM", 
			"modeMaster",
			"payStatus", 
			"saveStatus", 
			"saveDetail", 
			"saveType",
			"lifePremium", 
			"totalPremium", 
			"interest", 
			"totalPeriod", 
			"updateDebit", 
			"discount", 
			"policyType" };
	// tlen must stay the same length and order as tfield; each field is declared as text ('T')
	// with the matching width.
	int tlen[] = {
			8,
			8,
			6,
			30,
			30, 
			30, 
			3, 
			4, 
			20, 
			8,
			9, 
			1, 
			1, 
			1, 
			1,
			100, 
			1,
			9, 
			9, 
			9, 
			2, 
			1, 
			9, 
			1 
	};
	Layout layout = new Layout();
	for (int i = 0; i < tfield.length; i++)
		layout.field(tfield[i], 'T', tlen[i]);
	// The file is opened under the caller's temp name with this layout, and its size is printed
	// before any insert.
	Mrecord temp = Masic.opent(tempName, layout);
	System.out.println("temp size : " + temp.fileSize());
	return temp;
}
}

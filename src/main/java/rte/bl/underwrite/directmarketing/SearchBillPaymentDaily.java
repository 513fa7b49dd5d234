/*
 * Builds, for one bank code and pay date, a list of paid bill rows combined with policy master
 * data, overpayment and interest. result takes a two-element String array and passes it to
 * searchData. searchData walks the payment detail rows for that bank and date and writes one temp
 * record per row, keyed by policyNo and payPeriod. It then adds the interest rows into the
 * matching temp records and returns every temp record as a byte array in key order.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;
import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class SearchBillPaymentDaily extends Mrte {

	public boolean paramOK(Object obj) {
		return true;
	}

	public Object result(Object obj) throws Exception {
		System.out.println("SearchBillPaymentDaily");
		// para[0] is the bank code and para[1] the pay date; paramOK accepts any object, so a
		// shorter array fails here.
		String[] para = (String[]) obj;
		String bankCode = para[0];
		String payDate = para[1];
		System.out.println("bankCode : " + bankCode + " payDate : " + payDate);
		Vector vData = searchData(bankCode, payDate);
		System.out.println("vData : " + vData.size());
		return vData;
	}
	private Vector searchData(String bankCode, String payDate) throws Exception {
		System.out.println("searchData " + bankCode + " " + payDate);
		Vector vData = new Vector();
		Mrecord bill = CFile.opens("dmbillpayment@cunderwrite");
		Mrecord detail = CFile.opens("dmbillpaymentdetail@cunderwrite");
		Mrecord over = CFile.opens("dmbillover@cunderwrite");
		Mrecord interest = CFile.opens("dmbillinterest@cunderwrite");
		CFile.opens("dmdocument@cunderwrite");
		Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		boolean st = false;
		bill.start(1);
		detail.start(1);
		interest.start(1);
		String[] field = new String[] { "policyNo", "payPeriod", "insName",
				"channelCode", "planCode", "dueDate", "effectiveDate", "mode",
				"premium", "interest", "fromDate", "toDate", "discount",
				"status", "over", "detail", "policyType", "err" };
		// Each width belongs to the field name at the same position in field, so both arrays must
		// keep the same length and order.
		int[] len = new int[] { 8, 6, 90, 3, 4, 8, 8, 1, 9, 9, 8, 8, 9, 1, 9,
				200, 1, 9 };
		TempMasicFile temp = new TempMasicFile("rptcunw", field, len);
		// Keying on policyNo first lets the interest pass position by policy number alone, and
		// gives the order of the returned list.
		temp.keyField(false, false, new String[] { "policyNo", "payPeriod" });
		temp.buildTemp();
		// The loop condition re-checks both key fields, so reading stops at the first detail row
		// of another bank or date.
		st = detail.equal(bankCode + payDate);
		while (st && bankCode.compareTo(detail.get("bankCode")) == 0
				&& payDate.compareTo(detail.get("payDate")) == 0) {
			Record ms = null;
			// The default is "O". An ordmast hit whose number starts with 91 or 8 becomes "P", and
			// an indmast hit becomes "I". A policy in neither file keeps "O" and leaves ms null.
			temp.set("policyType", "O");
			if (ordmast.equal(detail.get("policyNo"))) {
				ms = ordmast.copy();
				if (ms.get("policyNo").startsWith("91")
						|| ms.get("policyNo").startsWith("8"))
					temp.set("policyType", "P");
			} else if (indmast.equal(detail.get("policyNo"))) {
				ms = indmast.copy();
				temp.set("policyType", "I");
			}
			temp.set("policyNo", detail.get("policyNo"));
			temp.set("payPeriod", detail.get("payPeriod"));
			temp.set("status", detail.get("status"));
			temp.set("premium", detail.get("premium"));
			// Over, interest and the two dates get defaults first, because the later lookups may
			// find no row.
			temp.set("over", "0");
			temp.set("interest", "0");
			temp.set("fromDate", "00000000");
			temp.set("toDate", "00000000");
			temp.set("discount", detail.get("discount"));
			temp.set("err", detail.get("err"));
			// The overpayment key is policyNo, then payPeriod run through TextUtility.fillString
			// with width 6, then payDate.
			if (over.equal(temp.get("policyNo")
					+ TextUtility.fillString(temp.get("payPeriod"), 6, false)
					+ detail.get("payDate")))
				temp.set("over", over.get("over"));
			System.out.println(temp.get("policyNo") + " over : "
					+ temp.get("over"));
			if (ms != null) {
				temp.set("planCode", ms.get("planCode"));
				temp.set("effectiveDate", ms.get("effectiveDate"));
				// For policies starting with 92 the due date is day 01 of the pay period, so
				// YYYYMM becomes YYYYMM01. Other policies compute it with Insure.dueDate from the
				// master's mode, effective date and the pay period.
				if (temp.get("policyNo").startsWith("92"))
					temp.set("dueDate", detail.get("payPeriod") + "01");
				else
					temp
							.set("dueDate", Insure.dueDate(ms.get("mode"), ms
									.get("effectiveDate"), detail
									.get("payPeriod")));
			} else {
				temp.set("planCode", "");
				temp.set("effectiveDate", "");
				temp.set("dueDate", "");
			}
			// Without a dmmaster row the name and mode stay empty and the channel is "000".
			if (dmmaster.equal(detail.get("policyNo"))) {
				temp
						.set("insName", dmmaster.get("firstName") + " "
								+ dmmaster.get("lastName"));
				temp.set("channelCode", dmmaster.get("channelCode"));
				temp.set("mode", dmmaster.get("mode"));
			} else {
				temp.set("insName", "");
				temp.set("channelCode", "000");
				temp.set("mode", "");
			}

			temp.insert();

			st = detail.next();
		}
		st = interest.equal(bankCode + payDate);
		while (st && bankCode.compareTo(interest.get("bankCode")) == 0
				&& payDate.compareTo(interest.get("payDate")) == 0) {
			System.out.println("SET INT " + (temp.equalGreat(interest.get("policyNo"))));
			// equalGreat lands on the first temp key at or after the policy number. The compare
			// below accepts it only for the same policy, so the interest goes to that policy's
			// lowest payPeriod.
			if (temp.equalGreat(interest.get("policyNo"))){
				System.out.println(interest.get("policyNo") + " " + temp.get("policyNo"));
				if (interest.get("policyNo").compareTo(temp.get("policyNo")) == 0) {
					// M.addnum adds to the running amount, which starts at "0". Several interest
					// rows for one policy are summed, while fromDate and toDate keep the last
					// row's values.
					temp.set("interest", M.addnum(temp.get("interest"), interest
							.get("interest")));
					temp.set("fromDate", interest.get("fromDate"));
					temp.set("toDate", interest.get("toDate"));
					temp.update();
				}
			}
			st = interest.next();
		}
		// Each record is copied and turned into bytes, so the vector holds one byte array per temp
		// record.
		st = temp.first();
		while (st) {
			vData.add(temp.copy().getBytes());
			st = temp.next();
		}
		return vData;
	}

}

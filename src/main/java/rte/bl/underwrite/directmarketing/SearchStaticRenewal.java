/*
 * Serves a task request that carries a String array inside an Object array and answers with a
 * Result whose code reflects success, failure or no data. The fields ordmastRecord and
 * indmastRecord are shared state: setOrdmastRecord and setIndmastRecord fill them from the current
 * row of an XTempList, and getDetailOrd and getDetailInd must be called after them. Both detail
 * methods start one pay period after the stored one and walk backwards, collecting [payPeriod,
 * dueDate] pairs whose due year-month falls inside the requested range. compareMonth maps a due
 * date to the preceding month.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.mstpolicy.IndmastBean;
import layout.bean.mstpolicy.IndmastRecord;
import layout.bean.mstpolicy.OrdmastBean;
import layout.bean.mstpolicy.OrdmastRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.BillingCollectionData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchStaticRenewal implements TaskUsr {
	private UserInfo user;
	boolean chkOr = false;
	BillingCollectionData bcd = new BillingCollectionData();

	/**
	 * Runs the task locally with two sample keys, wrapped the same way execute expects: an Object
	 * array whose first element is a String array.
	 */
	public static void main(String[] args) {
		(new SearchStaticRenewal()).execute(UserInfo.getInstance(),
				(Object) (new Object[] { (Object) new String[] { "256010", "256011" } }));
	}

	/**
	 * Any Exception raised here, including a ClassCastException for a non-array obj or an index
	 * error for an empty one, becomes a Result with the message and code -1. A non-empty vector
	 * returns code 0, and an empty one returns code 1 with a fixed message.
	 */
	@Override
	public Result execute(UserInfo user, Object obj) {
		System.out.println("----- SearchStaticRenewal -----");
		Result result = null;
		Vector vStatic = new Vector();
		try {
			Object[] param = (Object[]) obj;
			if (!(param[0] instanceof String[])) {
				throw new Exception(
						M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}
			System.out.println("----- before getStatic -----");
			// The user is stored before the lookup so that later steps working on this instance
			// can read it.
			this.user = user;
			vStatic = getStatic((String[]) param[0]);
		} catch (Exception e) {
			result = new Result(e.getMessage(), -1);
			return result;
		}
		if (vStatic.size() != 0)
			result = new Result(vStatic, 0);
		else
			result = new Result(M.stou("ไม่มีข้อมูลที่ต้องการ"), 1);
		return result;
	}

	private String yyyy = "0000";
	private String yyyy2 = "0000";
	private String yearCheck = "0000";
	private Record ordmastRecord;
	private Record indmastRecord;

	private Vector getStatic(String[] ss) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tThe method searchOrdmastByPolicyNo(String, String) is undefined for the type PolicyData\n\tThe method searchIndmastByPolicyNo(String, String) is undefined for the type PolicyData\n");
	}

	/**
	 * Each element must be a String array, otherwise the cast throws ClassCastException; every
	 * string is printed twice followed by a bar, so "A" prints "AA|".
	 */
	private void printCheck(Object[] values) throws Exception {
		for (Object ss : values) {
			String[] str = (String[]) ss;
			for (String s : str) {
				s = s + s + "|";
				System.out.print(s);
			}
			System.out.println();
		}
	}

	/**
	 * Copies each default field of the list's current row into a fresh Indmast record and replaces
	 * indmastRecord, which getDetailInd requires to be set.
	 */
	private void setIndmastRecord(XTempList indmast) {
		ArrayList<String> field = indmast.getDefaultFields();
		Record rec = IndmastRecord.getRecord(IndmastBean.newInstance());
		for (String f : field)
			rec.set(f, indmast.get(f));
		this.indmastRecord = rec;
	}

	/**
	 * Same copy as setIndmastRecord, but it builds an Ordmast record, which getDetailOrd needs.
	 */
	private void setOrdmastRecord(XTempList ordmast) {
		ArrayList<String> field = ordmast.getDefaultFields();
		Record rec = OrdmastRecord.getRecord(OrdmastBean.newInstance());
		for (String f : field)
			rec.set(f, ordmast.get(f));
		this.ordmastRecord = rec;
	}

	/**
	 * date1 and date2 are year-month strings compared against the first six characters of dueDate,
	 * for example "256001" and "256012". The working array holds at most 12 pairs, and a
	 * thirteenth match would throw ArrayIndexOutOfBoundsException. Pairs come out latest first.
	 */
	private Object[] getDetailOrd(String date1, String date2) throws Exception {
		if (this.ordmastRecord == null)
			throw new Exception("error Ordmasr set Record !!! ");

		Object[] details = new Object[12];
		String payPeriod = ordmastRecord.get("payPeriod");
		String dueDate = ordmastRecord.get("dueDate");
		int count = 0;
		// The walk starts at the period after the stored one, so the stored period itself is
		// visited once the loop steps back.
		payPeriod = Insure.nextPayPeriod(payPeriod, ordmastRecord.get("mode"));

		// The loop stops once the due year drops below date1's year or the pay period reaches
		// "0101". Each step back recomputes the due date from mode, effectiveDate and the new
		// period.
		while (M.cmps(dueDate.substring(0, 4), date1.substring(0, 4)) >= 0
				&& (!payPeriod.equals("0101") && M.cmps(payPeriod, "0101") >= 0)) {
			if (M.cmps(dueDate.substring(0, 6), date1) >= 0
					&& M.cmps(dueDate.substring(0, 6), date2) <= 0) {
				String fil[] = new String[2];
				fil[0] = payPeriod;
				fil[1] = dueDate;
				details[(count++)] = fil;
				if ((!payPeriod.equals("0101"))
						&& (M.cmps(payPeriod, "0101") >= 0)) {
					payPeriod = Insure.prevPayPeriod(payPeriod,
							this.ordmastRecord.get("mode"));
					dueDate = Insure.dueDate(this.ordmastRecord.get("mode"),
							this.ordmastRecord.get("effectiveDate"),
							payPeriod);
				} else
					break;
			} else {
				payPeriod = Insure.prevPayPeriod(payPeriod,
						this.ordmastRecord.get("mode"));
				dueDate = Insure.dueDate(this.ordmastRecord.get("mode"),
						this.ordmastRecord.get("effectiveDate"), payPeriod);
			}
		}
		// The matches are trimmed into an exact-size array, and an empty array is returned when
		// none matched.
		if (count == 0)
			return new Object[0];

		Object[] result = new Object[count];
		for (int j = 0; j < count; j++)
			result[j] = details[j];
		return result;
	}

	/**
	 * Works like getDetailOrd, but it steps by calendar month and the due date is always the
	 * period plus "01". For example, a stored "256005" starts at "256006"; with range "256001" to
	 * "256003" it collects 256003, 256002 and 256001, then stops at 255912 because 2559 is below
	 * 2560.
	 */
	private Object[] getDetailInd(String date1, String date2) throws Exception {
		if (this.indmastRecord == null)
			throw new Exception("error Indmasr set Record !!! ");

		Object[] details = new Object[12];
		String payPeriod = DateInfo
				.nextMonth(this.indmastRecord.get("payPeriod"));
		String dueDate = payPeriod + "01";
		int count = 0;

		while (M.cmps(dueDate.substring(0, 4), date1.substring(0, 4)) >= 0) {
			if (M.cmps(dueDate.substring(0, 6), date1) >= 0
					&& M.cmps(dueDate.substring(0, 6), date2) <= 0) {
				String fil[] = new String[2];
				fil[0] = payPeriod;
				fil[1] = dueDate;
				details[(count++)] = fil;
				if ((!payPeriod.equals("0101"))
						&& (M.cmps(payPeriod, "0101") >= 0)) {
					payPeriod = DateInfo.previousMonth(payPeriod);
					dueDate = payPeriod + "01";
				} else
					break;
			} else {
				payPeriod = DateInfo.previousMonth(payPeriod);
				dueDate = payPeriod + "01";
			}
		}
		if (count == 0)
			return new Object[0];

		Object[] result = new Object[count];
		for (int j = 0; j < count; j++)
			result[j] = details[j];
		return result;
	}

	String[] getPayDate(String key) throws Exception {
		throw new Error("Unresolved compilation problems: \n\tThe method searchOrctrlByKey1(String, String) is undefined for the type BillingCollectionData\n\tThe method searchOrctrlYYYYByPolicyNo(String, String) is undefined for the type BillingCollectionData\n\tThe method searchOrctrlYYYYByPolicyNo(String, String) is undefined for the type BillingCollectionData\n");
	}

	/**
	 * Returns the month before dueDate's month as two digits, so "25600315" gives "02". January,
	 * or any month text outside "01" to "12", gives "0".
	 */
	String compareMonth(String dueDate) throws Exception {
		if (M.cmps(dueDate.substring(4, 6), "01") == 0)
			return "0";
		if (M.cmps(dueDate.substring(4, 6), "02") == 0)
			return "01";
		if (M.cmps(dueDate.substring(4, 6), "03") == 0)
			return "02";
		if (M.cmps(dueDate.substring(4, 6), "04") == 0)
			return "03";
		if (M.cmps(dueDate.substring(4, 6), "05") == 0)
			return "04";
		if (M.cmps(dueDate.substring(4, 6), "06") == 0)
			return "05";
		if (M.cmps(dueDate.substring(4, 6), "07") == 0)
			return "06";
		if (M.cmps(dueDate.substring(4, 6), "08") == 0)
			return "07";
		if (M.cmps(dueDate.substring(4, 6), "09") == 0)
			return "08";
		if (M.cmps(dueDate.substring(4, 6), "10") == 0)
			return "09";
		if (M.cmps(dueDate.substring(4, 6), "11") == 0)
			return "10";
		if (M.cmps(dueDate.substring(4, 6), "12") == 0)
			return "11";
		return "0";
	}
}

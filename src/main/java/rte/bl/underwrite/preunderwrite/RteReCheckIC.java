/*
 * Lists, for one underwriter, applications that were issued or refused on dates in a window about
 * thirty days back and that pass the haveYC check. result builds the window and, for each date,
 * runs searchIssuedPolicy and then searchRefusedApp. Both searches require the application
 * header's underwriter to equal empID and write hits into the shared temp file tmp.
 * getResultVector then turns tmp into rows. empID and the temp file must be set before either
 * search runs, which result does first.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.UNW;
import utility.underwrite.file.AppFile;

public class RteReCheckIC extends MrteUsr {
	static final long serialVersionUID = 25550720001l;

	/**
	 * Holds the matches, keyed by conclude date plus application number, so both searches can skip
	 * an application already recorded for that date.
	 */
	private TempFile tmp = null;
	private AppFile appfile = null;
	private String empID = null;
	private CbranchCenter cbranchCenter;
	private SelectDailyYYYYMMCunderwrite selectDailyYYYYMMCunderwrite;
	private SelectRefuseCunderwrite selectRefuseCunderwrite;

	public static void main(String[] args) {
		try {
			// An optional second argument overrides the default date before the run.
			if (args.length > 1) {
				DateInfo.setDefaultDate(args[1]);
			}
			RteReCheckIC tt = new RteReCheckIC();
			Vector v = (Vector) tt.result("9003242");

			System.out.println("SIZE : " + v.size());
			for (int i = 0; i < v.size(); i++) {
				String[] row = (String[]) v.get(i);
				for (int k = 0; k < row.length; k++)
					System.out.print(row[k] + " - ");
				System.out.println("");
			}
		} catch (Exception r) {
			r.printStackTrace();
		}
	}

	@Override
	public boolean paramOK(Object obj) {
		// Only a String is accepted because result reads it as the employee ID.
		return obj instanceof String;
	}

	@Override
	public Object result(Object arg0) throws Exception {
		System.out.println("========== RteReCheckIC =========== >>> ");
		empID = arg0.toString();
		this.cbranchCenter = new CbranchCenter();
		this.selectDailyYYYYMMCunderwrite = new SelectDailyYYYYMMCunderwrite();
		this.selectRefuseCunderwrite = new SelectRefuseCunderwrite();
		System.out.println("recheck 1");

		createTempFile();

		String today = DateInfo.sysDate();
		// last1 steps back past every day that is a holiday of type H, giving the last working day
		// before today.
		String last1 = M.nextdate(today, -1);
		while (DateInfo.isHoliday(last1, "H")) {
			last1 = M.nextdate(last1, -1);
			System.out.println("recheck 1.5 " + last1);
		}
		System.out.println("recheck 2");
		String last30 = M.nextdate(today, -30);
		// The window runs from last1 minus 29 to today minus 30, inclusive. If last1 is yesterday,
		// only one date is scanned; if last1 is three days back, three dates are scanned.
		String i = M.nextdate(last1, -29);
		System.out.println("recheck 3");
		System.out.println("recheck 4");
		Mrecord daily = null;
		appfile = new AppFile(0);
		System.out.println("recheck 5");

		String yym = null;
		for (; M.cmps(i, last30) <= 0; i = M.nextdate(i, 1)) {
			System.out.println("recheck 6 " + i);
			// yym tracks the year and month of the current date, which is the first six
			// characters; the issued search still runs on every date.
			if (yym == null || i.substring(0, 6).compareTo(yym) != 0) {
				yym = i.substring(0, 6);
				System.out.println("open daily   " + yym);
			}
			searchIssuedPolicy(yym, i);

			searchRefusedApp(i);

		}

		Vector result = getResultVector();
		System.out.println("RteReCheckIC vResult >> " + result.size());
		return result;
	}

	private Vector getResultVector() {
		Vector result = new Vector();
		// Rows come out in key order, date first, with columns application number, name, conclude
		// date and the policy or refuse id.
		boolean r = this.tmp.first();
		while (r) {
			String[] row = new String[4];
			row[0] = this.tmp.get("applicationNo");
			row[1] = this.tmp.get("name");
			row[2] = this.tmp.get("concludeDate");
			row[3] = this.tmp.get("which");
			result.add(row);

			r = this.tmp.next();
		}
		return result;
	}

	private Record getHpol(String yymm, String applicationNo) throws Exception {
		Mrecord hpol = this.appfile.getMrecord(yymm);
		// Returns null when the month's application file has no record for this application
		// number.
		if (hpol.equal(applicationNo)) {
			return hpol.copy();
		}
		return null;
	}

	private void createTempFile() {
		this.tmp = new TempFile(new String[] { "concludeDate",
				"applicationNo", "name", "which" }, new int[] { 8, 9, 80, 10 });
		this.tmp.setNoOfKey(1);
		// This key is what the equal(pDate + applicationNo) checks in both searches probe.
		this.tmp.setKey(0, new String[] { "concludeDate", "applicationNo" });
	}

	private void searchIssuedPolicy(String yymm, String pDate) throws Exception {
		
		System.out.println("Search Issued : daily" + yymm + "@cunderwrite");
		// Characters six to eight of the yyyymmdd date pick the day within the month's daily
		// table.
		String day = pDate.substring(6, 8);
		XTempList daily = this.selectDailyYYYYMMCunderwrite.selectByPolicyDate(yymm, day);

		boolean r = daily.first();
		String applicationNo;
		String rowYymm;
		Record hpol;
		while (r) {
			rowYymm = daily.get("yymm");
			applicationNo = daily.get("applicationNo");
			// Skips the row if the application is already recorded for this date, or if the first
			// attachment character is a blank.
			if (this.tmp.equal(pDate + applicationNo) || daily.get("attachment").charAt(0) == ' ') {
				r = daily.next();
				continue;
			}

			hpol = getHpol(rowYymm, applicationNo);
			// Class N headers and other underwriters' applications are dropped.
			if (hpol == null || hpol.get("class").compareTo("N") == 0 || hpol.get("underwriter").compareTo(this.empID) != 0) {
				r = daily.next();
				continue;
			}
			if (haveYC(rowYymm, applicationNo)) {
				insertTemp(pDate, applicationNo, daily.get("insuredName"), daily.get("policyNo"));
			}

			r = daily.next();
		}
	}

	private void searchRefusedApp(String pDate) throws Exception {
		XTempList refuse = this.selectRefuseCunderwrite.selectByCancelDate(pDate);

		boolean r = refuse.first();
		String yymm;
		String applicationNo;
		String refuseId;
		Record hpol;
		Record nbapplicationRecord;
		while (r) {
			// The application record is fetched for every refusal row before the flag is tested;
			// its yymm selects which month's header to read.
			nbapplicationRecord = this.cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, refuse.get("tempPolicyNo"));
			// Only rows flagged 1 that are not yet recorded and whose application record exists go
			// on.
			if (refuse.get("flag").compareTo("1") == 0 && !this.tmp.equal(pDate + refuse.get("referenceNo")) && nbapplicationRecord != null) {
				yymm = nbapplicationRecord.get("yymm");
				applicationNo = refuse.get("referenceNo");

				refuseId = refuse.get("refuseId");
				hpol = getHpol(yymm, applicationNo);
				if (hpol != null && hpol.get("underwriter").compareTo(this.empID) == 0 && haveYC(yymm, applicationNo)) {
					insertTemp(pDate, applicationNo, UNW.getFullName(hpol), refuseId);
				}
			}
			r = refuse.next();
		}
	}

	private void insertTemp(String concludeDate, String applicationNo, String name, String which) {
		this.tmp.newRecord();
		// Every field is filled with '0' before the four values are set.
		this.tmp.initRecord('0');

		this.tmp.set("concludeDate", concludeDate);
		this.tmp.set("applicationNo", applicationNo);
		this.tmp.set("name", name);
		this.tmp.set("which", which);

		this.tmp.add();
	}

	private boolean haveYC(String yymm, String applicationNo) throws Exception {
		System.out.println("CHECK IC : " + yymm + " " + applicationNo);
		Object obResult = new RteCheckNewYC().result(new String[]{yymm, applicationNo, "P"});
		// Inverted: haveYC is true when RteCheckNewYC does not return Boolean.TRUE.
		if (obResult.equals(Boolean.TRUE))
			return false;
		else
			return true;
	}
}

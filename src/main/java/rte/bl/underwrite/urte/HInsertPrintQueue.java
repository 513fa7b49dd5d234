/*
 * Adds or updates a print-queue row for an application. result reads the application number, yymm,
 * application type and a status array from the Vector, then copies the application from the appln
 * file for that yymm. insertToPrintQueue writes the row to the polqueue file for the type, such as
 * polqueuei for type I.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;

/** 
 * Insert into print queue
 * Input = Vector ( String appNo
 *                  String yymm
 *                  String appType
 *                  String[] printStatus
 *                  )
 */
public class HInsertPrintQueue extends Mrte {

	public boolean paramOK(Object param) {
		return (param instanceof Vector);
	}
	
	public Object result(Object p) throws Exception {
		Vector v = (Vector)p;
		if (v.isEmpty())
			exit(UT.INVALID_PARAMETER + "param is Vector size=" + v.size(),9);
		String appNo = (String)v.elementAt(0);	
		String yymm = (String)v.elementAt(1);
		String appType = (String)v.elementAt(2);
		String[] status = (String[])v.elementAt(3);

		Mrecord rec = CFile.opens("unwmainapplication", "appln" + yymm);
		if (!rec.equal(appNo)){
			rec.close();
			// A missing application gives status 2 and leaves the queue untouched.
			throw new UnwException(UT.APP_NOT_FOUND + appNo,2);
		}
		insertToPrintQueue(rec.copy(), yymm, appType, status);
		rec.close();
		return null;
	}

	public void insertToPrintQueue(Record app
		, String yymm
		, String appType
		, String[] status) throws Exception {
		final String[] header = {
			"cardFlag",
			"policyFlag",
			"cashFlag",
			"endorseFlag",
			"insuredFlag",
			"taxFlag"};
		Mrecord f = CFile.opens("unwpolicy","polqueue" + appType.toLowerCase());
		f.start(1);
		// A new row is written when no row exists for yymm plus the application number, or when
		// the existing row's rpNo matches neither the application's policyNo nor its rpNo.
		if (!f.equal(yymm + app.get("applicationNo")) 
			|| (f.get("rpNo"/*policyNo*/).compareTo(app.get("policyNo")) != 0 
				&& f.get("rpNo"/*rpNo*/).compareTo(app.get("rpNo")) != 0)) {
			//find region code
			String regionCode = findRegionCode(
				app.get("applicationNo")
				, app.get("planCode")
				, app.get("branch"));
			// Resets the buffer with '0' before the new row's fields are set.
			f.set('0');
			f.set("regionCode", regionCode);
			f.set("rpNo",appType.compareTo("I") == 0? app.get("policyNo") : app.get("rpNo"));
			f.set("policyNo", app.get("policyNo"));
			f.set("appNo", app.get("applicationNo"));
			f.set("yymm", yymm);
			// status needs at least six entries, mapped in header order: status[0] to cardFlag
			// through status[5] to taxFlag.
			for (int i = 0; i < header.length; i++)
				f.set(header[i], status[i]);
			f.set("cancelFlag","N");
			f.insert();
		}
		else {
			// An existing row only gains flags: a status of 1 sets the flag and anything else
			// leaves it as it is, so a stored 1 is never cleared back to 0.
			for (int i = 0; i < header.length; i++) {
				if (status[i].compareTo("1") == 0)
					f.set(header[i], "1");
			}
			CFile.update(f);
		}
		f.close();
	}

	private String findRegionCode(String appNo, String planCode, String branch) throws Exception {
		// Disable plans and branches 799, 801, 811 and 803 belong to region 001; other branches
		// are resolved through GetRegionCode.
		if (PlanType.isDisablePlan(planCode)
			|| M.cmps(branch, "799") == 0
			|| M.cmps(branch, "801") == 0
			|| M.cmps(branch, "811") == 0
			|| M.cmps(branch, "803") == 0)
			return "001";
		return new GetRegionCode().getRegionCode(branch);
	}

}

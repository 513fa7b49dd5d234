package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

/**
 * Selects the rows of orauc@receipt that belong to a search key, for SearchStatic2.
 * The parameter is the segment key String[5]: [0] belongTo, [1] type (e.g. "ORI"),
 * [2] lowest payDate, [3] highest payDate, [4] branch ("999" = every branch).
 * The value is a Vector of String[] {code, payDate}, in key order.
 */
public class SelectStatic2 implements Task {

	public Result execute(Object param) {
		Vector vResult = new Vector();
		try {
			String[] seg = (String[]) param;
			Mrecord orauc = CFile.opens("orauc@receipt");
			// Keying on belongTo and type lets equal() land on the segment's first row. The loop
			// then ends as soon as either field changes.
			orauc.keyField(new String[] { "belongTo", "type" });
			boolean found = orauc.equal(seg[0], seg[1]);
			while (found && orauc.get("belongTo").trim().equals(seg[0].trim())
					&& orauc.get("type").trim().equals(seg[1].trim())) {
				String payDate = orauc.get("payDate").trim();
				if (M.cmps(payDate, seg[2]) >= 0 && M.cmps(payDate, seg[3]) <= 0
						&& (seg[4].equals("999") || orauc.get("branch").trim().equals(seg[4]))) {
					vResult.add(new String[] { orauc.get("code").trim(), payDate });
				}
				found = orauc.next();
			}
			orauc.close();
		} catch (Exception e) {
			// Any failure, including a param that is not a String[5], comes back as a Result
			// holding the exception instead of being thrown.
			return new Result(e);
		}
		return new Result(vResult, 0);
	}
}

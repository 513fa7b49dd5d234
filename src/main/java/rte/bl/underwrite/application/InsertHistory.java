/*
 * Replaces the stored history rows of one application: result takes yymm, applicationNo and a
 * Vector of encoded entries, deletes each existing row found for that application, then inserts
 * one row per entry through CunderwriteCenter under the calling user. An empty Vector therefore
 * just clears the history.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import layout.bean.cunderwrite.HisYYMMBean;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;

import utility.cfile.XTempList;

public class InsertHistory extends MrteUsr {
	private CunderwriteCenter cunderwriteCenter;

	public InsertHistory() {
		super();
	}

	public boolean paramOK(Object p) {
		if (!CheckParam.checkObjectArray(p, 3))
			return false;

		Object[] op = (Object[]) p;
		if (op[0] instanceof String
			&& op[1] instanceof String
			&& op[2] instanceof Vector)
			return true;
		return false;
	}

	public static void main(String[] arg) throws Exception {
		Vector log = new Vector();
		log.add("Y00322766181Y");
		new InsertHistory().result(new Object[] { "6010", "WAP057935", log });

	}

	@Override
	public Object result(Object param) throws Exception {
		Object[] op = (Object[]) param;
		String yymm = op[0].toString();
		String applicationNo = op[1].toString();

		Vector history = (Vector) op[2];
		cunderwriteCenter = new CunderwriteCenter();

		System.out
			.println("InsertHis = "
				+ yymm
				+ ""
				+ applicationNo
				+ " size = "
				+ history.size());

		// Deleting first makes a repeated call replace the set instead of adding duplicates.
		XTempList xList = new SelectHisYYMMCunderwrite().selectByApplicationNo( yymm,applicationNo);
		for (boolean b = xList.first(); b; b = xList.next()) {
			cunderwriteCenter.deleteHisYYMM(
				user,
				yymm,
				xList.get("applicationNo"),
				xList.get("infoType"),
				xList.get("sequence"));
		}

		for (int i = 0; i < history.size(); i++) {
			String info = history.elementAt(i).toString();
			System.out.println("info -- >" + info);
			HisYYMMBean bean = HisYYMMBean.newInstance();

			bean.setApplicationNo(applicationNo);
			// Entry layout: 1 character infoType, 3 characters sequence, the rest trimmed as
			// index; main's Y00322766181Y gives Y, 003 and 22766181Y. Entries shorter than 4
			// characters throw.
			bean.setInfoType(info.substring(0, 1));
			System.out.println("info after substring - " + info.substring(1, 4));
			bean.setSequence(info.substring(1, 4));
			bean.setIndex(info.substring(4).trim());
			cunderwriteCenter.insertHisYYMM(user, yymm, bean);
			System.out.println("info 1-- >" + info);
		}
		return "";
	}
}

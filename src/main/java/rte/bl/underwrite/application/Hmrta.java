/*
 * Builds an underwriting temp record (TmpHpol) for one mortgage application from a 35-character
 * key, then asks the remote SearchMaxCV service for a value kept in maxCV. The constructor does
 * all the work in order: split the key, copy rider sums from the rider rows, load the monthly
 * application record, build a rider list, merge it into tmp through fromAppCL, and finally call
 * SearchMaxCV. When no application record is found, tmp is set to null and maxCV keeps its
 * defaults, so callers must check tmp before use.
 */
package rte.bl.underwrite.application;

import insure.RiderType;

import java.util.Vector;

import layout.bean.mortgage.AppYYYYMMRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.RteException;
import rte.bl.underwrite.datarequest.MortgageData;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.underwrite.BankAssure;
import utility.underwrite.tempfile.TmpHpol;
import utility.underwrite.tempfile.TmpRider;

public class Hmrta {
	TmpHpol tmp;
	String yyyymm, polno, appno, idno, keyRef;
	/**
	 * Defaults stay in place when the application record is missing; on success index 0 holds the
	 * application number without its first four characters and index 1 the SearchMaxCV result.
	 */
	String[] maxCV = new String[] { "", "0" };
	private MortgageData mortgageData = new MortgageData();
	UserInfo user;

	public static void main(String[] p) throws Exception {
		new Hmrta(UserInfo.getInstance(), 'I', "777777PL100008980812501234567890123");
	}

	public Hmrta(char info, String key) throws Exception {
		this(UserInfo.getInstance(), info, key);
	}

	public Hmrta(UserInfo user, char info, String key) throws Exception {
		this.user = user;
		tmp = new TmpHpol();
		tmp.init();
		tmp.set("infoType", String.valueOf(info));
		// Only a key ending in N gives select N; a plain 35-character key such as the one in main
		// ends in a digit and gives Y.
		tmp.set("select", (key.endsWith("N") ? "N" : "Y"));
		tmp.set("type", "I");
		tmp.set("sequence", "00");
		// Fixed key layout: 6 characters yyyymm, 4 policy, 12 application, 13 id, so the key must
		// be at least 35 characters or substring throws; the key in main gives polno PL10, appno
		// 000898081250 and idno 1234567890123.
		yyyymm = key.substring(0, 6);
		polno = key.substring(6, 10);
		appno = key.substring(10, 22);
		idno = key.substring(22, 35);
		tmp.set("key", key.substring(0, 35));
		Vector rider = new Vector();

		System.out.println(" Hmrta >>>>> polno " + polno + "  appno " + appno + "  idno " + idno);

		XTempList xList = mortgageData.selectAppriderByIdNo(polno, appno, idno);
		// Each rider row fills one sum field by type; a later row of the same type overwrites an
		// earlier one, and types outside the four checks are ignored.
		for (boolean b = xList.first(); b; b = xList.next()) {
			if (RiderType.isTPD(xList.get("riderType")))
				tmp.set("sumTPD", xList.get("sum"));
			else if (RiderType.isAME(xList.get("riderType")))
				tmp.set("sumAME", xList.get("sum"));
			else if (RiderType.isTD(xList.get("riderType")))
				tmp.set("sumTD", xList.get("sum"));
			else if (RiderType.isADD(xList.get("riderType")))
				tmp.set("sumADD", xList.get("sum"));
		}

		Record record = AppYYYYMMRecord.getRecord(mortgageData.getAppYYYYMMByIdNo(
			user,
			yyyymm,
			polno,
			appno,
			idno));

		if (record != null) {
			TmpRider r = new TmpRider();
			r.initRecord();
			r.set("riderType", RiderType.LIFE);
			r.set("sum", M.setlen(record.get("lifeSum"), 9));
			r.set("premium", M.setlen(M.addnum(record.get("lifePremium"), "0", 0), 8));
			r.set("status", "N");
			// The life rider starts with status N and switches to S, with EmRate and extraPremium
			// filled in, only when extraPremium fails the M.itis test against '0'.
			if (!M.itis(M.undot(record.get("extraPremium")), '0')) {
				r.set("status", "S");
				r.set("EmRate", record.get("em") + ".0");
				r.set("extraPremium", M.setlen(M.addnum(record.get("extraPremium"), "0", 0), 8));
			}
			rider.addElement(r);

			// TPD and ADD riders are added only when their premium fails the same test, so the
			// rider vector holds one to three entries with life always first.
			if (!M.itis(M.undot(record.get("tpdPremium")), '0')) {
				r = new TmpRider();
				r.initRecord();
				r.set("riderType", M.stou("ททท"));
				r.set("sum", M.setlen(record.get("lifeSum"), 9));
				r.set("premium", M.setlen(M.addnum(record.get("tpdPremium"), "0", 0), 8));
				r.set("status", "N");
				if (!M.itis(M.undot(record.get("extraTpdPremium")), '0')) {
					r.set("status", "S");
					r.set("EmRate", M.addnum(record.get("tpd"), "0", 1));
					r.set("extraPremium", M.setlen(M.addnum(record.get("extraTpdPremium"), "0", 0), 8));
				}
				rider.addElement(r);
			}
			if (!M.itis(M.undot(record.get("addPremium")), '0')) {
				r = new TmpRider();
				r.initRecord();
				r.set("riderType", M.stou("อออ"));
				r.set("sum", M.setlen(record.get("accidentSum"), 9));
				r.set("premium", M.setlen(M.addnum(record.get("addPremium"), "0", 0), 8));
				r.set("status", "N");
				rider.addElement(r);
			}
			// For non-TLP policies this replaces any sumADD taken from the rider rows with the
			// application's accident sum.
			if (!BankAssure.isTLPProduct(record.get("policyNo")))
				tmp.set("sumADD", record.get("accidentSum"));
			tmp.fromAppCL(record.copy(), rider);

			Result result =
				PublicRte.getResult(
					"blcunderwrite",
					"rte.bl.grouplife.mortgage.SearchMaxCV",
					new String[] {
						record.get("policyNo"),
						record.get("age"),
						record.get("sex"),
						record.get("period"),
						record.get("lifeSum"),
						record.get("accidentSum"),
						record.get("em")});
			// A non-zero status makes the constructor throw with code 9, so no Hmrta is handed
			// back with a partial maxCV.
			if (result.status() != 0)
				throw new RteException("blcunderwrite : SearchMaxCV:" + result.value().toString(), 9);
			maxCV[0] = record.get("appno").substring(4);
			maxCV[1] = (String) result.value();

		} else
			tmp = null;
	}
}

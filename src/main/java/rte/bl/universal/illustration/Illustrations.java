package rte.bl.universal.illustration;

import insure.RiderType;

import manit.Masic;
import manit.Mrecord;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The universal life sales illustrations kept in ulillustration@universal (key illustID), as the
 * illustration tasks write and read them.
 */
public class Illustrations
{
	/** Writes (or rewrites) the illustration of an application from applnYYMM@cunderwrite. */
	public static String fromAppln(String yymm, String appNo, String policyNo)
	{
		// exit must not return here, because app is read below.
		Mrecord app = MasicSearch.find("appln" + yymm.trim() + "@cunderwrite", 0, appNo.trim());
		if (app == null)
			rte.Mrte.exit("Application not found : " + yymm + " " + appNo);
		// The ID is the trimmed yymm followed by the trimmed application number, with no
		// separator.
		String id = yymm.trim() + appNo.trim();
		Mrecord il = Masic.opens("ulillustration@universal");
		if (il.lastError() != 0)
			rte.Mrte.exit("Cannot open ulillustration@universal");
		// An existing ID is rewritten in place, and fields not set below keep their old values. A
		// new ID starts from a blanked record.
		boolean found = il.equal(id);
		if (!found)
			Masters.blank(il);
		il.set("illustID", id);
		il.set("planCode", Masters.val(app, "planCode"));
		il.set("age", Masters.val(app, "insureAge"));
		il.set("mode", Masters.val(app, "mode"));
		il.set("sex", Masters.val(app, "sex"));
		il.set("sumAssured", Masters.val(app, "lifeSum"));
		il.set("regular", Masters.val(app, "lifePremium"));
		// rateEM, topup and topupType as CheckSalesIllustration:68-85 reads them from the application:
		// the life extra's EmRate (three characters, else "000"), and the TO rider's premium and the
		// type after "TO" (F read as "Y"), else "0" and "N"
		Mrecord ex = MasicSearch.find("extra" + yymm.trim() + "@cunderwrite", 0, app.get("applicationNo") + RiderType.LIFE);
		// A found EmRate must hold at least three characters, or substring throws.
		il.set("rateEM", ex == null ? "000" : ex.get("EmRate").substring(0, 3));
		Mrecord to = MasicSearch.find("hrid" + yymm.trim() + "@cunderwrite", 0, app.get("applicationNo") + "TO");
		il.set("topup", to == null ? "0" : to.get("premium"));
		// A found riderType shorter than three characters throws here.
		il.set("topupType", to == null ? "N" : to.get("riderType").charAt(2) == 'F' ? "Y" : to.get("riderType").substring(2));
		// A blank or null policyNo argument keeps the application's policy number.
		il.set("policyNo", policyNo == null || policyNo.trim().length() == 0 ? Masters.val(app, "policyNo") : policyNo.trim());
		il.set("status", "A");
		if (!(found ? il.update() : il.insert()))
			rte.Mrte.exit("Write ulillustration error : " + il.lastError());
		return id;
	}
}

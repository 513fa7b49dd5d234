package rte.bl.universal.illustration;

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
		Mrecord app = MasicSearch.find("appln" + yymm.trim() + "@cunderwrite", 0, appNo.trim());
		if (app == null)
			rte.Mrte.exit("Application not found : " + yymm + " " + appNo);
		String id = yymm.trim() + appNo.trim();
		Mrecord il = Masic.opens("ulillustration@universal");
		if (il.lastError() != 0)
			rte.Mrte.exit("Cannot open ulillustration@universal");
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
		il.set("policyNo", policyNo == null || policyNo.trim().length() == 0 ? Masters.val(app, "policyNo") : policyNo.trim());
		il.set("status", "A");
		if (!(found ? il.update() : il.insert()))
			rte.Mrte.exit("Write ulillustration error : " + il.lastError());
		return id;
	}
}

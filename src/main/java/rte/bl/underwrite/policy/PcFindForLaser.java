/*
 * Finds the print data of an issued policy for laser printing and returns {from-post flag, client
 * data, yymm}. For region "001" it first checks printord: when a row is found and its receipt
 * number is not numeric, the data is sent through PostToClient and the order, rider, extra and
 * printind rows are deleted. Otherwise the printordz archive is read without deleting anything. If
 * neither holds the policy, a policy starting with "8" is looked up in the renewal file. Any other
 * policy goes through the WhichYYMM search to find its application month and number. For regions
 * other than "001" (and, for applications, other than "CNT"), the branch must belong to the
 * caller's region.
 */
package rte.bl.underwrite.policy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.GetRegionCode;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

/**
 *  <pre>
 *  Find an issued policy for laser printing
 *  </pre>
 */
public class PcFindForLaser extends Mrte {
	public static void main(String[] args) {
		try {
			new PcFindForLaser().result(args);
		} catch (Exception e) {
			System.out.println("Exception = "+e.getMessage());
		}
	}

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 2);
	}

	public Object result(Object obj) throws Exception {
		String[] param = (String[]) obj;
		String region = param[0];
		String policyNo = param[1];
		System.out.println("Find Laser "+region+" "+policyNo);

		if (region.compareTo("001") == 0) {
System.out.println("-- Find Post");
			Mrecord post = CFile.opens("cunderwrite", "printord");
			post.start(1);

			PostToClient ptr = new PostToClient("");
			if (post.equal(policyNo)) {
System.out.println("-- Post Printord "+post.get("policyNo"));
				// A numeric receiptNo stops the request with a message before anything is sent or
				// deleted.
				if (M.numeric(post.get("receiptNo")))
					exit(M.stou("\u00c2\u00d1\u00a7\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00a1\u00d2\u00c3\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4"));
				ptr.toClient("", policyNo);
				// Deletion happens after toClient has built ptr.value, so the returned data
				// survives the delete.
				post.delete();
				Mrecord post_rider = CFile.opens("cunderwrite", "printordrider");
				Mrecord post_extra = CFile.opens("cunderwrite", "printordextra");
				Mrecord ind = CFile.opens("cunderwrite", "printind");
				// Each pass looks up the first key above policyNo again, so after a delete it
				// finds the next remaining row for that policy; the loop ends at the first row for
				// another policy.
				while (post_rider.great(policyNo) && post_rider.get("policyNo").compareTo(policyNo) == 0)
					post_rider.delete();
				while (post_extra.great(policyNo) && post_extra.get("policyNo").compareTo(policyNo) == 0)
					post_extra.delete();
				while (ind.great(policyNo) && ind.get("policyNo").compareTo(policyNo) == 0)
					ind.delete();
// TRUE marks a post-office source; there is no application month.
return new Object[]{Boolean.TRUE, ptr.value, ""};
			} else {
				Mrecord postz = CFile.opens("cunderwrite", "printordz");
				postz.start(1);
				if (postz.equal(policyNo)) {
System.out.println("-- Post Printordz");
					ptr.toClient("z", policyNo);
					// Archived orders are returned as they are and are not removed.
					return new Object[]{Boolean.TRUE, ptr.value, ""};
				}
			}
		}
System.out.println("-- Not From Post");
		PolicyToClient ptc = new PolicyToClient("","");
		if (policyNo.startsWith("8")) {
System.out.println("-- Find in renewal PA");
			Mrecord renPA = CFile.opens("cunderwrite", "rekpfile");
			if (renPA.equal(policyNo)) {
				// Region "001" callers skip the branch-region check.
				if (region.compareTo("001") != 0) {
					String branch = renPA.get("branch");
					if (new GetRegionCode().getRegionCode(branch).compareTo(region) != 0)
						exit(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8 \u00a1\u00b8. \u00e3\u00b5\u00e9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4"));
				}
System.out.println("-- get renewal record");
				ptc.toClient("0000", "", policyNo);
				// Renewal records have no application month, so "0000" is returned in its place.
				return new Object[]{Boolean.FALSE, ptc.value, "0000"};
			}
		}
System.out.println("-- Find app");
		Result rec = PublicRte.getResult("searchcunderwrite",
			"rte.search.underwrite.application.WhichYYMM", policyNo);
		// A failed search ends the request with the search's own message and status.
		if (rec.status() != 0)
			exit(rec.value().toString(), rec.status());
		if (rec.value() == null)
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3"));
System.out.println("-- app found");
		// Element 0 is the application month and element 1 the application number.
		String[] result = (String[]) rec.value();
		String yymm = result[0];
		if (yymm == null)
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3"));

		String appno = result[1];
		// Regions "001" and "CNT" may open any branch's application.
		if (region.compareTo("001") != 0 &&
			region.compareTo("CNT") != 0) {
			Mrecord app = CFile.opens("cunderwrite", "appln" + yymm);
			if (!app.equal(appno))
				exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd"));
System.out.println(yymm+" "+appno);
			GetRegionCode grc = new GetRegionCode();
System.out.println("Branch = "+app.get("branch"));
			if (grc.getRegionCode(app.get("branch")).compareTo(region) != 0)
				exit(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8 \u00a1\u00b8. \u00e3\u00b5\u00e9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4"));
		}
		ptc.toClient(yymm, appno, policyNo);
return new Object[]{Boolean.FALSE, ptc.value, yymm};
	}
}

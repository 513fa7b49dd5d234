/*
 * Counts pending print work for one branch and returns rows of [policy-type label, item label,
 * count] for non-zero counts only. The print queue is counted per policy type and print item, and
 * pending card replacements are counted split by PA plan.
 */
package rte.bl.underwrite.policy;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class TskPending extends Mrte {

	public boolean paramOK(Object obj) {
		return obj instanceof String;
	}

	public Object result(Object obj) throws Exception {

		String branch = obj.toString();
		Mrecord prtQ = CFile.opens("cunderwrite","laser_printqueue");
		prtQ.start(1);

		Vector retStr = new Vector();

		// sts and stsC are parallel arrays: stsC[i] labels policy type sts[i].
		char[] sts = new char[] { 'O','I','P','R','T' };
		String[] stsC = new String[] { M.stou("\u00c3\u00d2\u00c2\u00a7\u00c7\u00b4"),M.stou("\u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9"),M.stou("PA"),M.stou("\u00b5\u00e8\u00cd\u00ca\u00d1\u00ad\u00ad\u00d2"),M.stou("\u00b5\u00d0\u00a1\u00d2\u00bf\u00d8\u00c5") };

		for (int i=0; i<sts.length; i++) {

			int waterMark = 0;
			int plainPaper = 0;
			int ownerCard = 0;

            String cases = branch+sts[i];
			boolean isOK = prtQ.great(cases);
			// Scans records whose branch plus policyType equals the key; each of the three flags
			// is counted on its own, so one record can add to several counts.
			while (isOK && cases.compareTo(prtQ.get("branch")+prtQ.get("policyType"))==0) {

				if (prtQ.get("waterMark").compareTo("1")==0) waterMark++;
				if (prtQ.get("plainPaper").compareTo("1")==0) plainPaper++;
				if (prtQ.get("ownerCard").compareTo("1")==0) ownerCard++;

                isOK = prtQ.next();
			}

			if (waterMark>0) 
				retStr.add(new String[] { stsC[i],M.stou("\u00a1\u00c3\u00d0\u00b4\u00d2\u00c9\u00c5\u00d2\u00c2\u00b9\u00e9\u00d3"),M.itoc(waterMark)});
			if (plainPaper>0) 
				retStr.add(new String[] { stsC[i],M.stou("\u00a1\u00c3\u00d0\u00b4\u00d2\u00c9\u00a2\u00d2\u00c7"),M.itoc(plainPaper)});
			if (ownerCard>0) 
                retStr.add(new String[] { stsC[i],M.stou("\u00ba\u00d1\u00b5\u00c3\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),M.itoc(ownerCard)});
		}

		// Index 3 is scanned for records whose portBranch plus status equals branch+"N"; each
		// policy is then looked up in the policy master.
		Mrecord hdCard = CFile.opens("cunderwrite","hdcard_replace");
		hdCard.start(3);
		Mrecord ordMst = CFile.opens("mstpolicy","ordmast");
		String cases = branch+"N";
		boolean isOK = hdCard.equal(cases);
		int pa = 0;
		int npa = 0;
		while (isOK && cases.compareTo(hdCard.get("portBranch")+hdCard.get("status"))==0) {
			// Policies missing from the master are not counted.
			if (ordMst.equal(hdCard.get("policyNo"))) 
				if (PlanType.isPAPlan(ordMst.get("planCode")))
					pa++;
				else
					npa++;
			isOK = hdCard.next();
		}

		// Non-PA replacements are listed under the first label (type 'O') and PA ones under the
		// third (type 'P').
		if (npa>0)
			retStr.add(new String[] { stsC[0],M.stou("\u00ba\u00d1\u00b5\u00c3\u00ca\u00d9\u00ad\u00cb\u00d2\u00c2"),M.itoc(npa)});
		if (pa>0)
            retStr.add(new String[] { stsC[2],M.stou("\u00ba\u00d1\u00b5\u00c3\u00ca\u00d9\u00ad\u00cb\u00d2\u00c2"),M.itoc(pa)});

		return retStr;
	}
	
}

/*
 * Adds application entries to a region's check queue file. The input is either one four-string
 * array, or a Vector whose first two elements are the region code and region, followed by
 * application number and yymm pairs. An entry is skipped when a record keyed by region code plus
 * application number already exists.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class InsertCheckQueue extends Mrte {

	public boolean paramOK(Object obj) {
		return (obj instanceof Vector) || (CheckParam.checkStringArray(obj, 4));
	}

	public Object result(Object obj) throws Exception {
		System.out.println("** InsertCheckQueue **");

		if (obj instanceof Vector) {
			Vector vObj = (Vector) obj;
			String regionCode = vObj.elementAt(0).toString();
			String region = vObj.elementAt(1).toString();

			// Elements from index 2 onward must be String arrays, and only their first two values
			// are read.
			for (int i = 2; i < vObj.size(); i++) {
				String[] sObj = (String[]) vObj.elementAt(i);
				insertCheckQueue(regionCode, region, sObj[0], sObj[1]);
			}
		} else {
			String[] sObj = (String[]) obj;
			insertCheckQueue(sObj[0], sObj[1], sObj[2], sObj[3]);
		}

		return (null);
	}

	public void insertCheckQueue(String regionCode, String region, String applicationNo, String yymm) throws Exception  {
		System.out.println("ins cq = " + regionCode + " " + region + " " + applicationNo + " " + yymm);
		// The region is lowercased and appended to the file name, so each region writes its own
		// queue file.
		Mrecord cq = CFile.opens("cunderwrite", "region_checkqueue" + region.toLowerCase());

		if (cq.equal(regionCode + applicationNo)) {
			return;
		}

		cq.set(' ');
		cq.set("regionCode"     , regionCode   );
		cq.set("applicationNo"  , applicationNo);
		cq.set("yymm"           , yymm         );
		CFile.insert(cq);
	}
}

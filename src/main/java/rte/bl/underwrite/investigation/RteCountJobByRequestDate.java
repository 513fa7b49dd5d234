/*
 * Counts the investigation cases with one request date, split by area group and case type. execute
 * opens the investigation, visit and area files. startSearch then walks key 3 while requestDate
 * still equals the given date and skips any status found in "XC". getAreaIndex maps each case to a
 * row through its visit record's province. Column 0 counts caseType 'P' and column 1 every other
 * type.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteCountJobByRequestDate implements Task {
	Mrecord inv;
	Mrecord province;
	Mrecord visit;

	public Result execute(Object object) {
		if (!(object instanceof String))
			return new Result(M.stou("Parameter must be  string !!!!"), -1);
		try {
			//open file Investigation;
			inv = CFile.opens("investigation@unwinvestigation");

			visit = CFile.opens("investigatorvisit@unwinvestigation");
			province = CFile.opens("area@unwtable");
			System.out.println("RteCountJobByReq = " + (String) object);
			int x[][] = startSearch((String) object);

			return new Result(x, 0);
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
	}

	int[][] startSearch(String reqDate) {
		// Rows 0–6 are area groups and row 7 takes unmapped cases. Row 7 also receives every
		// counted case, so it ends as the grand total of each column.
		int count[][] = new int[8][2];
		for (int i = 0; i < count.length; i++) {
			count[i][0] = 0;
			count[i][1] = 0;

		}
		inv.start(3);
		int i = 0;
		boolean flag = inv.equal(reqDate);
		while (flag && inv.get("requestDate").compareTo(reqDate) == 0) {
			int x = getAreaIndex(inv.get("caseType"), inv.get("referenceNo"), inv.get("requestDate"));
			// The area index is already computed here, so skipped cases still position the visit
			// and area files.
			if ("XC".indexOf(inv.get("status")) >= 0) {
				flag = inv.next();
				continue;
			}

			if (inv.get("caseType").charAt(0) == 'P') {
				count[x][0] = count[x][0] + 1;
				// Unmapped cases already land in row 7, so they are added there only once.
				if (x != 7)
					count[7][0] = count[7][0] + 1;
			} else {
				count[x][1] = count[x][1] + 1;
				if (x != 7)
					count[7][1] = count[7][1] + 1;

			}
			flag = inv.next();
		}
		inv.start(0);
		return count;
	}

	/**
	 * Builds the visit key as caseType + referenceNo + requestDate, adding one space after an
	 * 8-character referenceNo, e.g. "P" + "12345678" + " " + date. The found visit must match
	 * case, reference and date exactly. The first letter of invAreaGroup then picks rows 0, 1 or
	 * 6, and the listed letter sets pick rows 2–5; any other failure gives 7.
	 */
	private int getAreaIndex(String caseType, String refNo, String reqD) {
		String ref = "";
		if (refNo.length() == 8)
			ref = caseType + refNo + " " + reqD;
		else
			ref = caseType + refNo + reqD;
		if (visit.equalGreat(ref)) {
			if ((caseType + refNo)
				.compareTo(visit.get("caseType") + visit.get("referenceNo"))
				== 0)
				if (reqD.compareTo(visit.get("requestDate")) == 0)
					if (province.equal(visit.get("province"))) {
						if (province.get("invAreaGroup").charAt(0) == 'A')
							return 0;
						else if (province.get("invAreaGroup").charAt(0) == 'B')
							return 1;
						else if (province.get("invAreaGroup").charAt(0) == 'O')
							return 6;
						else if ("MN".indexOf(province.get("invAreaGroup")) >= 0)
							return 2;
						else if ("GHKL".indexOf(province.get("invAreaGroup")) >= 0)
							return 3;
						else if ("CDEF".indexOf(province.get("invAreaGroup")) >= 0)
							return 4;
						else if ("PQ".indexOf(province.get("invAreaGroup")) >= 0)
							return 5;
					}
		}
		System.out.println("ref------------>" + ref);
		return 7; //un mapping grad  ...
	}
}

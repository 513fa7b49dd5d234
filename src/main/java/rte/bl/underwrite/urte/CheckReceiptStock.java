/*
 * Reports whether a receipt number range fits a stock batch held by a department. It walks
 * stockdepart records keyed by a document code ("04" for policy type "O", "05" otherwise) plus the
 * department code. It returns TRUE at the first batch with stock status C or R whose startNo and
 * currentNo pass the comparisons with the requested start and end numbers, and FALSE otherwise.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class CheckReceiptStock extends Mrte {

	public boolean paramOK(Object parameters) {
		return CheckParam.checkStringArray(parameters, 4);
	}

	public Object result(Object parameters) throws Exception {
		String[] args = (String[]) parameters;
		String deptCode = args[0];
		String polType = args[1];
		String startNo = args[2];
		String endNo = args[3];
		Mrecord insurestock = CFile.opens("insuredocument", "stockdepart");
		insurestock.start(2);
		// For example, polType "O" with department "123" gives the key "04123". Any other polType,
		// including "I", gives "05123".
		String docCode = polType.compareTo("O") == 0 ? "04" : "05";
		String key = docCode + deptCode;
		boolean more = insurestock.equal(key);
		// The loop ends when next() returns false or the record's docCode plus deptCode no longer
		// equals the key, so only that department's batches are tested.
		while (more
				&& key.compareTo(insurestock.get("docCode") + insurestock.get("deptCode")) == 0) {
			if (insurestock.get("statusStock").compareTo("C") == 0
					|| insurestock.get("statusStock").compareTo("R") == 0) {
				if (M.cmps(startNo, insurestock.get("startNo")) >= 0
						&& M.cmps(endNo, insurestock.get("currentNo")) <= 0) {
					return Boolean.TRUE;
				}
			}
			more = insurestock.next();
		}
		return Boolean.FALSE;
	}
}

/*
 * Hands out order numbers per order type. It takes {type, year}, returns the number to use now,
 * and stores M.inc of it as the next one in the orderno file.
 */
package rte.bl.underwrite.investigation;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteGetCommandID implements Task {
	Mrecord orderno;

	public Result execute(Object object) {
		if (!(object instanceof String[]))
			return new Result(M.stou("Parameter must be String !!!!"), -1);
		try {

			String[] order = (String[]) object;

			orderno = CFile.opens("orderno@unwinvestigation");
			String typeOrder = order[0];
			String year = order[1];

			String temp = "";
			String ans;

			if (orderno.equal(typeOrder)) {
				// A stored number whose first four characters differ from year restarts the
				// sequence at year + "00001", as does a type with no record yet, which is
				// inserted. Otherwise the stored number is returned and replaced by its increment.
				if (year.compareTo(orderno.get("orderNo").substring(0, 4)) != 0) {
					ans = year + "00001";
					orderno.set("orderNo", M.inc(ans));
				} else {
					ans = orderno.get("orderNo");
					orderno.set("orderNo", M.inc(ans));
				}
				orderno.update();
			} else {
				ans = year + "00001";
				orderno.set("typeOfOrder", typeOrder);
				orderno.set("orderNo", M.inc(ans));
				orderno.insert();

			}
			return new Result(ans, 0);
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}

	}
}

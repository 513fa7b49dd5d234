/*
 * Lists the orderNo of each invworkemployee record for one employee number whose flagAlready is
 * 'N'. It walks key 1 from the first record at or after empNo and stops at the first record with a
 * different employee number. With "0000000" no record stops the walk, so every record from that
 * point on is checked.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteFindWorkEmployee implements Task {
	Mrecord workemp;

	public Result execute(Object object) {

		if (!(object instanceof String))
			return new Result
				("Parameter is not String !", -1);
		String empNo = (String) object;

		Vector vec = new Vector();
		try {
			workemp = CFile.opens("invworkemployee@unwinvestigation");
			workemp.start(1);
			boolean flag = workemp.equalGreat(empNo);
			int c = 0;
			while (flag) {
				c++;
				System.out.println(
					c + "    EMP == " + workemp.get("employeeNo") + "  " + empNo);
				//case find data
				if (empNo.compareTo(workemp.get("employeeNo")) == 0
					|| empNo.compareTo("0000000") == 0) {
					if (workemp.get("flagAlready").charAt(0) == 'N') {
						vec.addElement(workemp.get("orderNo"));
					}
				} else // not match
					break;
				flag = workemp.next();
			}
			workemp.start(0);

		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		return new Result(vec, 0);

	}
}

/*
 * Lists replace-benefit rows for a refuse ID, each as six strings (refuseID, applicationNo, yymm,
 * replaceDate, status, reserve). execute stores the three string inputs in fields that getSearch
 * reads, then returns code 1 with rows, 0 with none, or -1 with a message. Rows are read only when
 * status is "f"; any other status gives an empty list.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

public class RteSearchReplaceBenefit implements Task{

	/**
	 * These fields pass the inputs from execute to getSearch, and each call overwrites them.
	 */
	String refuseId;
	String AppNo;
	String status;

	String tmp;
	Mrecord reb;

	public RteSearchReplaceBenefit() {
	}

	public Result execute(Object input) {
		String[] param = (String[]) input;
		if (param[0] instanceof String && param[1] instanceof String
			&& param[2] instanceof String) {
			Vector vect = new Vector();
			refuseId = param[0];
			AppNo	= param[1];
			status	= param[2];
			try {
				vect = getSearch();

			} catch (Exception ex) {
				return new Result(ex.getMessage(), -1);
			}
			if (vect.size() != 0)
				return new Result(vect, 1);
			else
				return new Result(vect, 0);
		}
		return new Result(M.stou(
			"\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"), -1);
	}
	Vector getSearch()
		throws Exception {
		Vector vect = new Vector();
		String setArr[];
		try {
			reb = (Mrecord) Masic.opens("replacebenefit@cunderwrite");
			if (reb == null || reb.lastError() != 0) {
				throw new Exception(M.stou("File not found !!"));
			}
			if (!reb.start(0)) throw new Exception(M.stou("cannot start key 0"));
			if(status.compareTo("f") == 0){
				boolean make_benefit = reb.equal(refuseId);
				// Reads forward from the first key 0 match while refuseID still equals the input,
				// so every row for that ID is collected in key order.
				while(make_benefit && refuseId.compareTo(reb.get("refuseID")) == 0 ){
					setArr = getData(reb.copy());
					System.out.println("data >>> "+setArr[0]+"|"+setArr[1]);
					vect.addElement(setArr);
					make_benefit = reb.next();
				}
			}

		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}
		reb.close();
		return vect;
	}
	String[] getData(Record r) throws Exception {
		String[] set = new String[6];
		set[0] = r.get("refuseID");
		set[1] = r.get("applicationNo");
		set[2] = r.get("yymm");
		set[3] = r.get("replaceDate");
		set[4] = r.get("status");
		set[5] = r.get("reserve");
		return set;
	}

}

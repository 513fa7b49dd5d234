/*
 * Inserts a definemovie row from nine strings: theaterID, theaterNo, seqNo, branch, sysDate,
 * story, numChair, theaterDate and time. It first reads rows from the first one equal to
 * theaterDate, for as long as theaterDate still matches. It throws if a row also matches
 * theaterID, theaterNo, seqNo, branch, story and time; sysDate and numChair are not compared.
 * Otherwise it derives movieNo from the last row through M.inc, using "0001" when there is none,
 * and returns true.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteDefineMovie extends Mrte {

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 9);
	}

	public Object result(Object o) throws Exception {
		String[] str = (String[]) o;

		//check
		Mrecord cf = CFile.opens("definemovie@cunderwrite");
		cf.start(1);
		boolean ok = cf.equal(str[7]);
		while (ok && M.cmps(cf.get("theaterDate"),str[7]) == 0) {
			if (M.cmps(cf.get("theaterID"),str[0]) == 0 && M.cmps(cf.get("theaterNo"),str[1]) == 0 && M.cmps(cf.get("seqNo"),str[2]) == 0 &&
				M.cmps(cf.get("branch"),str[3]) == 0 && M.cmps(cf.get("story"),str[5]) == 0 && M.cmps(cf.get("time"),str[8]) == 0) {
				throw new Exception(M.stou("\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e0b\u0e49\u0e32 !!!"));
			}
			ok = cf.next();
		}
		
		cf.start(0);
		
		//movieNo
		String movieNo = "0001";
		if (cf.last()) {
			movieNo = M.inc(cf.get("movieNo")); 
		}
		
		cf.set("movieNo",movieNo);
		cf.set("theaterID",str[0]);
		cf.set("theaterNo",str[1]);
		cf.set("seqNo",str[2]);
		cf.set("branch",str[3]);
		cf.set("sysDate",str[4]);
		cf.set("story",str[5]);
		cf.set("numChair",str[6]);
		cf.set("theaterDate",str[7]);
		cf.set("time",str[8]);
		cf.insert();
		return new Boolean(true);
	}
	
}

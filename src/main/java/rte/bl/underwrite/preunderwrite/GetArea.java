/*
 * Returns every province in area@cunderwrite as a "code: name" string, in file order; the String
 * parameter is checked but not used.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class GetArea extends Mrte {

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {
		return getArea();
	}

	Vector getArea() throws Exception{

		Vector result = new Vector();

		Mrecord rec = Masic.opens("area@cunderwrite");

		boolean ok = rec.first();
		while(ok){
				result.add(rec.get("provinceCode")+": "+rec.get("provinceName"));

			ok = rec.next();
		}

		return result;
	}
}

/*
 * Sets idNo and birthDate on the appln record of an application, found through the yymm stored
 * with it in nbapplication. The appln status must start with 'P', or an exception stops the
 * update. The same fixed text is returned when the application or its appln record is absent and
 * nothing changes.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

/**
 * Updates the ID number and birth date of an application that is still pending.
 */
public class UpdateAppIDNo extends Mrte {

	public boolean paramOK(Object arg) {
		// Any Vector passes here; result() then requires exactly three elements, each cast to
		// String in updateIDNO.
		return arg instanceof Vector;
	}
	
	public Object result(Object vect) throws Exception {
		Vector v = (Vector)vect;
		if(v.size() != 3)
			throw new Exception(M.stou("Vector's size not match"));
		return updateIDNO(v);
	}
	
/**
 * element[0] แทน เลขใบสมัคร
 * element[1] แทน เลขบัตร
 * element[2] วันเกิด
 */
	String updateIDNO(Vector vectIdNo) throws Exception {
		Mrecord application = Masic.opens("nbapplication@cbranch");
		String appNo = (String) vectIdNo.elementAt(0);
		String idNo = (String) vectIdNo.elementAt(1);
		String birthDate = (String) vectIdNo.elementAt(2);
		if(application.equal(appNo)) {
			Mrecord appln = Masic.opens("appln"+application.get("yymm")+"@cunderwrite");
			if(appln.equal(application.get("applicationNo"))) {
				if(appln.get("status").charAt(0) != 'P')
					throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a4\u00d3\u00a2\u00cd\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
				appln.set("idNo", idNo);
				appln.set("birthDate", birthDate);
				appln.update();
			}
			// appln is opened only once the application is found, and closed whether or not its
			// record was found.
			appln.close();
		}
		return M.stou("\u00bb\u00c3\u00d1\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
	}

}

/*
 * Passes the given Vector to UpdateCert.update between openFile and closeFile, and returns the
 * Vector that update gives back.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;

import rte.Mrte;

public class RteUpdateCert extends Mrte{
	public RteUpdateCert(){}
	UpdateCert uc ;
	public boolean paramOK(Object obj){
		return obj instanceof Vector;
	}
	public Object result(Object obj)throws Exception{
		System.out.println("------ RteUpdateCert "+M.systime());
		Vector v = new Vector();
		v = (Vector)obj;
		// A new UpdateCert is made per call; updateData relies on uc being set here, so it must
		// not run before result does.
		uc = new UpdateCert();
		Vector sRE = new Vector();
		uc.openFile();
		sRE = updateData(v);
		uc.closeFile();
		return sRE;
	}
	public Vector updateData(Vector v)throws Exception{
		Vector s = new Vector();
		s = uc.update(v);
		return s;
	}
}

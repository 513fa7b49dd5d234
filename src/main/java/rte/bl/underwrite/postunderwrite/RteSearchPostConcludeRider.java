/*
 * Lists post-conclude rider records whose concludeDate lies inside an inclusive range. result
 * reads the whole postconcluderider file from first() to the end. For each record in range it
 * keeps policyNo, riderType, premium and concludeDate.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchPostConcludeRider extends Mrte {
	//--------------------------------------------------------
	public boolean paramOK(Object prm){return CheckParam.checkStringArray(prm,2);}
	//--------------------------------------------------------
	public Object result(Object prm) throws Exception{
		String[] s=(String[])prm;
		String start_d=s[0];
		String end_d=s[1];
		
		Vector v=new Vector();

		Mrecord post_conrider=CFile.opens("postconcluderider@cunderwrite");
		boolean bok=post_conrider.first();
		while(bok){
			// Both bounds are inclusive and compared as strings with M.cmps, so the dates must
			// share one fixed-width format. If start_d sorts after end_d, nothing matches and an
			// empty Vector is returned.
			if (M.cmps(start_d,post_conrider.get("concludeDate")) <= 0
			&&  M.cmps(end_d,post_conrider.get("concludeDate")) >= 0) 
			{
				String[] s1={
					post_conrider.get("policyNo"),
					post_conrider.get("riderType"),
					post_conrider.get("premium"),
					post_conrider.get("concludeDate")};
				v.addElement(s1);
			}
			bok=post_conrider.next();
		}
		return v;
	}
	//--------------------------------------------------------
	
}

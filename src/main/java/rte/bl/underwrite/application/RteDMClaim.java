/*
 * Builds claim and claim-detail data for a list of index entries and stages them in two temp
 * files. It then returns the raw bytes of every staged record as a two-element array: claims
 * first, details second.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import rte.MrteUsr;

import utility.cfile.TempFile;
import utility.underwrite.tempfile.TmpHclaim;
import utility.underwrite.tempfile.TmpHclaimDet;

public class RteDMClaim extends MrteUsr {
	
	public boolean paramOK(Object o) {
		return o instanceof Vector ;
	}

	public Object result(Object o) throws Exception {
		Vector<String> vIndex = (Vector)o;
		Vector<byte[]> vClm = new Vector<byte[]>();
		Vector<byte[]> vDet = new Vector<byte[]>();
		
		TempFile tClm = TmpHclaim.tempfile();
		TempFile tDet = TmpHclaimDet.tempfile();
		
		for (int i=0; i<vIndex.size() ; ++i) {
			String entry = vIndex.get(i);
			
			// The first character is the info type and everything from the fourth character on is
			// the index, so an entry shorter than three characters throws.
			char infoType = entry.charAt(0);
			String index = entry.substring(3);
			
			Hclaim hc = new Hclaim(infoType, index);
			tClm.insertRecord(hc.vClaim);
			tDet.insertRecord(hc.vDetail);
		}		

		for (boolean ok=tClm.first() ; ok ; ok=tClm.next()) {
			vClm.add(tClm.tempRecord().getBytes());	
		}

		for (boolean ok=tDet.first() ; ok ; ok=tDet.next()) {
			vDet.add(tDet.tempRecord().getBytes());	
		}
		
		return new Vector[]{vClm, vDet};
	
	}
}

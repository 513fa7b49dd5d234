/*
 * Sends the Object array to the reinsurance load routine on the group-life server. On status 0 it
 * returns the value as an ArrayList of Object arrays; otherwise it throws an Exception whose
 * message is the remote value cast to String.
 */
package rte.bl.underwrite.servicerequest.external;

import java.util.ArrayList;

import manit.rte.Result;

import utility.rteutility.PublicRte;

public class GroupLifeService {
	public ArrayList<Object[]> loadReins(Object[] obj) throws Exception {
		Result res = PublicRte.getResult( 
				ConfigServerName.BL_MORTGAGE,
				"rte.bl.grouplife.glife.RteLoadReins", obj );
		if(res.status()==0) {
			return (ArrayList<Object[]>)res.value();
		}
		else {
			throw new Exception((String)res.value());
		}
	}

}

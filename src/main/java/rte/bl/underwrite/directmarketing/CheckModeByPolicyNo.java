/*
 * Looks up each policy number in the input Vector through DmmasterDAO and returns a Vector of
 * two-string arrays, one per input entry in the same order. Each array holds the policy number and
 * its mode, or the trimmed input and "-" when no master record matches; paramOK accepts only a
 * Vector, which result then casts.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmmasterBean;

import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;

public class CheckModeByPolicyNo extends MrteUsr{
	public boolean paramOK(Object data){
		if(data instanceof Vector)
			return true;
		return false;
	}
	
	public Object result(Object data) throws Exception{
		Vector vdata = new Vector();
		Vector vfile = (Vector)data;
		DmmasterDAO msDao = new DmmasterDAO(user);
	
		for(int i=0; i<vfile.size(); i++){
			// Each element must be a String: another type fails the cast, and a null fails at
			// trim.
			String policyNo = (String)vfile.get(i);
			System.out.println("rte policyNo : " + policyNo + "---");
			
			PrimaryKey pk = new PrimaryKey();
			pk.addKey("policyNo", policyNo.trim());
			// The key is the trimmed policy number with key number 0, so padded input still
			// matches.
			pk.setKeyNumber(0);
			DmmasterBean ms = (DmmasterBean) msDao.equal(pk);
			if(ms != null){
				System.out.println("----- equal ------");
				// A match reports the record's own policy number rather than the raw input.
				String arr[] ={ms.getPolicyNo(), ms.getMode()};
				vdata.add(arr);
			}else{
				// The placeholder row keeps the output the same length and order as the input.
				String arr[] ={policyNo.trim(), "-"};
				vdata.add(arr);
			}
		}
		return vdata;
	}
}

/*
 * For each policy number in the input Vector, finds its direct-marketing master row and loads the
 * application that the master's referenceNo points to. It then loads the new-case payment row for
 * that application's appRefNo. The result holds one String[2] of referenceNo1 and referenceNo2 per
 * input entry, in input order, with "-","-" when any lookup finds nothing.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasepaymentCunderwrite;

import utility.cfile.XTempList;

public class SearchReferenceNoByPolicy extends MrteUsr {
	
	CunderwriteCenter unw;
	
	public boolean paramOK(Object param){ return param instanceof Vector; }
	
	public Object result(Object param) throws Exception{
		Vector vPolicy = (Vector)param;
		
		Vector vResult = new Vector();
		String policyNo;
		
		unw = new CunderwriteCenter();
		
		// Every element must be a String, or the cast throws ClassCastException. Each pass adds
		// exactly one entry, so result index x matches input index x.
		for(int x = 0; x < vPolicy.size(); x++){
			policyNo = ((String)vPolicy.get(x)).trim();
			
			XTempList dmm = new SelectDmmasterCunderwrite().selectByPolicyNo(policyNo);

			if(dmm.first()){
				// A referenceNo such as 6301000123 gives yymm 6301 and appNo 000123. A value
				// shorter than four characters throws.
				String yymm = dmm.get("referenceNo").substring(0,4);
				String appNo = dmm.get("referenceNo").substring(4);
				
				Record app = unw.getDmapplicationYYMMRecordByApplicationNo(user, yymm, appNo);
				
				if(app != null){
					XTempList dmn = new SelectDmnewcasepaymentCunderwrite().selectByAppRefNo(app.get("appRefNo"));
					
					if(dmn.first()){
						vResult.add(new String[] { dmn.get("referenceNo1"), dmn.get("referenceNo2")});
					}else{
						vResult.add(new String[] { "-", "-" });
					}
					
				}else{
					vResult.add(new String[] { "-", "-" });
				}
				
			}else{
				vResult.add(new String[] { "-", "-" });
			}
		}
		
		System.out.println( " vResult return >>>> "+vResult.size() );
		
		return vResult;
		
	}
	public static void main(String[] args) throws Exception {
		Vector<String> v = new Vector<String>();
		v.add("92006217");
		v.add("92006216");
		v.add("92006215");
		new SearchReferenceNoByPolicy().result(v);
	}
}

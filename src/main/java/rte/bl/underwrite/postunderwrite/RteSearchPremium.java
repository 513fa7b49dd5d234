/*
 * Returns the application's total premium next to the summed premium of the policy's receipts.
 * result reads appln0000 by policy number and asks the searchmaster service for the policy type.
 * It then asks the searchreceipt service for the receipts, passing "PBE", and decodes each byte
 * array with the ordinary or industrial receipt layout chosen by that type. It adds up their
 * premium fields and returns {totalPrem, summed premium}.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.receipt.Rirctrl;
import layout.receipt.Rorctrl;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

public class RteSearchPremium extends Mrte {
	public boolean paramOK(Object s){return s instanceof String;}
	public Object result(Object prm) throws Exception{
		String policyNo=(String)prm;
		Vector v=new Vector();

		Mrecord app=CFile.opens("appln0000@cunderwrite");
		// With no application record, an empty Vector is returned and neither service is called.
		if(! app.equal(policyNo)) return v;

		v.addElement(app.get("totalPrem"));
		System.out.println("app totalPrem = " + app.get("totalPrem")) ;

		Result res=PublicRte.getResult("searchmaster","rte.search.master.FindPolicyTypeByPolicyNo",app.get("policyNo"));
		// A non-zero status from either remote call raises an Exception whose message carries the
		// returned value.
		if(res.status()!=0) throw new Exception("call FindPolicyTypeByPolicyNo : "+res.value());

		String value=(String)res.value();

		res=PublicRte.getResult("searchreceipt","rte.search.receipt.SearchByPolicy",
								new String[]{value,app.get("policyNo"),"PBE"});
		if(res.status()!=0) throw new Exception("call RteMasterServicePremium : "+res.value());

		Vector vr=(Vector)res.value();
		String totalPremium="0";
		for(int i=0;i<vr.size();i++){
			Record rcpt ;
			byte[] bytes=(byte[])vr.elementAt(i);
			// A type starting with 'O' is decoded with Rorctrl, and every other type with Rirctrl.
			if (value.charAt(0) == 'O') {
				Rorctrl orctrl=new Rorctrl();
				orctrl.putBytes(bytes);
				rcpt = orctrl ;
			} else {
				Rirctrl irctrl=new Rirctrl();
				irctrl.putBytes(bytes);
				rcpt = irctrl ;
		    }
			// The running total is kept as a string through M.addnum, so with no receipts the
			// second element is "0".
			totalPremium=M.addnum(totalPremium,rcpt.get("premium"));
			System.out.println("receipt rpNo = " + rcpt.get("rpNo") + "   policyNo = " + rcpt.get("policyNo")+
					"  prem = " + rcpt.get("premium") + "   payPeriod = "+rcpt.get("payPeriod")) ;
							
		}

		v.addElement(totalPremium);

		return v;
	}

}

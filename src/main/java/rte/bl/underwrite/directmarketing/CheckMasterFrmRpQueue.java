/*
 * Reports whether a receipt-control record exists for a policy number, pay period and receipt
 * number, returned as a Boolean. A policy prefix of "90" is looked up in orctrl and "92" in
 * irctrl; any other prefix returns false without a lookup.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;

public class CheckMasterFrmRpQueue extends MrteUsr {
  public boolean paramOK( Object o ) {
    return ( o instanceof Vector );
  }

  public Object result( Object o )throws Exception {
  	Vector vdata = (Vector)o;
	// The Vector must hold three Strings in order: policy number, pay period and receipt number.
	// The policy number needs at least two characters for the prefix test.
	String policyNo = (String)vdata.get(0);
	String payPeriod = (String)vdata.get(1);
	String rpNo = (String)vdata.get(2);
	boolean ok = false;
	
	BillingCollectionData bill = new BillingCollectionData();  	
  	//90 => orctrl
  	if(M.cmps("90", policyNo.substring(0,2)) == 0){
  		Record orc = bill.getOrctrlRecordByPolicyNo(user, policyNo, payPeriod, rpNo);
  		if(orc != null){
  			ok = true;
  		}
  	}else if(M.cmps("92", policyNo.substring(0,2)) == 0){
  		//orctrlind
  		Record irc = bill.getIrctrlRecordByPolicyNo(user, policyNo, payPeriod, rpNo);
  		if(irc != null){
  			ok = true;
  		}
  	}
	
    return new Boolean(ok);
  }

}

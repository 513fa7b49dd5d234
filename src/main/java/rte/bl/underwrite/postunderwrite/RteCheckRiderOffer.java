/*
 * Returns true when a policy has a rider-offer receipt flagged "Y" for the month of its due date.
 * Master records are tried in the order ord, ind, whl. A missing master or month table moves on to
 * the next one, and the first hit ends the search.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;

public class RteCheckRiderOffer extends MrteUsr
{
  public boolean paramOK(Object obj) 
  {
    return obj instanceof String;
  }

  @Override
  public Object result(Object obj) throws Exception 
  {
    String policyNo=(String)obj;
    String[] file={"ord","ind","whl"};
		PolicyData pol=new PolicyData();
			BillingCollectionData bill=new BillingCollectionData();
			Record mstRec=null;
    for(int i=0; i<file.length; i++)
    {
    	System.out.println("open file : "+file[i]);
    	mstRec=null;
    	if(file[i].equals("ord"))
				mstRec=pol.getOrdmastRecordByPolicyNo(user, policyNo);
			else if(file[i].equals("ind"))
				mstRec=pol.getIndmastRecordByPolicyNo(user, policyNo);
			else if(file[i].equals("whl"))
				mstRec=pol.getWhlmastRecordByPolicyNo(user, policyNo);
      if(mstRec==null) 
			 continue;
      String dueDate=mstRec.get("dueDate");
      // The first six characters of dueDate name the monthly market_rideroffer table in the
      // receipt database; if that table does not exist, no query is run.
      if(DBFactory.isExist("market_rideroffer"+dueDate.substring(0,6),"receipt"))
			{
				XTempList xmarket=bill.selectMarket_riderofferYYYYMMReceiptByFlag(dueDate.substring(0,6),"Y",policyNo);
				if(xmarket.first())
				{
					System.out.println("in @rideroffer");
  				return new Boolean(true);
				}
			}
    }
    return new Boolean(false);
	}
  public static void main(String[] arg)
  {
    try
    {
      new RteCheckRiderOffer().result(arg[0]);
    }
    catch(Exception e)
    {
      System.out.println("Error "+e.getMessage());
    }	
  }
}

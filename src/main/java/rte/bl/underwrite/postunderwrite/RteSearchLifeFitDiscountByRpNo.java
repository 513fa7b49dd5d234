/*
 * Adds up the discount amounts recorded for one receipt number. result fetches the list from
 * BillingCollectionData.selectDiscByRpNo and walks it from first() to the end. It turns each
 * record into a DiscBean and adds its discountAmount to a running string total with M.addnum. The
 * total is returned as a String, which stays "0" when no records exist.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.collection.DiscBean;
import layout.bean.collection.DiscRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;

import utility.cfile.XTempList;

public class RteSearchLifeFitDiscountByRpNo extends MrteUsr{

	@Override
	public boolean paramOK(Object prm) {
		return prm instanceof String;
	}

	@Override
	public Object result(Object prm) throws Exception {
		System.out.println("-------- class RteSearchLifeFitDiscountByRpNo") ;
	    String rpNo=(String)prm;
	
	    //------------ get life fit discount --
	    String discount="0";
	    BillingCollectionData bcd=new BillingCollectionData();
	    XTempList xdisc=bcd.selectDiscByRpNo(rpNo);
	    System.out.println("selectDiscByRpNo "+rpNo+", size = "+xdisc.recordSize());
	    boolean bdisc = xdisc.first();
	    while(bdisc){
	      // Each record is read into a fresh DiscRecord template built from a new DiscBean, then
	      // converted back into a bean to read the amount.
	      Record rec=xdisc.getRecord(DiscRecord.getRecord(DiscBean.newInstance()));
	      DiscBean db=DiscRecord.getDiscBean(rec);
	      System.out.println("++add discountAmount "+db.getDiscountAmount());
	      discount=M.addnum(discount, db.getDiscountAmount());
	      bdisc = xdisc.next() ;
	    }
	    System.out.println("--return discount "+discount);
	    return discount;
	}

}

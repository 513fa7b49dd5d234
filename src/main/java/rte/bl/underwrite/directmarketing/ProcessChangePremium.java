/*
 * Applies a changed premium amount to a direct-marketing new case. For option "0", result hands
 * the application bytes to updateNCPay, which rebuilds the application record and finds its
 * matching new-case payment row. getOldPay totals what was already received through that row's
 * payment channel, and getPayStatus turns the new-versus-old comparison into a status letter. That
 * status and the new amount are written to the channel rows, the new-case payment row and, when
 * the new amount is lower, the receipt rows for the effective date. Each update passes the user
 * and a before and after bean of the same row.
 */
package rte.bl.underwrite.directmarketing;

import layout.bean.cunderwrite.DmcounterserviceBean;
import layout.bean.cunderwrite.DmcounterserviceRecord;
import layout.bean.cunderwrite.DmnewcasepaymentBean;
import layout.bean.cunderwrite.DmnewcasepaymentRecord;
import layout.bean.cunderwrite.DmrecuringnewcaseBean;
import layout.bean.cunderwrite.DmrecuringnewcaseRecord;
import layout.bean.cunderwrite.DmtransferbanknewcaseBean;
import layout.bean.cunderwrite.DmtransferbanknewcaseRecord;
import layout.bean.receipt.IrctrlBean;
import layout.bean.receipt.IrctrlRecord;
import layout.bean.receipt.OrctrlBean;
import layout.bean.receipt.OrctrlRecord;
import layout.underwrite.Rdmapplicationyymm;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.XTempList;
import utility.support.TextUtility;

public class ProcessChangePremium extends MrteUsr{
	public boolean paramOK(Object xx) {return true;}
	/**
	 * Only option "0" does work and returns the boxed outcome of updateNCPay; any other option
	 * returns an empty string instead of a Boolean, so the result type depends on the option.
	 */
	@Override
	public Object result(Object obj) throws Exception {

		System.out.println ("ProcessChangePremium");
		Object pass[]=(Object [])obj;//{option,dmapp.Record.getBytes(),amountPayStr};
		String option=(String)pass[0];
		if(option.compareTo("0")==0)
			return new Boolean (updateNCPay((byte[])pass[1],(String)pass[2]));
		else  
			return  "";
    }

    /**
     * Returns true after updating the first new-case payment row that matches the application on
     * planCode, channelCode and idNo; later matches are not touched, and false means no row
     * matched and nothing was written.
     */
    boolean updateNCPay(byte[] dmappByteArray,String amountPayStr)throws Exception	{

		System.out.println ("updateNCPay");
		CunderwriteCenter unw=new CunderwriteCenter();
		BillingCollectionData bill=new BillingCollectionData();
		Record  dmapp= (Rdmapplicationyymm) new Rdmapplicationyymm();
		// The bytes must hold an Rdmapplicationyymm layout, because every application field read
		// below, such as appRefNo, planCode, policyNo and effectiveDate, comes from this record.
		dmapp.putBytes(dmappByteArray);
		System.out.println ("update " + dmapp.get("policyNo"));
		Record rec;
		DmnewcasepaymentBean obean = null;
		DmnewcasepaymentBean nbean = null;
		// ncRec only gives the shape for turning the current ncpay row into a bean and is reused
		// for both the before and after snapshots.
		Record ncRec=DmnewcasepaymentRecord.getRecord(DmnewcasepaymentBean.newInstance());
		XTempList ncpay=unw.selectDmnewcasepaymentByAppRefNo((String)dmapp.get("appRefNo"));

		for (boolean more=ncpay.first();more;more=ncpay.next()){

			if ((dmapp.get("planCode")).compareTo(ncpay.get("planCode"))==0 && (dmapp.get("channelCode")).compareTo(ncpay.get("channelCode"))==0 && (dmapp.get("idNo")).compareTo(ncpay.get("idNo"))==0){
				String oldPay,paymentType;
				System.out.println (ncpay.get("channelCode")+ " "+ncpay.get("referenceNo1") +" "+ncpay.get("referenceNo2"));
				// The previous total is computed before any row is changed, so the status reflects
				// payments as they stood; for a payment type other than 1, 2 or 3 it is "0".
				oldPay=getOldPay((String)ncpay.get("channelCode"),(String)ncpay.get("referenceNo1"),(String)ncpay.get("referenceNo2"),(String)ncpay.get("paymentType"));
				paymentType= (String) ncpay.get("paymentType");
				// Example: a new amount of 1000 against 1200 already received gives E, against
				// 1000 gives B, against 800 gives D.
				String payStatus=getPayStatus(amountPayStr,oldPay);

				if ( paymentType.compareTo("1")==0){ // resurring

					// resurring new case

					rec=DmrecuringnewcaseRecord.getRecord(DmrecuringnewcaseBean.newInstance());
					XTempList recuring=unw.selectDmrecuringnewcaseByChannelCode((String)ncpay.get("channelCode"),(String)ncpay.get("referenceNo1"),(String)ncpay.get("referenceNo2"));
					for (boolean more1=recuring.first();more1;more1=recuring.next()){
						// In each channel loop the old bean is read before set and the new bean
						// after it, so the update sees both versions; reading both after set would
						// give two identical beans. Recurring rows get only the status, not the
						// new total.
						DmrecuringnewcaseBean obean1=(DmrecuringnewcaseBean)DmrecuringnewcaseRecord.getDmrecuringnewcaseBean((Record)recuring.getRecord(rec));
						recuring.set("payStatus",payStatus);
						DmrecuringnewcaseBean nbean1=(DmrecuringnewcaseBean)DmrecuringnewcaseRecord.getDmrecuringnewcaseBean((Record)recuring.getRecord(rec));
						unw.updateDmrecuringnewcase(user,obean1,nbean1);
					}

				} 

				else if ( paymentType.compareTo("2")==0){ // Counterservice

					rec=DmcounterserviceRecord.getRecord(DmcounterserviceBean.newInstance());
					XTempList dmcs=unw.selectDmcounterserviceByChannelCode ((String)ncpay.get("channelCode"),(String)ncpay.get("referenceNo1"),(String)ncpay.get("referenceNo2"));
					for (boolean more1=dmcs.first();more1;more1=dmcs.next()){
						DmcounterserviceBean obean1=(DmcounterserviceBean)DmcounterserviceRecord.getDmcounterserviceBean((Record)dmcs.getRecord(rec));
						dmcs.set("payStatus",payStatus);
						// Counter-service and bank-transfer rows also take the new amount as
						// totalPremium.
						dmcs.set("totalPremium",amountPayStr);
						DmcounterserviceBean nbean1=(DmcounterserviceBean)DmcounterserviceRecord.getDmcounterserviceBean((Record)dmcs.getRecord(rec));
						unw.updateDmcounterservice(user,obean1,nbean1);
					}
				} 



				else if ( paymentType.compareTo("3")==0){ 	// transfer bank
					rec=DmtransferbanknewcaseRecord.getRecord(DmtransferbanknewcaseBean.newInstance());
					XTempList banktrans=unw.selectDmtransferbanknewcaseByChannelCode ((String)ncpay.get("channelCode"),(String)ncpay.get("referenceNo1"),(String)ncpay.get("referenceNo2"));
					for (boolean more1=banktrans.first();more1;more1=banktrans.next()){
						DmtransferbanknewcaseBean obean1=(DmtransferbanknewcaseBean)DmtransferbanknewcaseRecord.getDmtransferbanknewcaseBean((Record)banktrans.getRecord(rec));
						banktrans.set("payStatus",payStatus);
						banktrans.set("totalPremium",amountPayStr);
						DmtransferbanknewcaseBean nbean1=(DmtransferbanknewcaseBean)DmtransferbanknewcaseRecord.getDmtransferbanknewcaseBean((Record)banktrans.getRecord(rec));
						unw.updateDmtransferbanknewcase(user,obean1,nbean1);
					}

				}

				// update ncPayment

				obean=(DmnewcasepaymentBean)DmnewcasepaymentRecord.getDmnewcasepaymentBean((Record)ncpay.getRecord(ncRec));
				// Sex and birth date are copied from the application together with the new amount,
				// so the payment row follows the application's current values.
				ncpay.set("sex",dmapp.get("sex"));
				ncpay.set("birthDate",dmapp.get("birthDate"));
				ncpay.set("amountTL",amountPayStr);
				nbean=(DmnewcasepaymentBean)DmnewcasepaymentRecord.getDmnewcasepaymentBean((Record)ncpay.getRecord(ncRec));
				unw.updateDmnewcasepayment(user,obean,nbean);

				// if already paid amount is more than the new tl,
				// update payment receipt and policy tl

				if (payStatus.compareTo("E")==0){
					// get payment receipt 

					rec=(dmapp.get("policyNo")).startsWith("92")?IrctrlRecord.getRecord(IrctrlBean.newInstance()):OrctrlRecord.getRecord(OrctrlBean.newInstance());
					XTempList receipt=(dmapp.get("policyNo")).startsWith("92")?bill.selectIrctrlByPolicyNo ((String)dmapp.get("policyNo")):bill.selectOrctrlByPolicyNo ((String)dmapp.get("policyNo"));
					for (boolean more1=receipt.first();more1;more1=receipt.next()){
						// update collection only when paydate= effectiveDate
						if ( (((String)receipt.get("payDate")).compareTo((String)dmapp.get("effectiveDate")))==0){

							// Only receipts whose payDate equals the application's effectiveDate
							// get the new premium; receipts for other dates keep theirs.
							if ((dmapp.get("policyNo")).startsWith("92")){
								IrctrlBean obean1=(IrctrlBean)IrctrlRecord.getIrctrlBean((Record)receipt.getRecord(rec));
								receipt.set("premium",amountPayStr);
								IrctrlBean nbean1=(IrctrlBean)IrctrlRecord.getIrctrlBean((Record)receipt.getRecord(rec));
								bill.updateIrctrl(user,obean1,nbean1);

							} else{
								OrctrlBean obean1=(OrctrlBean)OrctrlRecord.getOrctrlBean((Record)receipt.getRecord(rec));
								receipt.set("premium",amountPayStr);
								OrctrlBean nbean1=(OrctrlBean)OrctrlRecord.getOrctrlBean((Record)receipt.getRecord(rec));
								bill.updateOrctrl(user,obean1,nbean1);

							} 
						} 
					} 
				}
				// Returning here ends the scan at the first matching payment row.
				return new Boolean(true);
			} 
		} 
		return new Boolean(false);
	} 

    /**
     * Compares the new amount with the previous total through M.cmps: equal gives B, greater gives
     * D, smaller gives E, and only E triggers the receipt update in updateNCPay.
     */
    String getPayStatus(String newTl,String oldTl){

		// new payment  equal tl
		String payStat="A";
		if (M.cmps(newTl,oldTl)==0 )
			payStat="B";	
		else if (M.cmps(newTl,oldTl)>0)
			payStat="D";	

		else if (M.cmps(newTl,oldTl)<0)
			payStat="E";	

		return payStat;
    }


    String getOldPay(String channelCode,String ref1,String ref2,String paymentType)throws Exception{

		CunderwriteCenter unw=new CunderwriteCenter();
		// Both references go through TextUtility.fillString to a width of 8 before the channel
		// queries here, unlike the queries in updateNCPay, which pass them as read.
		ref1=TextUtility.fillString(ref1,8,false);
		ref2=TextUtility.fillString(ref2,8,false);
		String trankey=channelCode+ref1+ref2;
		// Totals are kept as strings and summed with M.addnum starting from "0", so a channel with
		// no rows or an unknown payment type yields "0".
		String old="0";
		if ( paymentType.compareTo("1")==0){ // resurring
			XTempList recuring=unw.selectDmrecuringnewcaseByChannelCode(channelCode,ref1,ref2);
			// For recurring rows, only those whose payStatus is B, D or E add their amount.
			for (boolean more1=recuring.first();more1;more1=recuring.next()){
				// get old payment tl
				if (  "BDE".indexOf((String)recuring.get("payStatus"))>=0)
					old=M.addnum(old,(String)recuring.get("amount") );
			}
		}else if ( paymentType.compareTo("2")==0){ // Counterservice
			XTempList dmcs=unw.selectDmcounterserviceByChannelCode(channelCode,ref1,ref2);
			// Counter-service rows whose receiveDate passes M.itis with '0' are skipped; every
			// other row adds its amountReceive.
			for (boolean more1=dmcs.first();more1;more1=dmcs.next()){
				// get old payment tl
				if (M.itis((String)dmcs.get("receiveDate"),'0') ) continue;
				old=M.addnum(old,(String)dmcs.get("amountReceive") );
			}
		}
		// Every bank-transfer row adds its amountReceive, with no status or date filter.
		if ( paymentType.compareTo("3")==0){ // transfer bank
			XTempList banktrans=unw.selectDmtransferbanknewcaseByChannelCode(channelCode,ref1,ref2);
			for (boolean more1=banktrans.first();more1;more1=banktrans.next()){
				// get old payment tl
				old=M.addnum(old,(String)banktrans.get("amountReceive") );
			}
		}
		return old;
    }

}

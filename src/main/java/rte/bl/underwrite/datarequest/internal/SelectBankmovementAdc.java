package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Every lookup here except selectAll starts with bankCode, and each second column has its own key
 * number: submitApp 1, paymentDate 2, queueDate 3, issueDate 4, deliverDate 5, cancelDate 6,
 * returnDate 7, faxApp 8, smeCode 9, approveDate 10, scoreDate 11.
 */
public class SelectBankmovementAdc {
	private final String TABLE = "bankmovement";
	private final String SCHEMA = "adc";
	
	
	public SelectBankmovementAdc(){
		
	}
	
	/**
	 * select by Bank Code 
	 *
	 * @param bankCode
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByBankCode(String bankCode) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select by bankCode and tempPolicyNo
	 * 
	 * @param bankCode
	 * @param tempPolicyNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByTempPolicyNo(String bankCode,String tempPolicyNo) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("tempPolicyNo", tempPolicyNo);
		Where w = new Where(k);		
		
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select by Bank Code and SubmitApp
	 * 
	 * @param bankCode
	 * @param submitApp
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBySubmitApp(String bankCode,String submitApp) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("submitApp", submitApp);
		// Key number 1 goes with bankCode plus submitApp; selectBetweenSubmitApp must use the same
		// number.
		k.setKeyNumber(1);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	
	/**
	 * An empty ByKey puts no condition on the Where, so every row of bankmovement is read.
	 */
	public XTempList selectAll() throws Exception{
		ByKey k = new ByKey();
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select between SubmitApp and SubmitApp
	 * 
	 * @param bankCode
	 * @param submitApp1
	 * @param submitApp2
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBetweenSubmitApp(String bankCode,String submitApp1,String submitApp2) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("submitApp", submitApp1);
		// Each bound sets the same key number as selectBySubmitApp, so the range runs on that key.
		k1.setKeyNumber(1);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("submitApp", submitApp2);
		k2.setKeyNumber(1);		
		
		// k1 is the start key and k2 the end key; swapping them changes the range.
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select by Bank Code and PaymentDate
	 * 
	 * @param bankCode
	 * @param paymentDate
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByPaymentDate(String bankCode,String paymentDate) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("paymentDate", paymentDate);
		// Key number 2 goes with bankCode plus paymentDate, and selectBetweenPaymentDate uses the
		// same number.
		k.setKeyNumber(2);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select between Bank Code and PaymentDate
	 * 
	 * @param bankCode
	 * @param paymentDate1
	 * @param paymentDate2
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBetweenPaymentDate(String bankCode,String paymentDate1,String paymentDate2) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("paymentDate", paymentDate1);
		k1.setKeyNumber(2);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("paymentDate", paymentDate2);	
		k2.setKeyNumber(2);
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select by Bank Code and QueueDate
	 * 
	 * @param bankCode
	 * @param queueDate
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByQueueDate(String bankCode,String queueDate) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("queueDate", queueDate);
		// Key number 3 goes with bankCode plus queueDate.
		k.setKeyNumber(3);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	
	/**
	 * select between Bank Code and QueueDate
	 * 
	 * @param bankCode
	 * @param paymentDate1 
	 * @param paymentDate2
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBetweenQueueDate(String bankCode,String paymentDate1,String paymentDate2) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("queueDate", paymentDate1);
		k1.setKeyNumber(3);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("queueDate", paymentDate2);	
		k2.setKeyNumber(3);
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	
	/**
	 * select by Bank Code and IssueDate
	 * 
	 * @param bankCode
	 * @param issueDate
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByIssueDate(String bankCode,String issueDate) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("issueDate", issueDate);
		// Key number 4 goes with bankCode plus issueDate.
		k.setKeyNumber(4);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	
	/**
	 * select between Bank Code and IssueDate
	 * 
	 * @param bankCode
	 * @param paymentDate1 
	 * @param paymentDate2
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBetweenIssueDate(String bankCode,String paymentDate1,String paymentDate2) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("issueDate", paymentDate1);
		k1.setKeyNumber(4);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("issueDate", paymentDate2);	
		k2.setKeyNumber(4);
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select by bank Code and deliverDate
	 * 
	 * @param bankCode
	 * @param deliverDate
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByDeliverDate(String bankCode,String deliverDate) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("deliverDate", deliverDate);
		// Key number 5 goes with bankCode plus deliverDate.
		k.setKeyNumber(5);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * This gives the deliverDate range within one bankCode on key number 5, with k1 as start and
	 * k2 as end.
	 */
	public XTempList selectBetweenDeliverDate(String bankCode,String deliverDate1,String deliverDate2) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("deliverDate", deliverDate1);
		k1.setKeyNumber(5);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("deliverDate", deliverDate2);
		k2.setKeyNumber(5);
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	
	/**
	 * select by bank Code and CancelDate
	 * 
	 * @param bankCode
	 * @param cancelDate
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByCancelDate(String bankCode,String cancelDate) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("cancelDate", cancelDate);
		// Key number 6 goes with bankCode plus cancelDate.
		k.setKeyNumber(6);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * This gives the cancelDate range within one bankCode on key number 6, with k1 as start and k2
	 * as end.
	 */
	public XTempList selectBetweenCancelDate(String bankCode,String cancelDate1,String cancelDate2) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("cancelDate", cancelDate1);
		k1.setKeyNumber(6);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("cancelDate", cancelDate2);
		k2.setKeyNumber(6);
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * 
	 * select by returnDate
	 * 
	 * @param bankCode
	 * @param returnDate
	 * @return
	 * @throws Exception
	 */
	
	public XTempList selectByReturnDate(String bankCode,String returnDate) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("returnDate", returnDate);
		// Key number 7 goes with bankCode plus returnDate.
		k.setKeyNumber(7);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * This gives the returnDate range within one bankCode on key number 7, with k1 as start and k2
	 * as end.
	 */
	public XTempList selectBetweenReturnDate(String bankCode,String returnDate1,String returnDate2) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("returnDate", returnDate1);
		k1.setKeyNumber(7);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("returnDate", returnDate2);
		k2.setKeyNumber(7);
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	
	/**
	 * 
	 * select by faxApp
	 * 
	 * @param bankCode
	 * @param faxApp
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByFaxApp(String bankCode,String faxApp) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("faxApp", faxApp);
		// Key number 8 goes with bankCode plus faxApp.
		k.setKeyNumber(8);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select between faxApp
	 * 
	 * @param bankCode
	 * @param faxApp1
	 * @param faxApp2
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBetweenFaxApp(String bankCode,String faxApp1,String faxApp2) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("faxApp", faxApp1);
		k1.setKeyNumber(8);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("faxApp", faxApp2);
		k2.setKeyNumber(8);
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * 
	 * select by smeCode 
	 * 
	 * @param bankCode
	 * @param smeCode
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBySmeCode(String bankCode,String smeCode) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("smeCode", smeCode);
		// Key number 9 goes with bankCode plus smeCode; this column has no range lookup.
		k.setKeyNumber(9);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * 
	 * select by approveDate 
	 * 
	 * @param bankCode
	 * @param approveDate
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByApproveDate(String bankCode,String approveDate) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("approveDate", approveDate);
		// Key number 10 goes with bankCode plus approveDate.
		k.setKeyNumber(10);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select between approve date
	 * 
	 * @param bankCode
	 * @param approveDate1
	 * @param approveDate2
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBetweenApproveDate(String bankCode,String approveDate1,String approveDate2) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("approveDate", approveDate1);
		k1.setKeyNumber(10);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("approveDate", approveDate2);
		k2.setKeyNumber(10);
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select By ScoreDate
	 * 
	 * @param bankCode
	 * @param scoreDate
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByScoreDate(String bankCode,String scoreDate) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("scoreDate", scoreDate);
		// Key number 11 goes with bankCode plus scoreDate.
		k.setKeyNumber(11);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select between score date
	 *  
	 * @param bankCode
	 * @param scoreDate1
	 * @param scoreDate2
	 * @return
	 * @throws Exception
	 */
	public XTempList selectBetweenScoreDate(String bankCode,String scoreDate1,String scoreDate2) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("scoreDate", scoreDate1);
		k1.setKeyNumber(11);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("scoreDate", scoreDate2);
		k2.setKeyNumber(11);
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select temp policyno that start with tempPolicyNo parameter
	 * 
	 * @param tempPolicyNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectStartWithTempPolicyNo(String bankCode,String tempPolicyNo) throws Exception{		
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", bankCode);
		k1.addKey("tempPolicyNo", tempPolicyNo);
		
		ByKey k2 = new ByKey();
		k2.addKey("bankCode", bankCode);
		k2.addKey("tempPolicyNo", tempPolicyNo+"\uFFFF");
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
		
	}
	
	
}

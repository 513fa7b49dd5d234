/*
 * Records direct-marketing refunds and gathers the payment rows a new-case refund is based on. Its
 * input is a positional Vector whose element 0 picks the path. result first builds the DAOs into
 * the shared fields. It then hands the Vector to getCaseRW, which writes a refund marked case R,
 * or to getCaseNW. For pay types 1 to 3, getCaseNW only reads matching recurring, counter-service
 * or bank-transfer rows; for pay type 4 it writes a refund marked case N. Both write paths take
 * the next refund ID from the existing refund-main rows and add a refund-credit row under that ID
 * when the pay type is 1.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmcounterserviceBean;
import layout.bean.cunderwrite.DmcounterserviceRecord;
import layout.bean.cunderwrite.DmcreditcardBean;
import layout.bean.cunderwrite.DmnewcasepaymentBean;
import layout.bean.cunderwrite.DmnewcasepaymentRecord;
import layout.bean.cunderwrite.DmrecuringnewcaseBean;
import layout.bean.cunderwrite.DmrecuringnewcaseRecord;
import layout.bean.cunderwrite.DmrefundcreditBean;
import layout.bean.cunderwrite.DmrefundmainBean;
import layout.bean.cunderwrite.DmtransferbanknewcaseBean;
import layout.bean.cunderwrite.DmtransferbanknewcaseRecord;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmcounterserviceDAO;
import rte.bl.dataaccess.cunderwrite.DmcreditcardDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasepaymentDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringnewcaseDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundcreditDAO;
import rte.bl.dataaccess.cunderwrite.DmrefunddetailDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundmainDAO;
import rte.bl.dataaccess.cunderwrite.DmtransferbanknewcaseDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringnewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundmainCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmtransferbanknewcaseCunderwrite;

import utility.cfile.Rtemp;
import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteDMRefundByRemark  extends MrteUsr{
	Mrecord rf,nw,ct,bk,rc,app,cd,dt,cc;
	/**
	 * The DAO fields are assigned only inside result, so the private helpers depend on result
	 * having run first on the same instance.
	 */
	DAOInterface rfDAO,nwDAO,ctDAO,bkDAO,rcDAO,appDAO,cdDAO,dtDAO,ccDAO;

	/**
	 * Accepts any Vector without checking its size or element types, so a short Vector fails later
	 * with ArrayIndexOutOfBoundsException in the chosen helper.
	 */
	public boolean paramOK(Object param) {
		if(param instanceof Vector)	return true;
		return false;
	}
	public Object result(Object  data) throws Exception{
		Vector vdata = (Vector) data;
		Vector<Vector> vReturn = new Vector();
		String caseType = (String)vdata.get(0);
		// New DAOs are built on every call with the inherited user, replacing those from any
		// earlier call.
		rfDAO=new DmrefundmainDAO(user);
		nwDAO=new DmnewcasepaymentDAO(user);
		ctDAO=new DmcounterserviceDAO(user);
		bkDAO=new DmtransferbanknewcaseDAO(user);
		rcDAO=new DmrecuringnewcaseDAO(user);
		cdDAO = new DmrefundcreditDAO(user);
		dtDAO = new DmrefunddetailDAO(user);
		ccDAO = new DmcreditcardDAO(user);
		// Any value other than exactly NW, including lower case nw, goes to getCaseRW; a null
		// element 0 throws NullPointerException here.
		if(caseType.equals("NW"))
			return getCaseNW(vdata);
		else
			return getCaseRW(vdata);
	}
	/**
	 * Expects 1 pay type, 2 channel code, 3 policy number, 4 pay period, 5 amount, 6 credit ID, 7
	 * bank code, 8 refund type, 9 remark, 10 customer name, 11 an 8-character date and 12 user ID;
	 * writes one refund-main row with status 0 and returns a Vector holding only "1".
	 */
	private Vector getCaseRW(Vector vdata) throws Exception{
		Vector vfile = new Vector();
		String payType = (String)vdata.get(1);
		String refundID = "00000001";
		String yymmdd = (String)vdata.get(11);
		SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
		// The ID stays 00000001 when the query returns null or no rows; otherwise it is M.inc
		// applied to the refundID of the row that last() lands on, so the new ID follows from the
		// query's row order.
		XTempList<Rtemp> rfTmp = selDmrefmain.selectAllByRefundID();
		if(rfTmp!=null&&rfTmp.last()){
			refundID = M.inc(rfTmp.get("refundID"));
		}
		String payPeriod = (String)vdata.get(4);
		// Only the length check trims; the substring is taken from the untrimmed value, so 202401
		// becomes 2401 while four or fewer characters pass unchanged.
		if(payPeriod.trim().length()>4)
			payPeriod = payPeriod.substring(2);
		DmrefundmainBean rfBean = DmrefundmainBean.newInstance();
		rfBean.setRefundID(refundID);
		rfBean.setRefundType((String)vdata.get(8));
		// The reference is policy number, shortened period, then characters 2 to 7 of the date:
		// P123, 202401 and 20240115 give P1232401240115. A date shorter than 8 characters throws
		// StringIndexOutOfBoundsException.
		rfBean.setReferenceNo((String)vdata.get(3)+payPeriod+yymmdd.substring(2,8));
		rfBean.setPolicyNo((String)vdata.get(3));
		rfBean.setChannelCode((String)vdata.get(2));
		rfBean.setCusName((String)vdata.get(10));
		rfBean.setRefundDate(DateInfo.sysDate());
		rfBean.setRefundAmount((String)vdata.get(5));
		rfBean.setPayType((String)vdata.get(1)); 
		rfBean.setPayType2(""); 
		rfBean.setCase("R");
		rfBean.setUserID((String)vdata.get(12));
		rfBean.setStatus("0");
		rfBean.setRemark((String)vdata.get(9));
		// The main row is inserted before the card lookup, so the credit row below is added to a
		// refund that is already written.
		rfDAO.insert(rfBean);
		// The pay type is trimmed, so a padded 1 still adds the credit row.
		if("1".equals(payType.trim())){
		    PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo",	(String)vdata.get(3));
			DmcreditcardBean ccBean = (DmcreditcardBean)ccDAO.equal(key);
			DmrefundcreditBean cdBean = DmrefundcreditBean.newInstance();
			cdBean.setRefundID(refundID);
			cdBean.setBankCode((String)vdata.get(7));
			cdBean.setCreditID((String)vdata.get(6));
			cdBean.setCreditDate((String)vdata.get(11));
			cdBean.setCreditName((String)vdata.get(10));
			// The card owner's name, found by policy number, replaces the customer name from index
			// 10; that name is kept only when no card row exists.
			if(ccBean!=null){
				cdBean.setCreditName(ccBean.getOwnerName());
			}
			cdDAO.insert(cdBean);
		}
		
		vfile.add("1");
		return vfile;
	}
	/**
	 * For pay types 1 to 3, indexes 2 to 5 are channel code, first reference, second reference and
	 * a status string, and one String array is returned per matching payment row. Pay type 4
	 * writes instead, and any other pay type returns an empty Vector.
	 */
	private Vector getCaseNW(Vector vdata) throws Exception{
		Vector vfile = new Vector();
		String payType = (String)vdata.get(1);
		Record rc;
		if(payType.equals("1")){
			String channelCode = (String)vdata.get(2);
			String refNo1 = (String)vdata.get(3);
			String refNo2 = (String)vdata.get(4);
			String status = (String)vdata.get(5);
			SelectDmrecuringnewcaseCunderwrite selDmrec = new SelectDmrecuringnewcaseCunderwrite();
			XTempList<Rtemp> out = selDmrec.selectByReference(channelCode, refNo1, refNo2);
			PrimaryKey key = new PrimaryKey();
		    key.addKey("channelCode",	channelCode);
			key.addKey("referenceNo1",refNo1);
			key.addKey("referenceNo2",refNo2);
			// The key is the same for every row, so when status contains E the same new-case
			// payment is looked up on each pass and its amountTL is repeated in every array.
			for(boolean w=out.first(); w; w=out.next()) {
				String [] sFile = new String[5];
				// A status containing E anywhere, such as AE, takes the stored amountTL; any other
				// status puts 0 in that slot.
				if(status.indexOf("E")>=0){
					DmnewcasepaymentBean ncBean = (DmnewcasepaymentBean)nwDAO.equal(key);
					// With no matching new-case payment, sFile keeps its initial array of nulls
					// and is still added, so callers can receive all-null entries.
					if(ncBean!=null){
						rc = DmnewcasepaymentRecord.getRecord(ncBean);
						sFile = new String[]{out.get("creditNo"),out.get("payDate"),out.get("amount"),rc.get("amountTL"),out.get("bankCode")};
					}
				}else
					sFile = new String[]{out.get("creditNo"),out.get("payDate"),out.get("amount"),"0",out.get("bankCode")};
				vfile.add(sFile);
			}	
			return vfile;
		}else if(payType.equals("2")){
			String channelCode = (String)vdata.get(2);
			String refNo1 = (String)vdata.get(3);
			String refNo2 = (String)vdata.get(4);
			String status = (String)vdata.get(5);
			// Counter-service rows give four columns: pay code, pay date, amount received, and
			// amountTL or 0. As in pay type 1, a missing new-case payment leaves the four slots
			// null.
			SelectDmcounterserviceCunderwrite selDmcs = new SelectDmcounterserviceCunderwrite();
			XTempList<Rtemp> out = selDmcs.selectByReference(channelCode, refNo1, refNo2); 
			PrimaryKey key = new PrimaryKey();
		    key.addKey("channelCode",	channelCode);
			key.addKey("referenceNo1",refNo1);
			key.addKey("referenceNo2",refNo2);
			for(boolean w=out.first(); w; w=out.next()) {
				String [] sFile = new String[4];
				if(status.indexOf("E")>=0){
					DmnewcasepaymentBean ncBean = (DmnewcasepaymentBean)nwDAO.equal(key);
					if(ncBean!=null){
						rc = DmnewcasepaymentRecord.getRecord(ncBean);
						sFile = new String[]{out.get("payCodePay"),out.get("payDate"),out.get("amountReceive"),rc.get("amountTL")};
					}
				}else
					sFile = new String[]{out.get("payCodePay"),out.get("payDate"),out.get("amountReceive"),"0"};
				vfile.add(sFile);
			}	
			return vfile;
		}else if(payType.equals("3")){
			String channelCode = (String)vdata.get(2);
			String refNo1 = (String)vdata.get(3);
			String refNo2 = (String)vdata.get(4);
			String status = (String)vdata.get(5);
			// Bank-transfer rows use the same four-column shape as pay type 2, with the account
			// number first.
			SelectDmtransferbanknewcaseCunderwrite selDmtrans = new SelectDmtransferbanknewcaseCunderwrite();
			XTempList<Rtemp> out = selDmtrans.selectByReference(channelCode, refNo1, refNo2); 
			PrimaryKey key = new PrimaryKey();
		    key.addKey("channelCode",	channelCode);
			key.addKey("referenceNo1",refNo1);
			key.addKey("referenceNo2",refNo2);
			for(boolean w=out.first(); w; w=out.next()) {
				String [] sFile = new String[4];
				if(status.indexOf("E")>=0){
					DmnewcasepaymentBean ncBean = (DmnewcasepaymentBean)nwDAO.equal(key);
					if(ncBean!=null){
						rc = DmnewcasepaymentRecord.getRecord(ncBean);
						sFile = new String[]{out.get("accountNo"),out.get("payDate"),out.get("amountReceive"),rc.get("amountTL")};
					}
				}else
					sFile = new String[]{out.get("accountNo"),out.get("payDate"),out.get("amountReceive"),"0"};
				vfile.add(sFile);
			}	
			return vfile;
		}else if(payType.equals("4")){
			// Also reads 6 amount, 7 refund pay type, 8 user ID, 9 remark, 10 policy number, 11
			// customer name and 12 pay date. When the refund pay type is 1, it also reads 13 bank
			// code, 14 credit number and 15 credit date.
			String refundID = "00000001";
			String channelCode = (String)vdata.get(2);
			String refNo1 = (String)vdata.get(3);
			String refNo2 = (String)vdata.get(4);
			String status = (String)vdata.get(5);
			String amount = (String)vdata.get(6);
			String typePay = (String)vdata.get(7);
			String userID = (String)vdata.get(8);
			String remark = (String)vdata.get(9);
			String policyNo = (String)vdata.get(10);
			String cusName = (String)vdata.get(11);
			String payDate = (String)vdata.get(12);
		    SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
			// Same next-ID rule as getCaseRW: 00000001 for a null or empty result, else M.inc of
			// the last row's refundID.
			XTempList<Rtemp> rfTmp = selDmrefmain.selectAllByRefundID();
			if(rfTmp!=null&&rfTmp.last()){
				refundID = M.inc(rfTmp.get("refundID"));
			}
			DmrefundmainBean rfBean = DmrefundmainBean.newInstance();
			rfBean.setRefundID(refundID);
			// The status element becomes the refund type. The reference is channel code plus both
			// references joined as-is, which RteDMRefundByReport2.getPayDate later splits at fixed
			// offsets 3 and 11.
			rfBean.setRefundType(status );
			rfBean.setReferenceNo(channelCode+refNo1+refNo2);
			// Policy number, customer name and remark are trimmed here, but the credit row below
			// gets the untrimmed customer name.
			rfBean.setPolicyNo(policyNo.trim());
			rfBean.setChannelCode(channelCode);
			rfBean.setCusName(cusName.trim());
			rfBean.setRefundDate(DateInfo.sysDate());
			rfBean.setRefundAmount(amount);
			rfBean.setPayType(typePay);
			rfBean.setPayType2("");
			rfBean.setCase("N");
			rfBean.setUserID(userID);
			rfBean.setStatus("0");
			rfBean.setRemark(remark.trim());
			rfDAO.insert(rfBean);
			if("1".equals(typePay.trim())){
				String bankCode = (String)vdata.get(13);
				String creditNo = (String)vdata.get(14);
				String creditDate = (String)vdata.get(15);
				DmrefundcreditBean cdBean = DmrefundcreditBean.newInstance();
				cdBean.setRefundID(refundID);
				cdBean.setBankCode(bankCode);
				cdBean.setCreditID(creditNo);
				cdBean.setCreditName(cusName);
				cdBean.setCreditDate(creditDate);
				cdDAO.insert(cdBean);
			}
			vfile.add("1");
			return vfile;
		}
		// Reached only for a pay type other than 1 to 4.
		return vfile;
	}
	/**
	 * payBy 1, 2 or 3 selects the recurring, counter-service or bank-transfer table. Each row
	 * whose payDate equals the given date is rewritten: amount becomes M.subnum of the row amount
	 * and the given amount, passed through M.setlen with 9, and payStatus becomes B.
	 */
	private void updateFileNewCase(String payBy,String amount,String payDate,String channelCode,String refNo1,String refNo2)throws Exception{			
		XTempList out = null; 
		SelectDmrecuringnewcaseCunderwrite selDmrec = new SelectDmrecuringnewcaseCunderwrite();
		SelectDmcounterserviceCunderwrite selDmcs = new SelectDmcounterserviceCunderwrite();
		SelectDmtransferbanknewcaseCunderwrite selDmtrans = new SelectDmtransferbanknewcaseCunderwrite(); 
		// out is assigned only for payBy 1, 2 or 3; payBy must be one of these, since the
		// getDefaultLengths call below dereferences out.
		if(payBy.equals("1"))
			out = selDmrec.selectByReference(channelCode, refNo1, refNo2); 
		else if(payBy.equals("2"))
			out = selDmcs.selectByReference(channelCode, refNo1, refNo2); 
		else if(payBy.equals("3"))
			out = selDmtrans.selectByReference(channelCode, refNo1, refNo2); 	
		// Field names and lengths come from the query result, so each replacement Rtemp has the
		// same layout as the row it replaces.
		int [] len = out.getDefaultLengths();
		String [] field = new String[out.getDefaultFields().size()];
		int i=0;
		for(String f:out.getDefaultFields()){
			field[i] = f;
			i++;
		}
		for(boolean w=out.first(); w; w=out.next()) {
			// Exact string match on payDate; every row with that date is rewritten, not just the
			// first.
			if(out.get("payDate").equals(payDate)){ 
				String amountNew = M.subnum(out.get("amount"),amount);
				amountNew = M.setlen(amountNew, 9);
				Rtemp tmp = new Rtemp(field,len);
				for(String s:field)
					tmp.set(s, out.get(s));
				tmp.set("amount", amountNew);
				tmp.set("payStatus", "B");
				if(payBy.equals("1")){
		        	PrimaryKey key = new PrimaryKey();
				    key.addKey("channelCode",	channelCode);
					key.addKey("referenceNo1",refNo1);
					key.addKey("referenceNo2",refNo2);
					// approveCode narrows the key to the one recurring row being rewritten; the
					// counter-service and transfer branches use payCodeSend and refNo the same
					// way.
					key.addKey("approveCode",	out.get("approveCode"));
				    DmrecuringnewcaseBean obean = (DmrecuringnewcaseBean)rcDAO.equal(key);
				    DmrecuringnewcaseBean nbean = DmrecuringnewcaseRecord.getDmrecuringnewcaseBean(tmp);
				    // The stored bean is read first, so update receives both the old and the
				    // replacement values under the same key.
				    rcDAO.update(obean,nbean,key);
				}	
				else if(payBy.equals("2")){
					PrimaryKey key = new PrimaryKey();
				    key.addKey("channelCode",	channelCode);
					key.addKey("referenceNo1",refNo1);
					key.addKey("referenceNo2",refNo2);
					key.addKey("payCodeSend",out.get("payCodeSend"));
				    DmcounterserviceBean obean = (DmcounterserviceBean)ctDAO.equal(key);
				    DmcounterserviceBean nbean = DmcounterserviceRecord.getDmcounterserviceBean(tmp);
				    ctDAO.update(obean,nbean,key);
				}
				else if(payBy.equals("3")){
					PrimaryKey key = new PrimaryKey();
				    key.addKey("channelCode",	channelCode);
					key.addKey("referenceNo1",refNo1);
					key.addKey("referenceNo2",refNo2);
					key.addKey("refNo",	out.get("refNo"));
				    DmtransferbanknewcaseBean obean = (DmtransferbanknewcaseBean)bkDAO.equal(key);
				    DmtransferbanknewcaseBean nbean = DmtransferbanknewcaseRecord.getDmtransferbanknewcaseBean(tmp);
				    bkDAO.update(obean,nbean,key);
				}
			}
		}	
		
	}
}

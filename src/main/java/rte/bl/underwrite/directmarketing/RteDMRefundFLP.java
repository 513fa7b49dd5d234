/*
 * Handles three free-look and refund actions. The first Vector element picks the action and the
 * second is always the policy number. Type "1" walks from the policy's master row, to its
 * application (found by the first four characters of the master reference number), to the
 * application's new-case payment, then inserts a free-look row. Type "2" rewrites an existing
 * free-look row found by policy number and sysDate. Type "3" inserts a refund-main row under a new
 * refund ID and, for payment mode "1", a refund-credit row. The method returns the string "1" only
 * when type "1" or "2" wrote a row.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmfreelookBean;
import layout.bean.cunderwrite.DmfreelookRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmrefundcreditBean;
import layout.bean.cunderwrite.DmrefundmainBean;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmfreelookDAO;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.cunderwrite.DmnewcasepaymentDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringnewcaseDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundbankDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundcreditDAO;
import rte.bl.dataaccess.cunderwrite.DmrefunddetailDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundmainDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmnewcasepaymentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringnewcaseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundmainCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteDMRefundFLP extends MrteUsr {

	
	/**
	 * Only checks that the argument is a Vector. The element count and element types are not
	 * checked here, so a short Vector or a non-String element fails inside result.
	 */
	public boolean paramOK(Object o) {
		if (o instanceof Vector)
			return true;
		else
			return false;
	}

	public Object result(Object o) throws Exception {
		Vector vdata = (Vector) o;
		// Return flag. It starts at "0", so an unknown type, or any lookup that finds nothing,
		// returns "0".
		String file = "0";
		
		String type = (String) vdata.get(0);
		
		String policyNo = (String) vdata.get(1);
		
		String yymm = "";
		String FYP = "";
		String AFYP = "";
		
		
		DAOInterface rfDAO = new DmrefundmainDAO(user);
		DAOInterface bkDAO = new DmrefundbankDAO(user);
		DAOInterface cdDAO = new DmrefundcreditDAO(user);
		DAOInterface dtDAO = new DmrefunddetailDAO(user);
		DAOInterface flDAO = new DmfreelookDAO(user);
		DAOInterface msDAO = new DmmasterDAO(user);
		DAOInterface npDAO = new DmnewcasepaymentDAO(user);
		DAOInterface rcDAO = new DmrecuringnewcaseDAO(user);
		DAOInterface appDAO = null;
		
		// Expects the Vector to hold [type, policyNo, userID, remark].
		if (type.equals("1")) {
			
			String userID = (String) vdata.get(2);
			
			String remark = (String) vdata.get(3);
			
			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo",policyNo);
			DmmasterBean msBean = (DmmasterBean) msDAO.equal(key);
			if (msBean != null) {
				// The first four characters of the master reference number choose the period the
				// application lookup queries; a reference number beginning "6703" gives yymm
				// "6703". A reference number shorter than four characters makes substring throw.
				yymm = msBean.getReferenceNo().substring(0,4);
				SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();
				XTempList out = selDmapp.selectByPolicyNo(yymm,policyNo);
				// Only the first row of each lookup is used. If the master, application or payment
				// row is missing, nothing is inserted and the result stays "0".
				if (out != null && out.first()) {
					SelectDmnewcasepaymentCunderwrite selDmncpay = new SelectDmnewcasepaymentCunderwrite();
					XTempList xnw = selDmncpay.selectByAppRefNo(out.get("appRefNo").trim());
					if (xnw != null && xnw.first()) {			
						DmfreelookBean bean = DmfreelookBean.newInstance();
						bean.setPolicyNo(policyNo);
						bean.setChannelCode(msBean.getChannelCode());
						bean.setPaymentMode(xnw.get("paymentType"));
						// The date recorded here, together with policyNo, is the key type "2" uses
						// to find this row again.
						bean.setSysDate(DateInfo.sysDate());
						bean.setStatus("C");
						bean.setUserID(userID);
						bean.setRemark(remark);
						flDAO.insert(bean);
						file = "1";
					}
				}
			}
		}
		else if (type.equals("2")) {
			
			String userID = (String) vdata.get(2);
			
			String payment = (String) vdata.get(3);
			String status = (String) vdata.get(4);
			String cancel = (String) vdata.get(5);
			String send = (String) vdata.get(6);
			String receive = (String) vdata.get(7);
			String sysDate = (String) vdata.get(8);

			PrimaryKey key = new PrimaryKey();
			key.addKey("policyNo",policyNo);
			key.addKey("sysDate",sysDate);
			DmfreelookBean obean = (DmfreelookBean) flDAO.equal(key);
			if (obean != null) {
				// Copies the stored bean through a Record into a separate bean. That way obean
				// keeps the old values, which update receives alongside the changed bean and the
				// key.
				Record rec = DmfreelookRecord.getRecord(obean);
				DmfreelookBean nbean = DmfreelookRecord.getDmfreelookBean(rec);
				nbean.setPaymentMode(payment);
				// The cancel date is stored as the free-look date.
				nbean.setFreelookDate(cancel);
				nbean.setSendDate(send);
				nbean.setReceiveDate(receive);
				nbean.setStatus(status);
				nbean.setUserID(userID);
				flDAO.update(obean,nbean,key);
				file = "1";
			}
		}
		else if (type.equals("3")) { // Refund
			
			String refundID = "00000001";
			
			String userID = (String) vdata.get(2);			

			String channelCode = (String) vdata.get(3);
			
			String paymentMode = (String) vdata.get(4);

			String cancelDate = (String) vdata.get(5);
			String amountTL = (String) vdata.get(6);

			String remark = (String) vdata.get(7);
			
			String cusName = (String) vdata.get(8);

			//refundID
			SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
			// The next refund ID is the last ID in the list incremented; if the list is null or
			// empty the seed "00000001" is used. Two concurrent calls can read the same last ID.
			XTempList rfTmp = selDmrefmain.selectAllByRefundID();
			if (rfTmp != null && rfTmp.first()) {
				// The list has at least one row here, so last() moves to the final row and get()
				// reads its ID.
				rfTmp.last();
				refundID = M.inc(rfTmp.get("refundID"));
			}

			DmrefundmainBean rfBean = DmrefundmainBean.newInstance();
			rfBean.setRefundID(refundID);
			rfBean.setRefundType("F");
			// The trimmed policy number is stored as both the reference number and the policy
			// number. RteDMRefundPrint.searchByPolicyNo relies on this, because it finds refunds
			// by querying the reference number with a policy number.
			rfBean.setReferenceNo(policyNo.trim());
			rfBean.setPolicyNo(policyNo.trim());
			rfBean.setChannelCode(channelCode);
			
			rfBean.setCusName(cusName.trim());
			
			rfBean.setRefundDate(cancelDate.trim());
			
			rfBean.setRefundAmount(amountTL.trim());

			rfBean.setPayType(paymentMode);
			rfBean.setPayType2("");
			rfBean.setCase("F");
			rfBean.setUserID(userID.trim());
			// New refunds start at status "0"; RteDMRefundPrint.updateDMRefundPrint later sets
			// status "1".
			rfBean.setStatus("0");
			rfBean.setRemark(remark);
			rfDAO.insert(rfBean);
			
			// Comparing with the constant first means a null paymentMode just skips the credit
			// step. The credit step repeats the type "1" lookup chain, from master to application
			// to new-case payment.
			if ("1".equals(paymentMode)) { // REFUNDCREDIT
				PrimaryKey msk = new PrimaryKey();
				msk.addKey("policyNo", policyNo);
				DmmasterBean msBean = (DmmasterBean) msDAO.equal(msk);
				if (msBean != null) {
					yymm = msBean.getReferenceNo().substring(0,4);
					SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();
					XTempList out = selDmapp.selectByPolicyNo(yymm, policyNo);
					if (out != null && out.first()) {
						SelectDmnewcasepaymentCunderwrite selDmncpay = new SelectDmnewcasepaymentCunderwrite();
						XTempList xnw = selDmncpay.selectByAppRefNo(out.get("appRefNo").trim());
						if (xnw != null && xnw.first()) {
							// These two payment references, with the channel code, locate the
							// recurring new-case row that supplies the bank and pay date.
							String refNo1 = xnw.get("referenceNo1").trim();
							String refNo2 = xnw.get("referenceNo2").trim();	
							
							// Defaults used when no recurring row matches: an empty bank code and
							// today's date as the credit date.
							String bankCode = "";
							String creditDate = DateInfo.sysDate();
							
							// DMRECURINGNEWCASE
							SelectDmrecuringnewcaseCunderwrite selDmrec = new SelectDmrecuringnewcaseCunderwrite();
							XTempList xrc = selDmrec.selectByReference(channelCode,refNo1,refNo2);
							if (xrc != null && xrc.first()) {
								bankCode = xrc.get("bankCode");
								creditDate = xrc.get("payDate");
							}
							
							// DMREFUNDCREDIT
							DmrefundcreditBean cdBean = DmrefundcreditBean.newInstance();
							cdBean.setRefundID(refundID);
							cdBean.setBankCode(bankCode);
							// The credit ID comes from the new-case payment's creditNo, and the
							// credit name comes from the supplied customer name.
							cdBean.setCreditID(xnw.get("creditNo").trim());
							cdBean.setCreditName(cusName.trim());
							cdBean.setCreditDate(creditDate);
							cdDAO.insert(cdBean);
						}
					}
				}
			}
		}

		return file;
	}

}

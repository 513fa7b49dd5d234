/*
 * Lists direct-marketing premium payments that may need a refund for one payment type and date,
 * and records a refund when a case is reused. Types "1", "2" and "3" each scan their own payment
 * tables. They keep only failed or overpaid rows and drop those that checkPolicyRefund finds
 * already refunded. Kept rows that have a master record become nine-field String arrays. Type "5"
 * inserts one refund-main row whose reference number is built the same way checkPolicyRefund
 * builds it, so that policy and period drop out of later listings.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmrefundmainBean;

import manit.M;
import manit.Mrecord;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmbilloverDAO;
import rte.bl.dataaccess.cunderwrite.DmbillpaymentDAO;
import rte.bl.dataaccess.cunderwrite.DmbillpaymentdetailDAO;
import rte.bl.dataaccess.cunderwrite.DmdirectdebitDAO;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringDAO;
import rte.bl.dataaccess.cunderwrite.DmrecuringindDAO;
import rte.bl.dataaccess.cunderwrite.DmrefundmainDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmbilloverCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmbillpaymentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmbillpaymentdetailCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmdirectdebitCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrecuringindCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmrefundmainCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteDMRefundByRW extends MrteUsr {
	Mrecord rf;
	Mrecord ov;
	Mrecord bp;
	Mrecord bd;
	Mrecord rc;
	Mrecord nd;
	Mrecord dd;
	Mrecord ms;
	Mrecord edc;
	/**
	 * The DAO fields are recreated at the start of every result call; only msDAO and rfDAO are
	 * used afterwards.
	 */
	DAOInterface rfDAO;
	DAOInterface ovDAO;
	DAOInterface bpDAO;
	DAOInterface bdDAO;
	DAOInterface rcDAO;
	DAOInterface ndDAO;
	DAOInterface ddDAO;
	DAOInterface msDAO;

	public boolean paramOK(Object o) {
		if (o instanceof Vector)
			return true;
		return false;
	}

	/**
	 * @param o
	 *            request Vector, [0] pay type, [1] pay date
	 * @return Vector of refund candidates (String[]), or "1" after inserting a refund
	 */
	@Override
	public Object result(Object o) throws Exception 
	{
		Vector vdata = (Vector) o;
		Vector vfile = new Vector();

		// Every branch reads index 0 as the type and index 1 as the pay date; types 1–3 then take
		// characters 2 to 7 of the date, so it must have at least eight characters.
		String payType = (String) vdata.get(0);
		String payDate = (String) vdata.get(1);
		msDAO = new DmmasterDAO(user);
		rfDAO = new DmrefundmainDAO(user);
		ovDAO = new DmbilloverDAO(user);
		bpDAO = new DmbillpaymentDAO(user);
		bdDAO = new DmbillpaymentdetailDAO(user);
		rcDAO = new DmrecuringDAO(user);
		ndDAO = new DmrecuringindDAO(user);
		ddDAO = new DmdirectdebitDAO(user);
		XTempList out = null;
		if (payType.equals("1")) 
		{
			SelectDmrecuringCunderwrite selDmrec = new SelectDmrecuringCunderwrite();
			SelectDmrecuringindCunderwrite selDmrecind = new SelectDmrecuringindCunderwrite();

			// Two passes over different recurring tables (i = 0, then i = 1) share the same filter
			// and output format.
			for (int i = 0; i < 2; i++) {
				if (i == 0)
					out = selDmrec.selectByPayDate(payDate);
				else
					out = selDmrecind.selectByPayDate(payDate);

				for (boolean w = out.first(); w; w = out.next()) {
					// Only status "C" rows are candidates; the fixed reason text and the creditNo
					// field fill positions 5 and 7 of the row.
					if ("C".equals(out.get("status"))) {

						boolean chk = checkPolicyRefund(
								out.get("policyNo"),out.get("payPeriod"), payDate.substring(2, 8));
						if (!chk) {
							PrimaryKey key = new PrimaryKey();
							key.addKey("policyNo", out
									.get("policyNo"));
							DmmasterBean msBean = (DmmasterBean) msDAO
									.equal(key);
							if (msBean != null) {
								// Each row holds channel code, policy number, pay period, "first
								// last" name, status code, reason text, amount, card or account
								// number, and bank code.
								vfile.add(new String[] {
										msBean.getChannelCode(),
										out.get("policyNo"),
										out.get("payPeriod"),
										msBean.getFirstName() + "  "
												+ msBean.getLastName(),
										"C",
										M.stou("ยกเลิกการชำระ"),
										out
												.get("amount"),
										out
												.get("creditNo"),
										out.get("bankCode") });
							}
						}
					}
				}

			}
			return vfile;

		}
		else if (payType.equals("2")) 
		{

			SelectDmbilloverCunderwrite selDmover = new SelectDmbilloverCunderwrite();
			// The bill-over table is read in full and filtered in Java by exact match on payDate.
			out = selDmover.selectAllByPolicyNo();
			for (boolean x = out.first(); x; x = out.next()) 
			{
				if (payDate.equals(out.get("payDate"))) 
				{

					boolean chk = checkPolicyRefund(out
							.get("policyNo"), out.get("payPeriod"),payDate.substring(2, 8));
					if (!chk) 
					{
						PrimaryKey key = new PrimaryKey();
						key.addKey("policyNo", out
								.get("policyNo"));
						DmmasterBean msBean = (DmmasterBean) msDAO.equal(key);
						if (msBean != null) 
						{
							vfile
									.add(new String[] {
											msBean.getChannelCode(),
											out.get("policyNo"),
											out.get("payPeriod"),
											msBean.getFirstName() + "  "
													+ msBean.getLastName(),
											"V",
											M.stou("ชำระเบี้ยเกิน"),
											out.get("over"),
											out.get("accountNo"),
											out.get("bankCode") });
						}
					}
				}
			}

			SelectDmbillpaymentCunderwrite selDmbill = new SelectDmbillpaymentCunderwrite();
			SelectDmbillpaymentdetailCunderwrite selDmbilldet =
				new SelectDmbillpaymentdetailCunderwrite();

			out = selDmbill.selectByPayDate(payDate);
			for (boolean x = out.first(); x; x = out.next()) 
			{
				System.out.println("status : "
						+ out.get("status"));
				// Details are fetched per policy and filtered again by payDate, so a policy with
				// several bill-payment rows on that date is scanned once per row.
				XTempList xbd = selDmbilldet.selectByPolicyNo(out
						.get("policyNo"));
				for (boolean z = xbd.first(); z; z = xbd.next()) 
				{
					// Detail rows with status "N" or "C" qualify; the status and the trimmed error
					// detail come from the detail row, while amount, account and bank come from
					// the bill-payment row.
					if (payDate.equals(xbd.get("payDate"))
							&& ("N".equals(xbd.get("status"))
							|| "C".equals(xbd.get("status")))) 
					{
						

						boolean chk = 
							checkPolicyRefund(
								xbd.get("policyNo"), 
								xbd.get("payPeriod"),
								payDate.substring(2, 8));
						if (!chk) {
							PrimaryKey key = new PrimaryKey();
							key.addKey("policyNo", out
									.get("policyNo"));
							DmmasterBean msBean = (DmmasterBean) msDAO
									.equal(key);
							if (msBean != null) {
								vfile
										.add(new String[] {
												msBean.getChannelCode(),
												out
														.get("policyNo"),
												xbd
														.get("payPeriod"),
												msBean.getFirstName() + "  "
														+ msBean.getLastName(),
												xbd
														.get("status"),
												xbd
														.get("errDetail")
														.trim(),
												out
														.get("amount"),
												out
														.get("accountNo"),
												out
														.get("bankCode") });
							}
						}
					}
				}
			}
			return vfile;

		}
		else if (payType.equals("3")) 
		{
			SelectDmdirectdebitCunderwrite selDmdebit = new SelectDmdirectdebitCunderwrite();
			out = selDmdebit.selectByPayDate(payDate);

			for (boolean x = out.first(); x; x = out.next()) {
				// Direct-debit rows qualify only with status "C"; unlike type 1, the status is
				// copied from the row itself.
				if ("C".equals(out.get("status"))) {
					boolean chk = checkPolicyRefund(out
							.get("policyNo"), out
							.get("payPeriod"), payDate
							.substring(2, 8));
					if (!chk) {
						PrimaryKey key = new PrimaryKey();
						key.addKey("policyNo", out
								.get("policyNo"));
						DmmasterBean msBean = (DmmasterBean) msDAO.equal(key);
						if (msBean != null) {
							vfile
									.add(new String[] {
											msBean.getChannelCode(),
											out
													.get("policyNo"),
											out
													.get("payPeriod"),
											msBean.getFirstName() + "  "
													+ msBean.getLastName(),
											out
													.get("status"),
											M.stou("ยกเลิกการชำระ"),
											out
													.get("amount"),
											out
													.get("accountNo"),
											out
													.get("bankCode") });
						}
					}
				}
			}
			return vfile;

		}
		else if (payType.equals("5")) 
		{
			// Type 5 reads the refund fields from fixed positions: [2] channel, [3] policy, [4]
			// pay period, [5] amount, [8] refund type, [10] customer name, [11] date, [12] user
			// ID.
			String refundID = "00000001";
			String yymmdd = ((String) vdata.get(11));
			SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
			XTempList rfTmp = selDmrefmain.selectAllByRefundID();
			if (rfTmp != null && rfTmp.last()) 
			{
				// The new ID is M.inc of the last refund ID; "00000001" is used only when the
				// table is empty.
				refundID = M.inc(rfTmp.get("refundID"));
			}
			
			String payPeriod = ((String) vdata.get(4));	
			// Same period shortening as checkPolicyRefund, so both sides build identical reference
			// numbers.
			if(payPeriod.trim().length()>4)
				payPeriod = payPeriod.substring(2);
			DmrefundmainBean rfBean = DmrefundmainBean.newInstance();
			rfBean.setRefundID(refundID);
			rfBean.setRefundType((String) vdata.get(8));
			rfBean.setReferenceNo(((String) vdata.get(3))
					+ payPeriod + yymmdd.substring(2, 8));
			rfBean.setPolicyNo(((String) vdata.get(3)));
			rfBean.setChannelCode(((String) vdata.get(2)));
			rfBean.setCusName(((String) vdata.get(10)));
			rfBean.setRefundDate(DateInfo.sysDate());
			rfBean.setRefundAmount((String) vdata.get(5));
			rfBean.setPayType("2");
			rfBean.setPayType2("");
			rfBean.setCase("R");
			rfBean.setUserID((String) vdata.get(12));
			rfBean.setStatus("2");
			rfBean.setRemark(M
					.stou("ได้นำเบี้ยไปใช้กับเคสใหม่ วันที่ ")
					+ DateInfo.formatDate(1, DateInfo.sysDate()));
			// Status "2" and case "R" mark this as a refund already used for a new case; the
			// remark appends today's date.
			rfDAO.insert(rfBean);

			// A lone "1" tells the caller the insert finished; unrecognised types return an empty
			// Vector.
			vfile.add("1");
		}
		return vfile;

	}

	/**
	 * Returns true when a refund-main row already has the reference policyNo + period + yymmdd;
	 * for example period "123456" becomes "3456", so policy "P1" with yymmdd "ABCDEF" looks up
	 * "P13456ABCDEF".
	 */
	private boolean checkPolicyRefund(String policyNo,String payPeriod, String yymmdd) throws Exception {
		boolean chk = false;
		// Length is tested after trimming but the substring is taken from the untrimmed value.
		if(payPeriod.trim().length()>4)
			payPeriod = payPeriod.substring(2);
		SelectDmrefundmainCunderwrite selDmrefmain = new SelectDmrefundmainCunderwrite();
		XTempList out = selDmrefmain.selectByReferenceNo(policyNo
				+ payPeriod + yymmdd);
		if (out != null && out.first()) {
			chk = true;
			return chk;
		}
		return chk;

	}
}

/*
 * Stores loan and conditional-payment amounts for a policy, receive date and job number in
 * cunderwrite postloancondpay. execute checks for six strings and passes them on in order.
 * insertPostLoanCondpay deletes any existing row for the same three keys before inserting a fresh
 * one. The inserted values come back as the record's byte form, which execute places in a Result
 * with code 0; any exception gives code -1 with its message.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.PostloancondpayBean;
import layout.bean.cunderwrite.PostloancondpayRecord;

import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class InsertPostLoanCondpay implements TaskUsr
{
	/**
	 * Set in execute and passed to every CunderwriteCenter call.
	 */
	UserInfo user;

	public Result execute(UserInfo user, Object param)
	{
		this.user = user;
		Result result = null;
		byte[] bResult = null;
		try
		{
			if (!CheckParam.checkStringArray(param, 6))
			{
				return new Result("Invalid Parameter", -1);
			}
			String[] values = (String[]) param;
			bResult = insertPostLoanCondpay(values[0], values[1], values[2], values[3], values[4], values[5]);
			result = new Result(bResult, 0);
		}
		catch (Exception e)
		{
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	public byte[] insertPostLoanCondpay(String policyNo, String receiveDate, String jobNo, 
			String loanAmount, String loanInterest, String condpayAmount) throws Exception
	{		
		if (!DBFactory.isExist("postloancondpay", "cunderwrite"))
		{
			throw new Exception("Open Fail Postloancondpay");
		}		
		CunderwriteCenter cunwCenter = new CunderwriteCenter();		
		// Delete-then-insert makes repeated calls replace the row for these keys rather than leave
		// two rows for them.
		PostloancondpayBean postConBean = cunwCenter.getPostloancondpayBeanByPolicyNo(user, policyNo, receiveDate, jobNo);
		if (postConBean != null)
		{
			cunwCenter.deletePostloancondpay(user, policyNo, receiveDate, jobNo);
		}
		postConBean = PostloancondpayBean.newInstance();
		
		postConBean.setPolicyNo(policyNo);
		postConBean.setReceiveDate(receiveDate);
		postConBean.setJobNo(jobNo);
		postConBean.setLoanAmount(loanAmount);
		postConBean.setLoanInterest(loanInterest);
		postConBean.setCondpayAmount(condpayAmount);

		try
		{
			cunwCenter.insertPostloancondpay(user, postConBean);
		}
		catch (Exception e)
		{
			throw new Exception("Insert Fail Filename postloancondpay Error No. : " + e.getMessage());
		}

		// The returned bytes are built from the bean that was just inserted, not re-read from the
		// table.
		Record postConRec = PostloancondpayRecord.getRecord(postConBean);
		return postConRec.copy().getBytes();
	}
}

/*
 * Recomputes the amount paid on an application for a yymm, stores it as totalPaid and promotes a
 * waiting application to paid once the total reaches totalPrem. Without a temporary policy number,
 * the total sums the premiums of the application's insextpm rows. UL plans take PaymentInfo's paid
 * amount, and other plans take the second value returned by the branch GetPayment rte for "CHQ"
 * plus the temp policy number. Afterwards the branch nbapplication row is moved from W to P, and
 * UpdateDailyReport runs with the same parameters.
 */
package rte.bl.underwrite.urte;

import insure.PlanType;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectInsextpmCunderwrite;
import rte.bl.underwrite.newcase.PaymentInfo;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;

/**
*	Update the total paid amount of an application
*/
public class UpdateTotalPaid {

	public static void main(String[] args) throws Exception
	{
		UpdateTotalPaid rte = new UpdateTotalPaid();
		rte.result(args);
	}
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2);
	}

	/* param[0]=yymm , param[1]=appNo */
	public Object result(Object param) throws Exception
	{
		String[] med = (String[]) param;
		String yymm = med[0];
		String appno = med[1];
		CunderwriteCenter center = new CunderwriteCenter();
		Record rec = center.getApplnYYMMRecordByApplicationNo(UserInfo.getInstance(),yymm,appno);
		// With no application row, or with status O, the method returns null and writes nothing.
		if(rec==null)
			return null;
		if (rec.get("status").compareTo("O") == 0)
			return null;
		String total = "0";
		// A blank tempPolicyNo, or one for which M.itis(..., '0') holds, means no temporary policy
		// exists yet, so premiums are summed from insextpm.
		if (rec.get("tempPolicyNo").trim().length() == 0 || M.itis(rec.get("tempPolicyNo"), '0'))
		{
			System.out.println("insextpm");
			SelectInsextpmCunderwrite cunder = new SelectInsextpmCunderwrite();
			XTempList list = cunder.selectByApplicationNo(appno);
			for (boolean have = list.first(); have; have = list.next())
			{
				total = M.addnum(total, list.get("premium"));
			}
		}
		else
		{
			if (PlanType.isUL(rec.get("planCode")))
			{
				total = PaymentInfo.getPaidAmount(rec.get("tempPolicyNo"));
			}
			else
			{
				Result result = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetPayment", "CHQ" + rec.get("tempPolicyNo"));
				System.out.println("VALUE = " + result.value().getClass().getName());
				System.out.println("VALUE = " + result.value().toString());
				Object[] value = (Object[]) result.value();
				total = value[1].toString();
			}
		}
		// A total beginning with '.' is taken as zero. With a later decimal point, place counts
		// the characters from the point to the end; for "1500.50", place is 3 and M.rshift is
		// called with 4.
		if (total.indexOf(".") == 0)
			total = "0";
		else if (total.indexOf(".") > 0)
		{
			int place = total.length() - total.indexOf(".");
			total = M.rshift(total, place + 1, '0');
		}
		// The total is set to nine characters before it is stored and compared with totalPrem.
		total = M.setlen(total, 9);

		ApplnYYMMBean oldBean = ApplnYYMMRecord.getApplnYYMMBean(rec);
		ApplnYYMMBean newBean = ApplnYYMMRecord.getApplnYYMMBean(rec);

		newBean.setTotalPaid(total);
		// The paid check compares the newly computed total with totalPrem.
		if (rec.get("status").compareTo("W") == 0 && M.cmps(total, rec.get("totalPrem")) >= 0)
		{
			// Only an application still in status W is promoted to P.
			newBean.setStatus("P");
			center.updateApplnYYMM(UserInfo.getInstance(),yymm, oldBean, newBean);
		}

		center.updateApplnYYMM(UserInfo.getInstance(),yymm, oldBean, newBean);
		CbranchCenter center2 = new CbranchCenter();
		NbapplicationBean fnb = center2.getNbapplicationByTempPolicyNo(UserInfo.getInstance(), rec.get("tempPolicyNo"));
		// fnb acts as the before-image, and nBean, fetched separately, as the changed copy. This
		// runs whether or not the total reached totalPrem.
		if (fnb != null)
			if (fnb.getApplicationStatus().compareTo("W") == 0)
			{
				NbapplicationBean nBean = center2.getNbapplicationByTempPolicyNo(UserInfo.getInstance(), rec.get("tempPolicyNo"));
				nBean.setApplicationStatus("P");
				center2.updateNbapplication(UserInfo.getInstance(), fnb, nBean);
			}

		// UpdateDailyReport receives the same [yymm, appNo] array.
		UpdateDailyReport daily = new UpdateDailyReport();
		daily.result(med);
		System.out.println(total);
		return total;
	}
}

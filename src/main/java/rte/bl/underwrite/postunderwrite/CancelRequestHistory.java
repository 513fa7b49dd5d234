/*
 * Cancels a hospital medical-history request, given request date, reference number, ID number and
 * hospital code. After checking that the medicalhistory and contacthospital tables exist, it loads
 * both entries and, only when both are found, marks the hospital contact with result "C". It then
 * closes the job row that ordered the request: an unwjobprocess row when the order code starts
 * with 'S', otherwise the row in the monthly job table. That row gets today's date and a fixed
 * marker appended to its remark. Missing entries end quietly with an OK result.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.ContacthospitalBean;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.MedicalhistoryBean;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.DateInfo;

public class CancelRequestHistory
	implements TaskUsr
{
	UserInfo user;
	/**
	 * Any parameter other than a four-string array is refused with status -1 before work starts;
	 * failures during the work also return -1 with their message.
	 */
	public Result execute(UserInfo user, Object param)
	{
		this.user = user;
		Result result = null;
		try
		{
			if (!CheckParam.checkStringArray(param, 4))
				return new Result("Invalid Parameter", -1);
			String[] values = (String[]) param;
			String requestDate = values[0];
			String referenceNo	= values[1];
			String idNo			= values[2];
			String hospitalCode	= values[3];
			
			cancelRequestHistory(requestDate, referenceNo, idNo, hospitalCode);
			result = new Result("OK", 0);
		} 
		catch (Exception e)
		{
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	public void cancelRequestHistory(
		String requestDate,
		String referenceNo,
		String idNo,
		String hospitalCode)
		throws Exception
	{
		System.out.println("In CancelRequestHistory ................");
		System.out.println("requestDate="+requestDate);
		System.out.println("rrferenceNo="+referenceNo);
		System.out.println("idNo="+idNo);
		System.out.println("hospitalCode="+hospitalCode);

		if (!DBFactory.isExist("medicalhistory", "cunderwrite"))
		{
			throw new Exception("Open Fail MedicalHistory");
		}
		if (!DBFactory.isExist("contacthospital", "cunderwrite"))
		{
			throw new Exception("Open Fail ContactHospital");
		}
		
		CunderwriteCenter cunwCenter = new CunderwriteCenter();
		MedicalhistoryBean medBean = cunwCenter.getMedicalhistoryByHospitalCode(
			this.user,
			requestDate,
			referenceNo,
			idNo,
			hospitalCode);
		ContacthospitalBean conhBean = cunwCenter.getContacthospitalByHospitalCode(
			this.user,
			requestDate,
			referenceNo,
			idNo,
			hospitalCode);
		if (medBean != null && conhBean != null)
		{
			conhBean.setResult("C");
			try
			{
				// The changed contact entry is saved through the insert call, and a failure is
				// rethrown with the table name.
				cunwCenter.insertContacthospital(this.user, conhBean);
			} catch (Exception e)
			{
				throw new Exception(
				"Update Fail Filename contacthospital Error No. : "
					+ e.getMessage());
			}
			// Only the first character of whoOrder is checked, so an empty value throws.
			if (medBean.getWhoOrder().charAt(0) == 'S')
			{

				if (!DBFactory.isExist("unwjobprocess", "cunderwrite"))
				{
					throw new Exception("Open Fail Unwjobprocess");
				}
				UnwjobprocessBean unwBean =
					cunwCenter.getUnwjobprocessBySeqNo(
						this.user,
						medBean.getReferenceNo(),
						medBean.getReceiveDate(),
						medBean.getJobNo(),
						medBean.getSeqNo());
				// The fetched bean is passed to the update as the old image, and the bean rebuilt
				// from its Record, after editing, as the new one. A null rebuilt bean skips the
				// update.
				Record unwRec = UnwjobprocessRecord.getRecord(unwBean);
				UnwjobprocessBean unwNewBean =
					UnwjobprocessRecord.getUnwjobprocessBean(unwRec);
				if (unwNewBean != null)
				{
					unwNewBean.setReturnDate(DateInfo.sysDate());
					unwNewBean.setRemark(
						unwBean.getRemark().trim() + M.stou(" (ยกเลิก)"));
					try
					{
						cunwCenter.updateUnwjobprocess(
							this.user,
							unwBean,
							unwNewBean);
					} catch (Exception e)
					{
						throw new Exception(
						"Update Fail Filename jobYYMM Error No. : "
							+ e.getMessage());
					}
				}
			} else
			{
				// The job table of the receive date's yymm, as InsertRequestHistoryJob files the
				// request, e.g. "25511015" gives job5110.
				String yymm = medBean.getReceiveDate().substring(2, 6);
				// A receive date whose month-day part is "0000" takes its first four characters
				// instead, e.g. "25510000" gives "2551".
				if (medBean.getReceiveDate().substring(4, 8).equals("0000")) yymm = medBean.getReceiveDate().substring(0, 4);
				if (!DBFactory.isExist("job" + yymm, "cunderwrite"))
				{
					throw new Exception("Open Fail JobYYMM");
				}
				JobYYMMBean jobBean =
					cunwCenter.getJobYYMMByApplicationNoSeqNo(
						this.user,
						yymm,
						medBean.getReferenceNo(),
						medBean.getSeqNo());
				Record jobRec = JobYYMMRecord.getRecord(jobBean);
				JobYYMMBean jobNewBean = JobYYMMRecord.getJobYYMMBean(jobRec);
				if (jobNewBean != null)
				{

					// In this branch the document-received date, not a return date, takes today's
					// date.
					jobNewBean.setPsReceiveDate(DateInfo.sysDate());
					jobNewBean.setRemark(
						jobBean.getRemark().trim() + M.stou(" (ยกเลิก)"));
					try
					{
						cunwCenter.updateJobYYMM(
							this.user,
							yymm,
							jobBean,
							jobNewBean);
					} catch (Exception e)
					{
						throw new Exception(
						"Update Fail Filename jobYYMM Error No. : "
							+ e.getMessage());
					}

				}
			}
		}
	}
}

/*
 * Sets a new status on one book record in the yearly ubook file, then makes follow-up changes
 * chosen by the first character of that status. execute takes three strings (year, book number,
 * status) and calls changeStatusBook. It turns any exception into a Result with code -1. A status
 * starting with 'S' replaces the book's hbotobr entry. A status starting with 'C' updates the
 * bookpool print status and appends a note to the matching unwjobprocess remark. Each update call
 * takes an old bean and a new bean, so a separate bean is built before any field changes.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.HbotobrBean;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class ChangeStatusBook implements TaskUsr
{
	UserInfo user;
	@Override
	public Result execute(UserInfo user, Object param)
	{
		// Stored in the field because changeStatusBook passes user to every CunderwriteCenter
		// call.
		this.user = user;
		Result result = null;
		try
		{
			if (!CheckParam.checkStringArray(param, 3))
				return new Result("Invalid Parameter", -1);
			String []params = (String[])param;
			changeStatusBook(params[0], params[1], params[2]);
			result = new Result("OK", 0);
		}
		catch (Exception e)
		{
			result = new Result(e.getMessage(), -1);
		}
		return result;
	}

	public void changeStatusBook(String yyyy, String bookNo, String status) throws Exception
	{
		// The file name is built from the year argument, so each year's books live in their own
		// ubook file.
		if (!DBFactory.isExist("ubook" + yyyy, "cunderwrite"))
			throw new Exception("Open Fail Ubook" + yyyy);

		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		UbookYYYYBean ubkBean = cunderwrite.getUbookYYYYByBookNo(user, yyyy, bookNo);
		if (ubkBean != null)
		{
			// Round-tripping through a Record gives a second bean, so ubkBean keeps the old values
			// that updateUbookYYYY needs next to the changed ones.
			UbookYYYYBean ubkBeanNew = UbookYYYYRecord.getUbookYYYYBean(UbookYYYYRecord.getRecord(ubkBean));

			ubkBeanNew.setStatus(status);
			try
			{
				cunderwrite.updateUbookYYYY(user, yyyy, ubkBean, ubkBeanNew);
				// After a successful update ubkBean is rebuilt from the new bean, so the branches
				// below read port branch and job keys from the updated values.
				ubkBean = UbookYYYYRecord.getUbookYYYYBean(UbookYYYYRecord.getRecord(ubkBeanNew));
			}
			catch (Exception e)
			{
				throw new Exception("Update Fail Filename ubookYYYY Error No. : " + e.getMessage());
			}

			// An empty status makes charAt throw, and execute reports that as a -1 Result.
			if (status.charAt(0) == 'S')
			{
				if (!DBFactory.isExist("hbotobr", "cunderwrite"))
					throw new Exception("Open Fail Hbotobr");

				HbotobrBean hboBean = cunderwrite.getHbotobr(user, yyyy, bookNo);
				// An existing entry for this year and book is deleted first, so the insert below
				// leaves one fresh entry carrying the book's port branch.
				if (hboBean != null)
				{
					cunderwrite.deleteHbotobr(user, yyyy, bookNo);
				}
				hboBean = HbotobrBean.newInstance();
				hboBean.setPortBranch(ubkBean.getPortBranch());
				hboBean.setYyyy(yyyy);
				hboBean.setBookNo(bookNo);
				try
				{
					cunderwrite.insertHbotobr(user, hboBean);
				}
				catch (Exception e)
				{
					throw new Exception("Insert Fail Filename hbotobr Error No. : " + e.getMessage());
				}
			}
			else if (status.charAt(0) == 'C') // Cancel
			{
				if (!DBFactory.isExist("bookpool", "cunderwrite"))
					throw new Exception("Open Fail Bookpool");
				if (!DBFactory.isExist("unwjobprocess", "cunderwrite"))
					throw new Exception("Open Fail unwjobprocess");
				Record bpRec = cunderwrite.getBookpoolRecordByBookNo(user, yyyy, bookNo);
				if (bpRec != null)
				{
					BookpoolBean bpBean = BookpoolRecord.getBookpoolBean(bpRec);
					// Two beans are built from the same record and only the second is changed,
					// giving the old/new pair that updateBookpool takes.
					BookpoolBean bpBeanNew = BookpoolRecord.getBookpoolBean(bpRec);
					bpBeanNew.setPrintStatus(status);
					try
					{
						cunderwrite.updateBookpool(user, bpBean, bpBeanNew);
					}
					catch (Exception e)
					{
						throw new Exception("Update Fail Filename bookpool Error No. : " + e.getMessage());
					}
				}

				// The job-process row is found by the reference number, receive date, job number
				// and sequence number held on the book record.
				UnwjobprocessBean pcBean =
					cunderwrite.getUnwjobprocessBySeqNo(
						user,
						ubkBean.getReferenceNo(),
						ubkBean.getReceiveDate(),
						ubkBean.getJobNo(),
						ubkBean.getSeqNo());

				if (pcBean != null)
				{
					UnwjobprocessBean pcBeanNew =
						UnwjobprocessRecord.getUnwjobprocessBean(UnwjobprocessRecord.getRecord(pcBean));
					// The old remark is trimmed before the fixed cancellation note is appended.
					pcBeanNew.setRemark(pcBean.getRemark().trim() + " (ยกเลิกหนังสือ)");
					try
					{
						cunderwrite.updateUnwjobprocess(user, pcBean, pcBeanNew);
					}
					catch (Exception e)
					{
						throw new Exception("Update Fail unwjobprocess status : " + e.getMessage());
					}
				}
			}
		}
	}
}

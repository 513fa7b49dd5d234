/*
 * Builds a per-employee workload summary for underwriting job 01 and can also store each
 * employee's open score as their quota. It looks at each job-01 assignment whose employee has
 * reserve code P or B. For each one it checks for leave starting today, sums the application
 * scores of that employee's pre-underwriting records and writes one score row. The DAOs that
 * execute opens are kept in fields and used by startSearch and its helpers, so execute must run
 * first. Results land in the info field as byte rows: score rows, then a null separator, then
 * leave rows.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.LeaveYYYYBean;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.WhoworkBean;
import layout.bean.cunderwrite.WhoworkRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.EmployeeDAO;
import rte.bl.dataaccess.cunderwrite.LeaveYYYYDAO;
import rte.bl.dataaccess.cunderwrite.PreunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.WhoworkDAO;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectWhoworkCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.StatusID;

public class RteSearchForFindUpdateWhoWork implements TaskUsr
{
/**
 * Set up in execute; hpol is replaced for every pre-underwriting row because its table depends on
 * that row's month.
 */
DAOInterface pre, who, employee, leave, hpol;
/**
 * Never cleared, so a second execute on the same instance returns the earlier rows as well.
 */
Vector info = new Vector();
UserInfo user;

public Result execute(UserInfo ui, Object obj)
	{
	this.user = ui;
	System.out.println("RteSearchForFindUpdateWhoWork");
	// Only a Boolean is accepted; it becomes the update flag passed to startSearch.
	if (!(obj instanceof Boolean))
		return new Result(M.stou("Parameter must be String"), -1);

	boolean flagupd = ((Boolean)obj).booleanValue();
	System.out.println("flagupd = " + flagupd);
	// Leave is stored per year, so the current year's table is opened using the first four
	// characters of the system date.
	String syear = DateInfo.sysDate().substring(0,4);
	System.out.println("DateInfo.sysDate().substring(0, 4) = " + syear);
	try
		{
		pre = new PreunderwrtDAO(ui);
		System.out.println("can open pre");
		who = new WhoworkDAO(ui);
		System.out.println("can open who");
		employee = new EmployeeDAO(ui);
		System.out.println("can open employee");
		leave = new LeaveYYYYDAO(ui, syear);
		startSearch(flagupd);
		System.out.println("After startSearch !!!!!!!!");
		}
	catch (Exception e)
		{
		// Any failure while opening tables or searching returns the exception message with status
		// -1 instead of the rows.
		return new Result(e.getMessage(), -1);
		}

	// startSearch always adds the null separator. A size of one or less therefore means no score
	// rows and no leave rows, and that case returns status 2 instead of 0.
	if (info.size() <= 1)
		return new Result(M.stou("Search Not fond!!"), 2);

	return new Result(info, 0);
	}

private void startSearch(boolean flagupd)
		throws Exception
	{
	// Score row layout: a 7-character employee number, then three 3-character values for total
	// score, open score and quota.
	TempFile temp = new TempFile(new String[] { "employee", "tscore", "score", "quota",
			},
		new int[] { 7, 3, 3, 3 });

	// Leave row layout: a 7-character ID and a 50-character name.
	TempFile tempempleave = new TempFile(new String[] { "ID", "name",
			},
		new int[] { 7, 50 });

	System.out.println("in startsearch before in loop for ---------------------------------------------------------------");
	XTempList whoList = (new SelectWhoworkCunderwrite()).selectByJobNo("01");
	System.out.println("****whoList " + whoList.recordSize());
	SelectPreunderwrtCunderwrite pr = new SelectPreunderwrtCunderwrite();

	boolean st;
	for (st = whoList.first(); st; st = whoList.next())
		{
		// Copies the current whowork row into a fresh record so a bean can be built from it.
		Record rec = getRecord(WhoworkRecord.getRecord(WhoworkBean.newInstance()), whoList);
        // Two beans come from the same record. wxBean keeps the stored values and supplies the key
        // and old image, while wyBean receives the new quota.
        WhoworkBean wxBean = WhoworkRecord.getWhoworkBean(rec);
        WhoworkBean wyBean = WhoworkRecord.getWhoworkBean(rec);
		System.out.println("in loop w jobNo= " + wxBean.getJobNo().trim());

		// ss sums the score of every pre-underwriting row of the employee, while ssq sums only
		// rows that are still new or pending.
		String ss = "000";
		String ssq = "000";
		String sscq = "000";
		// An employee whose reserve code is not P or B gets no row at all, not even a leave entry.
		if (isPreunderwrt(wxBean.getEmployeeNo()))
			{
			System.out.println("JobNo = " + wxBean.getJobNo());
			System.out.println("EmployeeID = " + wxBean.getEmployeeNo());
			System.out.println("DateInfo.sysDate() = " + DateInfo.sysDate());
			PrimaryKey key = new PrimaryKey();
			key.addKey("employeeNo", wxBean.getEmployeeNo());
			key.addKey("startDate", DateInfo.sysDate());
			// Looks for a leave record keyed by this employee and today's date as start date. A
			// match adds the employee to the leave list, and the score row is still written.
			LeaveYYYYBean lyBean = (LeaveYYYYBean)leave.equal(key);
			if (lyBean != null)
				{
				System.out.println("Inloop leave rte findupdatewhowork!!");
				System.out.println("employee No who's leave = " + wxBean.getEmployeeNo());
				tempempleave.set("ID", wxBean.getEmployeeNo());
				tempempleave.set("name", getEmployeeName(wxBean.getEmployeeNo()));
				tempempleave.add();
				}

			temp.set("employee", wxBean.getEmployeeNo());
			System.out.println("temp.set employee = " + wxBean.getEmployeeNo());

			// The inner loop reuses st, but the outer loop's update reassigns it from
			// whoList.next(), so the outer scan carries on.
			XTempList preList = pr.selectByEmployeeID(wxBean.getEmployeeNo());
			for (st = preList.first(); st; st = preList.next())
				{
				Record prRec = getRecord(PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance()), preList);
                PreunderwrtBean prBean = PreunderwrtRecord.getPreunderwrtBean(prRec);
				System.out.println("I See You!!");
				System.out.println("pre.get(inYYMM) = " + prBean.getInYYMM());
				System.out.println("DateInfo.sysDate().substring(2,6) = " + DateInfo.sysDate().substring(2, 6));
                // Applications are stored per month, so a DAO is opened for each row on inYYMM
                // with its first two characters dropped.
                hpol = new ApplnYYMMDAO(user,prBean.getInYYMM().substring(2));
				String scorep = "000";
				PrimaryKey apKey = new PrimaryKey();
				apKey.addKey("applicationNo",prBean.getApplicationNo());
				ApplnYYMMBean apBean = (ApplnYYMMBean)hpol.equal(apKey);
				// If the application is not found, this row contributes 000.
				if (apBean != null)
					{
					scorep = apBean.getScore();
					// medical cases A and B carry 3 extra points
					if ("AB".indexOf(apBean.getMedical()) >= 0)
						scorep = M.addnum(scorep, "3");
					}
				else
					System.out.println("policy not found " + prBean.getApplicationNo());

				// Example: a NEW row with score 010 and medical A, plus a row of any other status
				// with score 005, give ssq 013 and ss 018.
				if (prBean.getJobStatus().compareTo(StatusID.NEW_RECORD) == 0 || prBean.getJobStatus().compareTo(StatusID.PENDING_RECORD) == 0)
					{
					System.out.println("score  application === " + prBean.getApplicationNo());
					ssq = M.addnum(ssq, scorep);
					}
				ss = M.addnum(ss, scorep);
				}

			System.out.println("Before flag update = " + flagupd);
			// Both sums are fitted to 3 characters, the width of the score fields.
			temp.set("score", M.setlen(ssq,3));
			temp.set("tscore", M.setlen(ss,3));
			// With the flag set, the open score becomes the stored quota. The whowork row is
			// updated by job number and employee number, with wxBean as the old image and wyBean
			// as the new one.
			if (flagupd)
				{
				wyBean.setQuota(M.setlen(ssq,3));
                PrimaryKey wKey = new PrimaryKey();
                wKey.addKey("jobNo", wxBean.getJobNo());
                wKey.addKey("employeeNo", wxBean.getEmployeeNo());
                who.update(wxBean,wyBean,wKey);
				}
			// Without the flag this is the quota already stored in whowork.
			temp.set("quota", wyBean.getQuota());
			temp.add();
			System.out.println("exit loop st");
			}
		}

	System.out.println("insert temp to vector  size == " + temp.fileSize());
	// Score rows must go in before the separator and leave rows after it, since execute's size
	// check counts that single null.
	insertVector(temp);
	// a null element separates the score rows from the employees on leave
	System.out.println("insert  null to vector  ");
	info.addElement( null );
	System.out.println("insert empleave  vector  size ==" + tempempleave.fileSize());
	insertVector(tempempleave);
	}

/**
 * Returns true only when the employee record exists and its reserve code starts with P or B; an
 * unknown employee gives false.
 */
public boolean isPreunderwrt(String employeeNo)
			throws Exception
	{
	PrimaryKey key = new PrimaryKey();
	key.addKey("employeeNo", employeeNo);
	EmployeeBean eBean = (EmployeeBean)employee.equal(key);
	if (eBean != null)
		{
		if (eBean.getReserve().charAt(0) == 'P' || eBean.getReserve().charAt(0) == 'B')
			return true;
		}

	return false;
	}
/**
 * Falls back to the employee number when no employee record exists, so a leave row always gets a
 * name value.
 */
public String getEmployeeName(String employeeNo)
			throws Exception
	{
	PrimaryKey key = new PrimaryKey();
	key.addKey("employeeNo", employeeNo);
	EmployeeBean eBean = (EmployeeBean)employee.equal(key);

	if (eBean != null)
		return eBean.getFirstName();

	return employeeNo;
	}
/**
 * Appends each temp row to info as raw record bytes, in temp order.
 */
private void insertVector(TempFile temp)
	{
	int max = info.size() < 0 ? 0 :info.size();
	Object oo = null;
	boolean st;
	for (st = temp.first(); st; st = temp.next())
		{
		byte[] barr =temp.tempRecord().getBytes();
		info.addElement(barr);
		}
	}

/**
 * Fills rec from the current row of xtl one default field at a time and returns the same record;
 * the list is not advanced here.
 */
Record getRecord(Record rec, XTempList xtl)
	{
    ArrayList df = xtl.getDefaultFields();
    for(String d : (ArrayList<String>) df)
        {	
    	rec.set(d, xtl.get(d));
    	System.out.println("-- key : " + d + " -->> value : " + xtl.get(d));
        }
    return rec;
	}

/**
 * Runs the search with the update flag false, so no quota is written, then prints the vector size,
 * which includes the separator.
 */
public static void main(String args[])
	{
	try	
		{
		System.out.println("====>>start date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));

		UserInfo ui = UserInfo.getInstance();
		RteSearchForFindUpdateWhoWork rsfuww = new RteSearchForFindUpdateWhoWork();
		rsfuww.execute(ui, Boolean.valueOf(false));
		Vector v = (Vector)rsfuww.info;


		System.out.println("****v size " + v.size());
		System.out.println("====>>end date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
		}
	catch (Exception e)
		{
		System.out.println("Error : " + e.getMessage());
		}
	}
}

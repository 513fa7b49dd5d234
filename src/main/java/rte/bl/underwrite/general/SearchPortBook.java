/*
 * Assigns a function to an employee across the branches of one region and returns the branch codes
 * with their department names. execute unpacks three strings. searchBook rejects the request if
 * the responsibility table already has the branch under that function. It then looks up the
 * branch's portbook entry and region, walks the region's portbook rows, and inserts one
 * responsibility record for each branch flagged 'N' in isRegionBranch. The Result holds the Vector
 * with status 1, or the exception message with status -1.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import layout.bean.cunderwrite.DepartBean;
import layout.bean.cunderwrite.PortbookBean;
import layout.bean.cunderwrite.PortbookRecord;
import layout.bean.cunderwrite.ResponsibilityBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPortbookCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectResponsibilityCunderwrite;

import utility.cfile.XTempList;

public class SearchPortBook implements TaskUsr {

	/**
	 * Replaced by the caller's UserInfo on each execute; searchBook passes it to every
	 * CunderwriteCenter call.
	 */
	UserInfo user = UserInfo.getInstance();
	public Result execute(UserInfo user, Object param) {
		this.user = user;
		Vector vData = null;
		Result result = null;
		try {
			// param must be an Object[] whose first element is a String[] of at least three
			// entries: function, branch code and employee ID. A wrong shape fails inside the try
			// and returns status -1.
			Object[] objParam = (Object[]) param;
			if (!(objParam[0] instanceof String[])) {
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}
			String[] strParam = (String[]) objParam[0];
			vData = searchBook(strParam[0], strParam[1], strParam[2]);
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		if (vData.size() != 0) {
			result = new Result(vData, 1);
		} else {
			result = new Result(vData, 0);
		}
		return result;
	}
	Vector searchBook(String strFunc, String strBranch, String strEmp) throws Exception {
		Vector vValue = new Vector();
		if (!DBFactory.isExist("portbook", "cunderwrite")) {
			throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
		}
		if (!DBFactory.isExist("depart", "cunderwrite")) {
			throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
		}
		if (!DBFactory.isExist("responsibility", "cunderwrite")) {
			throw new Exception(M.stou("ไม่สามารถเปิดไฟล์ข้อมูลได้สำเร็จ"));
		}
		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		SelectResponsibilityCunderwrite selResp = new SelectResponsibilityCunderwrite();
		SelectPortbookCunderwrite selBook = new SelectPortbookCunderwrite();
		System.out.println("-----------------------------------------------------");
		System.out.println("strFunc + strBranch "+strFunc + strBranch);
		XTempList xresp = selResp.selectByFunction(strFunc,strBranch);
		System.out.println("Equal "+xresp.first());
		// Only the first row of the selection is checked. A match on both branch and function
		// aborts before anything is inserted.
		if (xresp.first()) {
			System.out.println("file "+xresp.get("branchCode"));
			System.out.println("------------------------------------------------------");			
			if (xresp.get("branchCode").equals(strBranch) 
					&& xresp.get("function").equals(strFunc)) {
			
				throw new Exception(M.stou("โค้ดสาขามีอยู่ในความรับผิดชอบอยู่แล้ว"));
			}
		}
		PortbookBean bookBean = cunderwrite.getPortbookByBranch(user, strBranch);
		if (bookBean != null) {
			// The first row is the requested branch itself with its department name, or " " when
			// no department matches. It gets no insert of its own at this point.
			String[] strValue = new String[2];
			
			String region = "";
				
			strValue[0] = bookBean.getBranch();
			ResponsibilityBean respBean = ResponsibilityBean.newInstance();
			respBean.setFunction(strFunc);
			DepartBean depBean = cunderwrite.getDepartByCode(user, bookBean.getBranch());
			if (depBean != null) {
				System.out.println("+++++++++"+depBean.getDepartName());
				strValue[1] = depBean.getDepartName();
				// respBean's branch is set here only when a department exists, but every loop pass
				// below sets function and branch again before inserting.
				respBean.setBranchCode(strBranch);
			}else {
				strValue[1] = " ";
			}
			vValue.addElement(strValue);
			boolean first;
			region = bookBean.getRegionCode();
			XTempList xbook = selBook.selectByRegionCode(region);
			// first starts true only when the first row of the selection is in the requested
			// region. The break below ends the walk once rows leave that region.
			if (xbook.first()) {
				first = xbook.get("regionCode").equals(region);
			}else {
				first = false;
			}
			while (first) {
				if (region.compareTo((String)xbook.get("regionCode")) != 0) {
					break;
				}
				// Rows whose isRegionBranch starts with anything other than 'N' are skipped, with
				// no output and no insert.
				if (xbook.get("isRegionBranch").charAt(0) != 'N') {
					first = xbook.next();
					continue;
				}
				
				Record book = PortbookRecord.getRecord(PortbookBean.newInstance());
				book = xbook.getRecord(book);
				bookBean = PortbookRecord.getPortbookBean(book);
				strValue = new String[2];
				strValue[0] = bookBean.getBranch();
				respBean.setFunction(strFunc);
				respBean.setBranchCode(bookBean.getBranch());
				depBean = cunderwrite.getDepartByCode(user, bookBean.getBranch());
				if (depBean != null) {
					System.out.println("+++++++++"+depBean.getDepartName());
					strValue[1] = depBean.getDepartName();
				}else {
					strValue[1] = " ";
				}
				vValue.addElement(strValue);
				respBean.setEmployeeID(strEmp);
				respBean.setReserve(" ");
				// One insert is made per qualifying branch, with function, that branch, strEmp and
				// reserve " ". If the requested branch itself qualifies, the Vector lists it a
				// second time.
				cunderwrite.insertResponsibility(user, respBean);
				
				first = xbook.next();
			}
			return vValue;
		}
		else {
			throw new Exception(M.stou("ไม่พบสาขาตามโค้ดที่ระบุ"));
		}
	}
}

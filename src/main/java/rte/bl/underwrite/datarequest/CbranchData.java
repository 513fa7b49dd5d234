/*
 * Routes branch holiday and book requests to query and data-access classes, keeping no state and
 * creating a fresh selector or BookYYYYDAO on each call, with the DAO bound to the given bookYYYY.
 */
package rte.bl.underwrite.datarequest;

import layout.bean.cbranch.BookYYYYBean;

import manit.rte.UserInfo;

import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cbranch.BookYYYYDAO;
import rte.bl.underwrite.datarequest.external.SelectHoliYYYYCbranch;

import utility.cfile.XTempList;

public class CbranchData {
	public XTempList selectHoliYYYYByMM(String holiYYYY, String mm) throws Exception{
		SelectHoliYYYYCbranch select = new SelectHoliYYYYCbranch();
		XTempList xList = select.selectByMM(holiYYYY, mm);
		return xList;
	}
	
	public BookYYYYBean getBookYYYYByBook(UserInfo userInfo, String bookYYYY, String section, String bookType, String bookNo) throws Exception{
		PrimaryKey primaryKey = new PrimaryKey();
		// The section argument goes under the key name fromSection; with bookType and bookNo it
		// forms the key passed to equal.
		primaryKey.addKey("fromSection", section);
		primaryKey.addKey("bookType", bookType);
		primaryKey.addKey("bookNo", bookNo);
		BookYYYYBean bean = (BookYYYYBean)new BookYYYYDAO(userInfo, bookYYYY).equal(primaryKey);
		return bean;
	}
	public void updateBookYYYYByBook(UserInfo userInfo, String bookYYYY, BookYYYYBean oldBean, BookYYYYBean newBean, PrimaryKey primaryKey)throws Exception{
		BookYYYYDAO dao = new BookYYYYDAO(userInfo, bookYYYY);
		dao.update(oldBean, newBean, primaryKey);
	}

}

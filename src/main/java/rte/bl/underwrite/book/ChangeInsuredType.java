/*
 * Sets the insured type on one book record and replaces that book's text row keyed by message type
 * "00" and sequence "00". A book number starting with "B" is looked up, without the "B", in the
 * appbook and appothertext tables. Any other number is used whole against the ubook and othertext
 * tables. In both branches the old text row is deleted first, and a new one is inserted only when
 * the given text is non-blank. Blank or null text therefore leaves the book with no such row.
 */
package rte.bl.underwrite.book;

import layout.bean.cunderwrite.AppbookYYMMBean;
import layout.bean.cunderwrite.AppothertextYYMMBean;
import layout.bean.cunderwrite.OthertextYYYYBean;
import layout.bean.cunderwrite.UbookYYYYBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.AppbookYYMMDAO;
import rte.bl.dataaccess.cunderwrite.AppothertextYYMMDAO;
import rte.bl.dataaccess.cunderwrite.OthertextYYYYDAO;
import rte.bl.dataaccess.cunderwrite.UbookYYYYDAO;

public class ChangeInsuredType extends MrteUsr
{
	/**
	 * Expects four strings in order: user, book number, insured type and text.
	 */
	public boolean paramOK(Object param) 
	{
		return CheckParam.checkStringArray(param, 4);
	}

	public Object result(Object param) throws Exception
	{
		String[] values = (String[]) param;
		String user = values[0];
		String bookNo = values[1];
		String insuredType = values[2];
		String thai = values[3];
		
		if (bookNo.startsWith("B"))
		{
			PrimaryKey pk = new PrimaryKey();
			pk.addKey("bookNo", bookNo.substring(1));
			// The record is read twice with the same key. oldBean receives the new insured type
			// while newBean keeps the values as read, and both go to update together with the key.
			AppbookYYMMDAO appDAO = new AppbookYYMMDAO(this.user, user);
			AppbookYYMMBean oldBean = (AppbookYYMMBean) appDAO.equal(pk);
			AppbookYYMMBean newBean = (AppbookYYMMBean) appDAO.equal(pk);
			if (oldBean == null)
				this.exit(M.stou("ไม่พบข้อมูลหนังสือ "), 9);
			oldBean.setInsuredType(insuredType);
			appDAO.update(newBean, oldBean, pk);
			
			pk = new PrimaryKey();
			pk.addKey("bookNo", bookNo.substring(1));
			pk.addKey("messageType", "00");
			pk.addKey("sequence", "00");
			AppothertextYYMMDAO appOtherDAO = new AppothertextYYMMDAO(this.user, user);
			AppothertextYYMMBean appotherBean = (AppothertextYYMMBean) appOtherDAO.equal(pk);
			// The existing row is removed first so that the insert below can write under the same
			// fixed "00"/"00" key.
			if (appotherBean != null)
				appOtherDAO.delete(pk);
			if (thai != null && thai.trim().length() > 0)
			{
				appotherBean = AppothertextYYMMBean.newInstance();
				appotherBean.setBookNo(bookNo.substring(1));
				appotherBean.setMessageType("00");
				appotherBean.setSequence("00");
				appotherBean.setMessage(thai);
				appOtherDAO.insert(appotherBean);
			}
			
		}
		else
		{
			// Same steps as the "B" branch, but the full book number is the key and the yearly
			// ubook and othertext tables are used.
			PrimaryKey pk = new PrimaryKey();
			pk.addKey("bookNo", bookNo);
			UbookYYYYDAO appDAO = new UbookYYYYDAO(this.user, user);
			UbookYYYYBean oldBean = (UbookYYYYBean) appDAO.equal(pk);
			UbookYYYYBean newBean = (UbookYYYYBean) appDAO.equal(pk);
			if (oldBean == null)
				this.exit(M.stou("ไม่พบข้อมูลหนังสือ"), 9);
			oldBean.setInsuredType(insuredType);
			appDAO.update(newBean, oldBean, pk);
			
			
			pk = new PrimaryKey();
			pk.addKey("bookNo", bookNo);
			pk.addKey("messageType", "00");
			pk.addKey("sequence", "00");
			OthertextYYYYDAO appOtherDAO = new OthertextYYYYDAO(this.user, user);
			OthertextYYYYBean appotherBean = (OthertextYYYYBean) appOtherDAO.equal(pk);
			if (appotherBean != null)
				appOtherDAO.delete(pk);
			if (thai != null && thai.trim().length() > 0)
			{
				appotherBean = OthertextYYYYBean.newInstance();
				appotherBean.setBookNo(bookNo);
				appotherBean.setMessageType("00");
				appotherBean.setSequence("00");
				appotherBean.setMessage(thai);
				appOtherDAO.insert(appotherBean);
			}
		}
		return null;
	}
	
	/**
	 * Runs one change by hand with fixed sample values, and prints only the message of any error.
	 */
	public static void main(String argv[])
	{
		try
		{
			ChangeInsuredType c = new ChangeInsuredType();
			c.result(new String[] {"2560", "130690", "P", "TEST"});
		}
		catch (Exception ex)
		{
			System.out.println("error : "+ex.getMessage());
		}
	}
}

/*
 * Records the outcome of delivered letters in monthly dmdeliver files. result takes a letter type,
 * a Vector of key, cause and comment triples, and a receiveBook value. For each triple it parses
 * the key, loads the delivery row and stamps today's receive date. When the type starts with '0'
 * it also sets receiveBook; otherwise it sets the comment and has insertReturnLetter write a
 * dmreturndeliver row. The return-delivery DAO in reDAO is shared by every row.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmdeliverYYMMBean;
import layout.bean.cunderwrite.DmdeliverYYMMRecord;
import layout.bean.cunderwrite.DmreturndeliverBean;
import layout.bean.cunderwrite.DmreturndeliverRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.DBFactory;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmdeliverYYMMDAO;
import rte.bl.dataaccess.cunderwrite.DmreturndeliverDAO;

import utility.support.DateInfo;

public class RteDeliverResult extends MrteUsr
{	
	DAOInterface reDAO;
	
	public boolean paramOK(Object o)
	{    
		return CheckParam.checkObjectArray(o,3); 
	}	
	public Object result(Object o) throws Exception
	{  	
		System.out.println("-------------------- RteDeliverResult ------------------");
		Object [] arr  = (Object []) o;		
		String typeLetter = (String)arr[0];
		Vector v    = (Vector)arr[1];
		String receiveBook = (String)arr[2];
		reDAO  = new DmreturndeliverDAO(user); 
		for(int i = 0 ; i < v.size(); i++)
		{
			String [] str = (String[])v.elementAt(i);
			// key layout: yymm(4) + applicationNo(6) + type(1) + seqNo
			String key   = str[0];
			String causeNo = str[1];
			String comment = str[2];
			// Example: "6501123456H12" gives yymm "6501", applicationNo "123456", type "H" and
			// seqNo "12". A key shorter than eleven characters makes substring throw.
			String yymm    = key.substring(0,4);
			String appNo   = key.substring(4,10);
			String type    = key.substring(10,11);
			String seqNo   = key.substring(11);
			System.out.println("==> yymm = "+yymm);
			// A missing monthly file or delivery row stops the loop with an exception, after rows
			// earlier in the Vector have already been updated.
			if(!(DBFactory.isExist("dmdeliver" + yymm,"cunderwrite")))
				throw new Exception(M.stou("ไม่มีแฟ้ม dmdeliver" + yymm + "@cunderwrite"));
			DAOInterface dvDAO = new DmdeliverYYMMDAO(user,yymm); 
			PrimaryKey dvk = new PrimaryKey();
			dvk.addKey("applicationNo",appNo);
			dvk.addKey("type",type);
			dvk.addKey("seqNo",seqNo);
			DmdeliverYYMMBean dvBean = (DmdeliverYYMMBean) dvDAO.equal(dvk);
			if(dvBean == null)
				throw new Exception(M.stou("Not equal "+appNo+type+seqNo));
			else	
				{
					Record rec = DmdeliverYYMMRecord.getRecord(dvBean);
					DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean((Record)rec);
					// Only the first character of typeLetter is checked, so an empty string
					// throws.
					if(typeLetter.charAt(0) == '0')
						nbean.setReceiveBook(receiveBook);
					else { 
						nbean.setComment(comment.trim()); //นำลง deliver
						insertReturnLetter(yymm, appNo, type, seqNo, causeNo, comment);
					}	
					nbean.setReceiveDate(DateInfo.sysDate());						
					dvDAO.update(dvBean,nbean,dvk);	
					System.out.println("update dmdeliver"+yymm+"@cunderwrite key = "+appNo+type+seqNo);
					}				
				}
	return null;	
	}
	public void insertReturnLetter(String yymm, String appNo, String type, String seqNo,
							String causeNo, String comment) throws Exception
	{
		System.out.println("=======>>>> insertReturnLetter >> "+yymm+" "+appNo+" "+type+" "+seqNo+" "+causeNo);
		String other = "";
		// Cause "00" keeps the untrimmed comment as the other text; any other cause stores it
		// blank.
		if(causeNo.equals("00")) 
			other = comment;
		String keyRe = yymm+appNo+type+seqNo;
		PrimaryKey rek = new PrimaryKey();
		rek.addKey("yymm",yymm);
		rek.addKey("applicationNo",appNo);
		rek.addKey("type",type);
		rek.addKey("seqNo",seqNo);
		DmreturndeliverBean reBean = (DmreturndeliverBean)reDAO.equal(rek);		
		// When no return row exists for the four-part key, one is inserted with an empty
		// transRemark. Otherwise receiveDate, cause and other are overwritten and the remaining
		// fields are copied over unchanged.
		if(reBean == null)
		{
			DmreturndeliverBean bean = DmreturndeliverBean.newInstance();
			bean.setYymm(yymm);
			bean.setApplicationNo(appNo);
			bean.setType(type);
			bean.setSeqNo(seqNo);
			bean.setReceiveDate(DateInfo.sysDate());
			bean.setCauseReturn(causeNo);
			bean.setOther(other);
			bean.setTransRemark("");
			reDAO.insert(bean);
			System.out.println("insert dmreturndeliver@cunderwrite key = "+keyRe);
		} else {
			Record rec = DmreturndeliverRecord.getRecord(reBean);
			DmreturndeliverBean nbean = DmreturndeliverRecord.getDmreturndeliverBean((Record)rec);
			nbean.setReceiveDate(DateInfo.sysDate());
			nbean.setCauseReturn(causeNo);						
			nbean.setOther(other);
			reDAO.update(reBean,nbean,rek);
			System.out.println("update dmreturndeliver@cunderwrite key = "+keyRe);
			}
	} 
}

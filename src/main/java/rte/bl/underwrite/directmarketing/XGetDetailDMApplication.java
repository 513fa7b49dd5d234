/*
 * Collects all stored detail records for one direct-marketing application from a set of monthly
 * files and returns them in a twelve-slot Vector. result takes the month key and the application
 * number from a two-string parameter and calls getDetailDMApplication. That method opens each file
 * named by a prefix, yymm and "@cunderwrite", reads either every record sharing the application
 * key or one exact-key record, and closes the file. A slot is null when nothing is found or an
 * optional file is absent, so every slot keeps a fixed position for the caller.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class XGetDetailDMApplication extends Mrte {
	
	/**
	 * Delegates to CheckParam.checkStringArray with a count of 2, validating param before result
	 * casts it.
	 */
	public boolean paramOK( Object param ) {
		return CheckParam.checkStringArray( param , 2) ;
	}

	
	/**
	 * Element 0 is the yymm used in every file name; element 1 is the application number used as
	 * the search key.
	 */
	public Object result( Object param  ) throws Exception{
		Vector vResult = new Vector();
		String[] parameter = (String[])param;
		String yymm = parameter[0];
		String applicationNo = parameter[1];
		vResult = getDetailDMApplication(yymm, applicationNo);
		return vResult; 
	}
	/**
	 * Slot order follows the file prefixes: dmaddress, dmbeneficiary, dmspouse, dmpayer, dmremark,
	 * dmrider, dmaccreturn, dmphone, dmmedical, dmrnpayment, dmemail, dmguardian. Multi-record
	 * slots hold a Vector of record byte arrays; single-record slots hold one byte array.
	 */
	private Vector getDetailDMApplication(String yymm, String applicationNo) throws Exception{
		Vector vData = new Vector();
		String fName = "";
		try
		{
			Mrecord dmadd = CFile.opens("dmaddress"+yymm+"@cunderwrite");
			// equalGreat positions at the first key not below applicationNo. The loop then
			// collects records while M.match finds that six characters from the start of both keys
			// agree, and it stops at the first key that differs.
			boolean st = dmadd.equalGreat(applicationNo);
			Vector vTmp = new Vector();
			while( st && M.match( 6,applicationNo, 0, dmadd.get("applicationNo") , 0 )) {
				Record rec = dmadd.copy();
				vTmp.addElement(rec.getBytes()); 
				st = dmadd.next();
			}
			// An empty list is stored as null rather than as an empty Vector, so callers must test
			// for null.
			if(vTmp.isEmpty())
				vData.addElement(null);
			else
				vData.addElement(vTmp);
			dmadd.close();
			
			// The dmaddress, dmbeneficiary and dmspouse files are opened without an existence
			// check, so if any one is missing the whole call throws.
			Mrecord dmbenf = CFile.opens("dmbeneficiary"+yymm+"@cunderwrite");
			vTmp = new Vector();
			st = dmbenf.equalGreat(applicationNo);
			while( st && M.match( 6,applicationNo, 0, dmbenf.get("applicationNo") , 0 )) {
				Record rec = dmbenf.copy();
				vTmp.addElement(rec.getBytes()); 
				st = dmbenf.next();
			}
			if(vTmp.isEmpty())
				vData.addElement(null);
			else
				vData.addElement(vTmp);
			dmbenf.close();
			
			fName = "dmspouse"+yymm+"@cunderwrite";
			Mrecord dmspouse = CFile.opens("dmspouse"+yymm+"@cunderwrite");
			// equal accepts only an exact key, so this slot holds at most one record.
			if(dmspouse.equal(applicationNo))
			{
				Record rec = dmspouse.copy();
				vData.addElement(rec.getBytes()); 
			}
			else
				vData.addElement(null);
			dmspouse.close();

			// From here on the files are optional: dmpayer through dmphone are checked with
			// Masic.fileStatus, and the later ones with CFile.isFileExist. An absent file still
			// adds a null, so later slots keep their index.
			if(Masic.fileStatus("dmpayer"+yymm+"@cunderwrite") >=1)
			{
				Mrecord dmpayer = CFile.opens("dmpayer"+yymm+"@cunderwrite");
				if(dmpayer.equal(applicationNo))
				{
					Record rec = dmpayer.copy();
					vData.addElement(rec.getBytes()); 
				}
				else
					vData.addElement(null);
				dmpayer.close();
			}
			else
				vData.addElement(null);
			
			if(Masic.fileStatus("dmremark"+yymm+"@cunderwrite") >=1)
			{
				Mrecord dmremark = CFile.opens("dmremark"+yymm+"@cunderwrite");
				vTmp = new Vector();
				st = dmremark.equalGreat(applicationNo);
				while( st && M.match( 6,applicationNo, 0, dmremark.get("applicationNo") , 0 )) {
					Record rec = dmremark.copy();
					vTmp.addElement(rec.getBytes()); 
					st = dmremark.next();
				}
				if(vTmp.isEmpty())
					vData.addElement(null);
				else
					vData.addElement(vTmp);
				dmremark.close();
			}
			else
				vData.addElement(null);
			
			if(Masic.fileStatus("dmrider"+yymm+"@cunderwrite") >=1)
			{
				Mrecord dmrider = CFile.opens("dmrider"+yymm+"@cunderwrite");
				vTmp = new Vector();
				st = dmrider.equalGreat(applicationNo);
				while( st && M.match( 6,applicationNo, 0, dmrider.get("applicationNo") , 0 )) {
					Record rec = dmrider.copy();
					vTmp.addElement(rec.getBytes()); 
					st = dmrider.next();
				}
				if(vTmp.isEmpty())
					vData.addElement(null);
				else
					vData.addElement(vTmp);
				dmrider.close();
			}
			else
				vData.addElement(null);

			if(Masic.fileStatus("dmaccreturn"+yymm+"@cunderwrite") >=1)
			{
				Mrecord dmacc = CFile.opens("dmaccreturn"+yymm+"@cunderwrite");
				if(dmacc.equal(applicationNo))
				{
					Record rec = dmacc.copy();
					vData.addElement(rec.getBytes()); 
				}
				else
					vData.addElement(null);
				dmacc.close();
			}
			else
				vData.addElement(null);
			System.out.println("masic phone status:"+Masic.fileStatus("dmphone"+yymm+"@cunderwrite"));
			if(Masic.fileStatus("dmphone"+yymm+"@cunderwrite") >=1)
			{
				
				Mrecord dmphone = CFile.opens("dmphone"+yymm+"@cunderwrite");
				vTmp = new Vector();
				st = dmphone.equalGreat(applicationNo);
				System.out.println("get phone:"+st+" applicationNo:"+applicationNo);
				
				while( st && M.match( 6,applicationNo, 0, dmphone.get("applicationNo") , 0 )) {
					Record rec = dmphone.copy();
					vTmp.addElement(rec.getBytes()); 
					st = dmphone.next();
				}
				
				
				
				if(vTmp.isEmpty())
					vData.addElement(null);
				else
					vData.addElement(vTmp);
				dmphone.close();
			}
			else
				vData.addElement(null);
			
			if(CFile.isFileExist("dmmedical"+yymm+"@cunderwrite"))
			{
				Mrecord dmmed = CFile.opens("dmmedical"+yymm+"@cunderwrite");
				vTmp = new Vector();
				st = dmmed.equalGreat(applicationNo);
				while( st && M.match( 6,applicationNo, 0, dmmed.get("applicationNo") , 0 )) {
					Record rec = dmmed.copy();
					vTmp.addElement(rec.getBytes()); 
					st = dmmed.next();
				}
				if(vTmp.isEmpty())
					vData.addElement(null);
				else
					vData.addElement(vTmp);
				dmmed.close();
			}
			else
				vData.addElement(null);
			
			System.out.println("masic dmrnpayment status:"+Masic.fileStatus("dmrnpayment"+yymm+"@cunderwrite"));
			
			if(CFile.isFileExist("dmrnpayment"+yymm+"@cunderwrite"))
			{
				
				Mrecord dmrnpay = CFile.opens("dmrnpayment"+yymm+"@cunderwrite");
				vTmp = new Vector();
				if(dmrnpay.equal(applicationNo))
				{
					System.out.println("--------dmrnpay---equal ok--:"+dmrnpay.get("applicationNo")+" "+dmrnpay.get("paymentType"));
					Record rec = dmrnpay.copy();
					vData.addElement(rec.getBytes()); 
				}
				else
					vData.addElement(null);
				dmrnpay.close();
			}
			else
				vData.addElement(null);
			
			
			if(CFile.isFileExist("dmemail"+yymm+"@cunderwrite"))
			{
				Mrecord dmemail = CFile.opens("dmemail"+yymm+"@cunderwrite");
				vTmp = new Vector();
				st = dmemail.equalGreat(applicationNo);
				System.out.println("get email:"+st+" applicationNo:"+applicationNo);
				
				while( st && M.match( 6,applicationNo, 0, dmemail.get("applicationNo") , 0 )) {
					Record rec = dmemail.copy();
					vTmp.addElement(rec.getBytes()); 
					st = dmemail.next();
				}
				if(vTmp.isEmpty())
					vData.addElement(null);
				else
					vData.addElement(vTmp);
				dmemail.close();
			}
			else
				vData.addElement(null);
			
			if(CFile.isFileExist("dmguardian"+yymm+"@cunderwrite"))
			{
				Mrecord dmguardian = CFile.opens("dmguardian"+yymm+"@cunderwrite");
				
				if(dmguardian.equal(applicationNo))
				{
					Record rec = dmguardian.copy();
					vData.addElement(rec.getBytes()); 
				}
				else
					vData.addElement(null);
				dmguardian.close();
			}
			else
				vData.addElement(null);
			
			return vData;
		} catch (Exception e) {
			// Rethrows as a plain Exception that carries only the message, so the caller never
			// sees the original exception type or stack trace.
			throw new Exception(e.getMessage());
		}
	}
	
}

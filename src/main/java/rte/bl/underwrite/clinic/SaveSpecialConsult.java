/*
 * Records special consult documents being sent out, or coming back, for one reference number and
 * yymm. result hands the request Vector to saveSpecialConsult, and the first character of element
 * 0 picks the branch. With 'O', the senddoctype rows that match the consult's receiveDocDate are
 * deleted, one row is inserted per document entry, and the clinicconsult record is marked sentOut
 * "O". With any other code, the matching rows get the receive data, and the consult is marked "R"
 * unless some new receiveDate is caught by the '0' check. getPrice supplies each inserted row's
 * price.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SaveSpecialConsult extends Mrte
{
	/**
	 * result casts without checking, so it relies on this test that the parameter is a Vector.
	 */
	public boolean paramOK(Object param) { return param instanceof Vector; }
	public Object result(Object param) throws Exception 
	{ 
		saveSpecialConsult((Vector)param);
		return null; 
	}
	
	//****************** Get Prise & Doument Type Name ***************************
	String getPrice(String code)
	{
		System.out.println("GET PRICE - "+code);
		// For codes that start with 'E', the two characters after the 'E' pick the entry of str.
		if(code.charAt(0)=='E')
		{
			String[] str = {"","150","300","500"};
			return str[M.ctoi(code.substring(1,3))];
		}
		// X08 and X09 cost "100". Every other non-'E' code costs "50", so "X01" gives "50".
		if(code.compareTo("X08")==0 || code.compareTo("X09")==0)
			return "100";
		return "50";
	}
	
	/**
	 * A linear lookup of the three-character code. An unknown code returns "".
	 */
	String getDocName(String code)
	{
		String[][] list = {{"X01","CXR"},
										{"X02","KUB"},
										{"X03","PNS"},
										{"X04","C-Spine"},
										{"X05","L-S Spine"},
										{"X06","U/S"},
										{"X07","Mammograme"},
										{"X08","CT"},
										{"X09","MRI"},
										{"E01","EKG"},
										{"E02","Ex.EKG"},
										{"E03","Echo"}};
		for(int i=0; i<list.length; i++)
		{
			if(list[i][0].compareTo(code)==0)
				return list[i][1];
		}
		return "";
	}
	//****************** End - Get Prise & Doument Type Name *********************
	
	void saveSpecialConsult(Vector p) throws Exception
	{
		//object{type, refno, yymm, username, document{array(docno, price, charge, doctor, senddt)}, remark{array(docno, remark)}
		String refno = (String)p.elementAt(1);
		String yymm = (String)p.elementAt(2);
		Mrecord fd = CFile.opens("senddoctype@cunderwrite");
		Mrecord fc = CFile.opens("clinicconsult@cunderwrite");
		String xray = M.stou("\u00ca\u00e8\u00a7");
		String ekg = M.stou("\u00ca\u00e8\u00a7");
		if(((String)p.elementAt(0)).charAt(0)=='O')
		{
			// Nothing is written unless a consult record is found from refno+yymm onward, and it
			// must actually match refno.
			if(fc.great(refno+yymm) && fc.get("referenceNo").compareTo(refno)==0)
			{
				System.out.println("insert outing "); 
				Vector vdet = (Vector)p.elementAt(4);
				Vector vrmk = (Vector)p.elementAt(5);
				//---------------- Delete Conflict Data -------------------
				boolean flag = fd.great(refno);
				// Rows of this reference whose receiveDocDate equals the consult's are deleted, so
				// saving the same batch again replaces its rows instead of duplicating them.
				while(flag && fd.get("referenceNo").compareTo(refno)==0)
				{
					if(fd.get("receiveDocDate").compareTo(fc.get("receiveDocDate"))==0)
					 	fd.delete();
					flag = fd.next();
				}
				//---------------- End - Delete Conflict Data -------------------
				for(int i=0; i<vdet.size(); i++)
				{
					// Each entry is {code plus suffix, pieces, Boolean fee flag, doctor code, send
					// date}. The first three characters are the document code.
					Object[] obj = (Object[])vdet.elementAt(i);
					fd.set('0');
					fd.set("referenceNo",refno);
					fd.set("yymm",yymm);
					fd.set("receiveDocDate",fc.get("receiveDocDate"));
					fd.set("sender",(String)p.elementAt(3));
					
					System.out.println("M....1"+(String)obj[0]);
					fd.set("price",getPrice(((String)obj[0]).substring(0,3)));
					System.out.println("M..,,,sss,,s");
					fd.set("docType",((String)obj[0]).substring(0,3));
					System.out.println("M..,,,sss,,s1111");
					fd.set("pieces",(String)obj[1]);
					String flg = ((Boolean)obj[2]).booleanValue()?"Y":"N";
					System.out.println("M....2");
					fd.set("feeCharge",flg);
					fd.set("doctorCode",(String)obj[3]);
					System.out.println("M....2---1");
					fd.set("sendDate",(String)obj[4]);
					System.out.println("M....2---2");
					// vrmk runs parallel to vdet, so it needs at least as many entries. rmk[1] is
					// the remark text.
					String[] rmk = (String[])vrmk.elementAt(i);
					
					System.out.println("M....3");
					if(rmk[1].trim().length()>0)
						fd.set("remark",rmk[1].trim());
					else
						fd.set("remark","");
					
					// The part of the entry code after the first three characters is appended with
					// a "/", so "X01A" adds "A/" to xray.
					if(fd.get("docType").charAt(0)=='X')
						xray += ((String)obj[0]).substring(3)+"/";
					if(fd.get("docType").charAt(0)=='E')
						ekg += ((String)obj[0]).substring(3)+"/";
					System.out.println("insert film "+fd.insert());
				}
				// The consult's remark becomes xray + "/" + ekg, which keeps the suffixes of both
				// document kinds on one line.
				fc.set("sentOut","O");
				if(xray.length()>0 || ekg.length()>0)
					fc.set("remark",xray+"/"+ekg.trim());
				fc.update();
			}
		}
		else
		{
			Vector vdet = (Vector)p.elementAt(4);
			Vector vrmk = (Vector)p.elementAt(5);
			System.out.println("vdet - "+p.size()+" "+vdet.size()+" "+vrmk.size()+" "+refno+" "+yymm);
			boolean flg = true;
			// For each entry, every row of refno+yymm is scanned again from the start. All rows
			// with that document type get this entry's values.
			for(int i=0; i<vdet.size(); i++)
			{
				Object[] obj = (Object[])vdet.elementAt(i);
				boolean res = fd.equalGreat(refno+yymm);
				while(res && fd.get("referenceNo").compareTo(refno)==0 && fd.get("yymm").compareTo(yymm)==0)
				{
					System.out.println("Get Doc = "+(String)obj[0]+" "+fd.get("docType"));
					if(((String)obj[0]).substring(0,3).compareTo(fd.get("docType"))==0)
					{
						fd.set("receiveDate",(String)obj[4]);
						// When the receive date is caught by the '0' check, the consult is not
						// marked returned. Otherwise the caller is stored as receiver.
						if(M.itis(fd.get("receiveDate"),'0')) 
							flg = false;
						else
							fd.set("receiver",(String)p.elementAt(3));
						fd.set("feeCharge",((Boolean)obj[2]).booleanValue()?"Y":"N");
						fd.set("doctorCode",(String)obj[3]);
						
						
						String[] rmk = (String[])vrmk.elementAt(i);
						
						System.out.println("M....3");
						if(rmk[1].trim().length()>0)
							fd.set("remark",rmk[1].trim());
						else
							fd.set("remark","");
	
						fd.update();
					}
					res = fd.next();
				}
			}
			// The consult is marked "R" only when no entry cleared flg.
			if(fc.great(refno+yymm) && fc.get("referenceNo").compareTo(refno)==0)
			{
				if(flg)
				{
					fc.set("sentOut","R");
					fc.update();
				}
			}
		}
	}
}

/*
 * Lists consult jobs as rows of {running number, reference, name, receiveDocDate, remark}. A
 * String parameter lists consults reached through key 2 while sendDocDate passes the '0' check. A
 * String[] starting with 'R' lists one reference's consults; any other String[] scans every
 * consult and matches names in the application files. searchConsult builds each row and resolves
 * the name by the reference's length. cc and cln are set up again at the start of each result call
 * and shared by the helpers.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchConsultJob extends Mrte
{	public boolean paramOK(Object param) { 
		System.out.println("Check param");
		return param instanceof String || param instanceof String[]; }
	
	Mrecord cln = null;
	/**
	 * A running row number that advances only when a row is built. result resets it, so numbering
	 * starts over on each call.
	 */
	String cc = "000";
	public Object result(Object param) throws Exception
	{
		cc = "000";
		cln = Masic.opens("clinic_insuredname@cunderwrite");
		if(param instanceof String)
			return searchByAll();
		String[] arg = (String[])param;
		if(arg[0].charAt(0)=='R')
			return searchByApp(arg[1]);
		return searchByName(arg[1],arg[2]);
	}
	
	Object searchByName(String f, String l)
	{
		Vector v = new Vector();
		Mrecord fc = Masic.opens("clinicconsult@cunderwrite");
		boolean flg = fc.first();
		while(flg)
		{
			if(fc.get("referenceNo").trim().length()==9)
			{
				// The application file name is built from the consult's yymm, so yymm "6401" opens
				// "appln6401@cunderwrite".
				Mrecord fi = Masic.opens("appln"+fc.get("yymm")+"@cunderwrite");
				if(fi.equal(fc.get("referenceNo")))
				{
					// The match asks whether the given name starts with the stored, trimmed name,
					// so f "Anna" matches a stored "Ann". A match on either the first name or the
					// last name is enough.
					if(f.startsWith(fi.get("firstName").trim()) || l.startsWith(fi.get("lastName").trim()))
					{
						System.out.println("Name - "+fc.get("referenceNo"));
						v.add(searchConsult(fc.copy()));
					}
				}
				fi.close();
			}
			flg =  fc.next();
		}
		return v;
	}
	
	/**
	 * This field holds the results of the latest searchByAll call; each call starts a new list.
	 */
	Vector v = new Vector();
	Object searchByAll() throws Exception
	{
		v = new Vector();
		Mrecord fc = Masic.opens("clinicconsult@cunderwrite");
		fc.start(2);
		boolean flg = fc.equal(M.clears('0',8));
		while(flg && M.itis(fc.get("sendDocDate"),'0'))
		{
			System.out.println("cl - "+fc.get("referenceNo"));
			String[] re = searchConsult(fc.copy());
			if(re!=null)
				v.add(re);
			flg =  fc.next();
		}
		return v;
	}
	
	Object searchByApp(String ref)
	{
		Vector v = new Vector();
		Mrecord fc = Masic.opens("clinicconsult@cunderwrite");
		boolean flg = fc.great(ref);
		// The loop stops at the first consult whose trimmed reference differs from ref.
		while(flg && fc.get("referenceNo").trim().compareTo(ref)==0)
		{
			System.out.println(fc.get("referenceNo"));
			String[] re = searchConsult(fc.copy());
			if(re!=null)
				v.add(re);
			flg =  fc.next();
		}
		return v;
	}
	
	// 9-character references are looked up in the application files, 7-character ones are clinic cases, others are policies
	String[] searchConsult(Record rec)
	{
		String re = "";
		if(rec.get("referenceNo").trim().length()==9)
		{
			Mrecord fi = Masic.opens("appln"+rec.get("yymm")+"@cunderwrite");
			if(fi.equal(rec.get("referenceNo")))
			{
				System.out.println("AA ");
				// cc advances only on a match, so the row numbers run without gaps.
				cc = M.inc(cc);
				re = rec.get("remark");
				// When sendDocDate is not caught by the '0' check, a fixed text and the formatted
				// send date are appended to the remark.
				if(!M.itis(rec.get("sendDocDate"),'0'))
					re += M.stou("\u00ca\u00e8\u00a7\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00a4\u00d7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+
						DateInfo.formatDate(1,rec.get("sendDocDate"));
				return new String[]{cc,rec.get("referenceNo"),
									Prename.getAbb(fi.get("preName"))+fi.get("firstName")+" "+fi.get("lastName"),
									rec.get("receiveDocDate"),re};
			}
			fi.close();
		}
		else if(rec.get("referenceNo").trim().length()==7)
		{
			System.out.println(cln.equal(rec.get("referenceNo")));
			if(cln.equal(rec.get("referenceNo")))
			{
				cc = M.inc(cc);
				re = rec.get("remark");
				if(!M.itis(rec.get("sendDocDate"),'0'))
					re += M.stou("\u00ca\u00e8\u00a7\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00a4\u00d7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+
						DateInfo.formatDate(1,rec.get("sendDocDate"));
				// Clinic cases are marked with " (C) " after the reference number.
				return new String[]{cc,rec.get("referenceNo")+" (C) ",
						cln.get("preName")+cln.get("firstName")+" "+cln.get("lastName"),
						rec.get("receiveDocDate"),re};
			}
		}
		else
		{
			Mrecord fi = Masic.opens("postunderwrt@cunderwrite");
			fi.start(2);
			// Other lengths are treated as policies on key 2 of postunderwrt. The row counts only
			// when policyNo equals the trimmed reference.
			boolean flg = fi.great(rec.get("referenceNo"));
			if(flg && fi.get("policyNo").compareTo(rec.get("referenceNo").trim())==0)
			{
				cc = M.inc(cc);
				re = rec.get("remark");
				if(!M.itis(rec.get("sendDocDate"),'0'))
					re += M.stou("\u00ca\u00e8\u00a7\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00a4\u00d7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")+
						DateInfo.formatDate(1,rec.get("sendDocDate"));
				return new String[]{cc,rec.get("referenceNo"),
						fi.get("preName")+fi.get("firstName")+" "+fi.get("lastName"),
						rec.get("receiveDocDate"),re};
			}
			fi.close();
		}
		return null;
	}
	
	/**
	 * Codes 'O' and 'R' map to fixed texts, and anything else gives "".
	 */
	String getDesc(String code)
	{
		if(code.charAt(0)=='O')		
			return M.stou("\u00ca\u00e8\u00a7\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00e3\u00cb\u00e9\u00e1\u00be\u00b7\u00c2\u00ec\u00e0\u00a9\u00be\u00d2\u00d0\u00b7\u00d2\u00a7");
		if(code.charAt(0)=='R')
			return M.stou("\u00c3\u00d1\u00ba\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00a1\u00c5\u00d1\u00ba\u00a8\u00d2\u00a1\u00e1\u00be\u00b7\u00c2\u00ec\u00e0\u00a9\u00be\u00d2\u00d0\u00b7\u00d2\u00a7");
		return "";
	}
}

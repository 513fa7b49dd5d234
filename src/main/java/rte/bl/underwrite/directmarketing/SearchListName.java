/*
 * Finds a person by first and last name in the yearly dmlistname files and returns the first match
 * together with its phone rows. The search starts at the system year and steps back with M.dec.
 * The result is a three-element Vector array holding the list record bytes, the phone record bytes
 * and the year.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class SearchListName extends Mrte
{
	public boolean paramOK(Object o)
	{
		return CheckParam.checkStringArray(o,2);
	}
	public Object result(Object o) throws Exception
	{
		String [] param=(String [])o;
		String firstName,lastName;
		String key,yyyy;
		Mrecord listname,phone;
		boolean st;
		Vector [] vDetail=new Vector[3];//ชื่อ,เบอร์โทร,ปี
		Vector vList,vPhone;
		
		firstName=param[0];
		lastName=param[1];
		phone = CFile.opens("dmlistphone@cunderwrite");
		vList=new Vector();
		vPhone=new Vector();
		listname=null;
		yyyy=DateInfo.sysDate().substring(0,4);
		// The walk continues while M.cmps of the year against "2550" is positive. It stops earlier
		// at the first year with no file, so files beyond such a gap are never read.
		while(M.cmps(yyyy,"2550")>0)
		{
			System.out.println("yyyy : " +yyyy);
			if(CFile.isFileExist("dmlistname"+yyyy+"@cunderwrite"))
				listname=CFile.opens("dmlistname"+yyyy+"@cunderwrite");
			else
				break;
			// The two names, each passed through TextUtility.fillString with width 30, form the
			// key used for both the list file and the phone file.
			key=TextUtility.fillString(firstName, 30, false) + TextUtility.fillString(lastName, 30, false);
			if(listname.equal(key))
			{
				vList.add(listname.copy().getBytes());
				st=phone.equalGreat(key);
				// Phone rows are collected from the equalGreat position while the trimmed record
				// names equal the parameters. The parameters themselves are not trimmed, so names
				// with extra spaces collect no rows. The phone file is shared by all years.
				while(st && firstName.equals(phone.get("firstName").trim()) && lastName.equals(phone.get("lastName").trim()))
				{
					vPhone.add(phone.copy().getBytes());
					st=phone.next();
				}
				vDetail[0]=vList;
				vDetail[1]=vPhone;
				Vector v = new Vector();
				v.add(yyyy);
				vDetail[2]=v;//ปี
				return vDetail;
			}
			yyyy=M.dec(yyyy);
		}
		// With no match, all three elements are null.
		return vDetail;//return ว่าง
	}
}

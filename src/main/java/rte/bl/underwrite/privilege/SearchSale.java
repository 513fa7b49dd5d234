/*
 * Finds sales people by person ID or by name prefixes, flags each one as main, sub or other, and
 * then gathers the main-sale and sub-sale rows tied to a flagged person. result fills vSale from
 * the person and name records and sets columns 4 to 6 from privilege_mainsale and
 * privilege_subsale. It then passes a sales ID to getMain and getSub. All four records are
 * instance fields shared by these methods, so each lookup moves a cursor that the next get may
 * read. The returned Vector holds vSale, the main filter and the sub filter, in that order.
 */
package rte.bl.underwrite.privilege;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

public class SearchSale extends Mrte
{
	Mrecord person 		= Masic.opens("person@sales");
	Mrecord name 		= Masic.opens("name@sales");	
	Mrecord mainsale 	= Masic.opens("privilege_mainsale@cunderwrite");
	Mrecord subsale		= Masic.opens("privilege_subsale@cunderwrite");
	
	
	/**
	 * Runs one sample search and prints the three vectors. It expects status 0, because on failure
	 * the value is printed as a String and later cast to Vector.
	 */
	public static void main(String[] argv)
	{
		String arg[] = {
		 "00100045",
		 	M.stou("\u00c8\u00d4\u00c3\u00d4\u00c7\u00c3\u00c3\u00b3"),
		 	M.stou("\u00c3\u00d1\u00b5\u00b9"),
		 	"Y",
		 	"Y",
		 	"Y"
		 };
		
		Result val = new SearchSale().execute(arg);
		
		if(val.status()!= 0)
			System.out.println("ERROR : "+(String)val.value());
			

		System.out.println("Value : "+val.value().getClass().getName());			
		System.out.println("Status : "+val.status());	
		
		Vector vs = (Vector)val.value();
		
		Vector v = (Vector)vs.elementAt(0);
		
		String[] s;
		
		for(int i = 0; i < v.size(); i++)
		{
			s = (String[])v.elementAt(i);
			
			System.out.println("salesID :"+s[0]);
			System.out.println("personID :"+s[1]);
			System.out.println("firstName :"+s[2]);
			System.out.println("lastName : "+s[3]);
			System.out.println("mainsale : "+s[4]);
			System.out.println("subsale : "+s[5]);
			System.out.println("other : "+s[6]);
		}
		
		Vector vF = (Vector)vs.elementAt(1);
		System.out.println("size vFilterM : "+vF.size());
		
		for(int i = 0; i < vF.size(); i++)
		{
			s = (String[])vF.elementAt(i);
			System.out.println("personID :"+s[0]);
			System.out.println("FirstName :"+s[1]);
			System.out.println("ProjectNo :"+s[2]);
		}
		
		vF = (Vector)vs.elementAt(2);
		System.out.println("size vFilterS : "+vF.size());
		
		for(int i = 0; i < vF.size(); i++)
		{
			s = (String[])vF.elementAt(i);
			System.out.println("personID : "+s[0]);
			System.out.println("FirstName : "+s[1]);

		}
		
		System.out.println("size : "+v.size());
	}
	


	/**
	 * Accepts a six-entry String array: person ID, first name, last name, and the flags for main,
	 * sub and other.
	 */
	public boolean paramOK(Object object) 
	{ 
		return CheckParam.checkStringArray(object, 6); 
	}
 	
	public Object result(Object object) throws Exception 
	{
		String[] arg = (String[])object;
		
		String personID  	= arg[0];

		String firstName 	= arg[1];
		String lastName 	= arg[2];

		// Only the exact string "Y" turns a flag on, so "y" or an empty value leaves it off.
		boolean checkMain 	= arg[3].equals("Y")?true:false;
		boolean checkSub  	= arg[4].equals("Y")?true:false;
		boolean checkOther 	= arg[5].equals("Y")?true:false;
		Vector vSale = new Vector();
		String salesID = "";
		// With no person ID, names are walked from the first name prefix and the walk stops at the
		// first name that no longer starts with it. An empty first name never stops the walk on
		// this test.
		if (personID == null)
		{
		 	name.start(2);
		 
		 	for (boolean b = name.equalGreat(firstName);
		  	 	b && name.get("firstName").startsWith(firstName);
		   		b = name.next())
		  	{
		  		// Rows are skipped when the last name lacks the prefix or when the name's sales ID
		  		// has no person record. Columns 4 to 6 start empty and are filled below.
		  		if (!name.get("lastName").startsWith(lastName) || !person.equal(name.get("salesID"))) continue;
		   
		   		vSale.add(new String[]{
		    				name.get("salesID"),      
		   					person.get("personID"),
		    				name.get("firstName"),    
		    				name.get("lastName"),
		    				"","",""});
		   			 
	  		}
		}
		else
		{
		 	// A given person ID yields at most one row, and only when both the person record and
		 	// its linked name record are found.
		 	person.start(1);
		 	if	((person.equal(personID))
		     	&&	(name.equal(person.get("nameID"))))
		    	vSale.add(new String[]{
		    					name.get("salesID"),
		    					person.get("personID"),
		    					name.get("firstName"),
		    					name.get("lastName"),
		    					"","",""});
		}
		
		for(int i = 0; i < vSale.size(); i++)
		{
			String[] s = (String[])vSale.elementAt(i);
			salesID = s[0];
		
			
			System.out.println(checkMain);

			// A sales ID counts as main only when the first mainsale record at or after it has
			// exactly that ID. For example, searching "S1" that lands on "S12" gives false.
			boolean	sale
			  =	(mainsale.equalGreat(salesID))
			  && (mainsale.get("salesID").equals(salesID));

			// An unselected flag keeps the empty string, so the later compareTo("Y") checks see ""
			// rather than null. Column 6 is "Y" only when the row is neither main nor sub.
			if (checkMain)  s[4]= sale ? "Y" : "N" ;
			if(checkSub)	  s[5]= subsale.equal(salesID) ? "Y" : "N";
			if(checkOther)  s[6]= (!subsale.equal(salesID) && !sale) ? "Y" : "N";
			
		}
		
		Vector vFilterM = new Vector();
		Vector vFilterS = new Vector();
		Vector result	= new Vector();
		
		for(int i = 0; i < vSale.size(); i++)
		{
			String[] s = (String[])vSale.elementAt(i);
			salesID = s[0];
			
			System.out.println("S[4] : "+s[4]);
			
			// A main-sale person's own ID feeds both filters, while a sub-sale person uses its
			// parentSalesID instead. Each qualifying row replaces the earlier filters, so the
			// result carries those of the last such row in vSale.
			if(s[4].compareTo("Y") == 0)
			{
				vFilterM = getMain(s[0]);
				System.out.println("Size M : "+vFilterM.size());
				vFilterS = getSub(s[0]);
				System.out.println("Size S : "+vFilterS.size());			
			}
			else if(s[5].compareTo("Y") == 0)
			{
				System.out.println("S[0] : "+s[0]);
				String checkS = "";
				// start(0) is set before the match on salesID here, while getSub uses start(1)
				// before matching on the parent ID.
				subsale.start(0);
				if (subsale.equal(salesID))
				{	
			 	 	checkS = subsale.get("parentSalesID");
			 	 	
			  	 	vFilterM = getMain(checkS);
			   	 	
			   	 	System.out.println("Size M : "+vFilterM.size());
			   	 	
			   	 	vFilterS = getSub(checkS);
			   	 	
			   	 	System.out.println("Size S : "+vFilterS.size());
				}
			}
			
			
		}
		
		result.add(vSale);
		result.add(vFilterM);
		result.add(vFilterS);

		return result;
	}

	/**
	 * Returns at most one row of person ID, full name and project number, and only when mainsale
	 * holds the exact sales ID. A missing person or name leaves that column empty.
	 */
	Vector getMain(String salesID)
	{
		Vector	vFilter = new Vector();
		
		if((mainsale.equalGreat(salesID)) && (mainsale.get("salesID").equals(salesID)))
		{
			person.start(0);
			name.start(1);
			String[] s = new String[3];
			
			if(person.equal(salesID))
			{
				s[0] = person.get("personID");
			}
			else s[0] = "";
			
			if(name.equal(salesID))
			{
				s[1] = name.get("firstName")+" "+name.get("lastName");
			}
			else s[1] = "";
			
			s[2] = mainsale.get("projectNo");
			vFilter.add(s);
		}
		
		return vFilter;
	}
	
	/**
	 * Walks subsale rows from the first one equal to the parent ID and breaks at the first row
	 * with a different parent, adding one row per child. Every row repeats the parent's person ID
	 * and name, so the count equals the number of sub-sales under that parent.
	 */
	Vector getSub(String parentSalesID)
	{
		Vector vFilter = new Vector();
		
		System.out.println("getSub parentSaleID :"+parentSalesID);
		subsale.start(1);
		person.start(0);
		name.start(1);
		for(boolean b = subsale.equal(parentSalesID) ; b ;b = subsale.next())
		{
						System.out.println("parentSalesID :"+subsale.get("parentSalesID")+" "+
			   					   "SalesID : "+subsale.get("salesID"));

			if (!subsale.get("parentSalesID").equals(parentSalesID)) 
				break;
			
			String[] s = new String[2];
			
			if(person.equal(parentSalesID))
			{
				s[0] = person.get("personID");
			}
			else s[0] = "";
			
			if(name.equal(parentSalesID))
			{
				s[1] = name.get("firstName")+" "+name.get("lastName");
			}
			else s[1] = "";
			
			vFilter.add(s);
		}
		
		return vFilter;
	}
}

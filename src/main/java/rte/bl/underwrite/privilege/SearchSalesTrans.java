/*
 * Writes one line for each transaction of type 09 that belongs to a sales record whose status
 * starts with 'A', into fileSalesTrans.txt. Each line holds the person ID, a colon and the
 * transaction date, ended by CR and LF. When no person matches the sales ID, 00000000 is written
 * instead.
 */
package rte.bl.underwrite.privilege;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchSalesTrans
{
FileOutputStream fout			= null;
SearchSalesTrans() throws Exception
{
	Mrecord			sales			= CFile.opens("privilege_sales@cunderwrite");
	Mrecord			salesTrans		= CFile.opens("privilege_salestrans@cunderwrite");
	Mrecord			person			= CFile.opens("person@sales");
	
	fout 			= new FileOutputStream("fileSalesTrans.txt");
	
	for	(boolean b = sales.first();
		b;
		b = sales.next())
	{
		// charAt(0) requires a non-empty status. The inner loop reuses b, but the outer update
		// reassigns it from sales.next() before the outer test, so the outer walk continues.
		if	(sales.get("status").charAt(0) == 'A')
		for	(b = salesTrans.great(sales.get("salesID"));
			b && M.cmps(salesTrans.get("salesID"),sales.get("salesID")) == 0;
			b = salesTrans.next())
			{
				System.out.println("salesID="+sales.get("salesID"));
				if	(M.cmps(salesTrans.get("transTypeID"),"09") == 0)
				{
					String personID="00000000";
					if	(person.equal(sales.get("salesID")))
						personID = person.get("personID");
					String string = personID+":"+
					 			 salesTrans.get("transDate");
					fout.write(M.utos(string));
					fout.write(13);
					fout.write(10);
				}
			}
	}
	System.out.println("END");
}

public static void main(String[] args)
{
	try
	{
		new SearchSalesTrans();
	}
	catch	(Exception exception)
	{
		System.out.println("Error = "+exception.getMessage());
	}
}
}

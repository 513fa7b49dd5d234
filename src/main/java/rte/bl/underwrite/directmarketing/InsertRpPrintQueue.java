/*
 * Each constructor and method, main included, throws an Error as soon as it is entered, so no
 * record is opened, read or written.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;
import manit.Record;

public class InsertRpPrintQueue 
{
	/**
	 * All nine record fields stay unassigned, because the constructor throws first.
	 */
	Mrecord served;
	Mrecord rpt;
	Mrecord irp;
	Mrecord orp;
	Mrecord ord;
	Mrecord ind;
	Mrecord name;
	Mrecord telephone;
	Mrecord address;

	
	InsertRpPrintQueue()
	{
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}
	void checkAndInsertTemp() 
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	private void insertRpServed(String code,Record rp,Record print)throws Exception
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	private String[] getAddress(String code)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	private String getName(String code)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	private String getModeToPrint(String code)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	/**
	 * main throws before creating an instance, so its arguments are never read.
	 */
	public static void main(String [] args)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
}

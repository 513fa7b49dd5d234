/*
 * Each constructor and method, main included, throws an Error as soon as it is entered, so running
 * the class stops at once without opening, reading or writing any record.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

public class InsertGLAccFromDMAC
{
	/**
	 * These seven record fields are never assigned, because the constructor throws before reaching
	 * any statement.
	 */
	Mrecord glacc;
	Mrecord billpm;
	Mrecord dmrecur;
	Mrecord idmrecur;
	Mrecord drdb;
	Mrecord ordm;
	Mrecord indm;

	InsertGLAccFromDMAC(String month,String year)throws Exception
	{
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	void readDmac(String month,String year,String source)throws Exception
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void insertAc(Mrecord record,Mrecord dmRecord,String accCode,String seqNo)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	public String getPaySeq(Mrecord record,String payNo,String date,String sequence,String source)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	void insertGL(String accCode,String remark,String seqNo,String paySeq,String amount)throws Exception
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	String getSeqNo(String month,String year)throws Exception
	{
		throw new Error("Unresolved compilation problem: \n");
	}
		
	String getAccCode(String source)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * main throws before creating an instance, so the month and year arguments are never read.
	 */
	public static void main(String argv[])
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
}

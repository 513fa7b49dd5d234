/*
 * Scans the records filed under one temporary policy number, returning Boolean true as soon as one
 * document number qualifies and false otherwise.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.text.ThaiConsonant;

public class CheckRefundByTempPolicyNo extends Mrte
// *******************************************************************************************************
// {Boolean} true when a document of the temp policy starts with ThaiConsonant.DISH
{
	public boolean paramOK(Object param)
	{
		return param instanceof String; // tempPolicyNo	
	}

	public Object result(Object obj) throws Exception
	{
		ThaiConsonant cons = new ThaiConsonant();
		String tempPolicyNo = obj.toString();
		Mrecord rec = CFile.opens("unwtoacc@accountbranch");
		
		// Key 1 orders records by tempPolicy: equalGreat lands on the first at or after the number
		// and the loop stops at the first different tempPolicy, so an unknown number returns
		// false.
		rec.start(1);
		for( boolean ok = rec.equalGreat(tempPolicyNo); ok && rec.get("tempPolicy").compareTo(tempPolicyNo) == 0; ok = rec.next() )
			if(rec.get("documentNo").substring(0,1).equals(cons.DISH))
				return new Boolean(true);
		return new Boolean(false);
	}

	public static void main(String[] s)
	{
		try
		{
			Object o = new CheckRefundByTempPolicyNo().result(s[0]);
			System.out.println("o = "+((Boolean)o).booleanValue());
		}
		catch(Exception e){ System.out.println("err - "+e.getMessage());}
	}
}

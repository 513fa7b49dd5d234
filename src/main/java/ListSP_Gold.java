/*
 * Builds a per-policy list of riders whose type starts with 'G' for one month and writes it to a
 * text file. main passes args[0] as the month to the one-argument constructor. For each row of
 * daily<yymm> whose policyNo is found in ordmast, that constructor walks the policy's rider rows
 * and adds a temp row for each match. Afterwards it writes every temp row out. The two-argument
 * constructor instead tallies sum, premium and count per plan code and prints them, and getIt
 * tests a code against a fixed list.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class ListSP_Gold 
{
	public static void main(String args[] ) 
	{
		try
		{
			// With no argument, args[0] throws inside the try, so the catch prints "Error : " and
			// the message instead of ending with a stack trace.
			new ListSP_Gold(args[0]);
		}
		catch(Exception ex)
		{
			System.out .println("Error : " + ex.getMessage());
		}
	}

	FileOutputStream fout = null;
	ListSP_Gold(String yymm) throws Exception
	{
		fout=new FileOutputStream("rider" + yymm + ".txt");
		// Names and widths pair by position: policyNo 8, planCode 4, lifeSum 9, age 2, riderType
		// 4.
		TempFile tmp = new TempFile(new String[]
		{"policyNo","planCode","lifeSum","age","riderType"},new int[]{8,4,9,2,4});
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[]{"policyNo"});

		Mrecord daily = Masic.opens("daily"  + yymm + "@cunderwrite");
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		Mrecord rider = Masic.opens("rider@mstpolicy");
boolean r =true;
for(r =daily.first(); r; r =daily.next())
{
System.out .println("policyDate  + " + daily.get("policyDate")
	+ ":" + daily.get("policyNo"));
if(ordmast.equal(daily.get("policyNo")))
{
	boolean r2 =true;
	// Starts at rider.great for the policy and stops at the first row whose policyNo differs, so
	// only that policy's consecutive rider rows are visited.
	for(r2 =rider.great(ordmast.get("policyNo")); r2&&rider.get("policyNo").compareTo(ordmast.get("policyNo"))==0; r2 =rider.next())
	{
		if(rider.get("riderType").charAt(0)=='G')
		{
			// Each matching rider makes its own add call, so a policy with two 'G' riders produces
			// two calls with the same policyNo key. Every field except riderType is copied from
			// daily, not from ordmast.
			tmp.newRecord();
			tmp.set("policyNo",daily.get("policyNo"));
			tmp.set("planCode",daily.get("planCode"));
			tmp.set("lifeSum",daily.get("lifeSum"));
			tmp.set("age",daily.get("age"));
			tmp.set("riderType",rider.get("riderType"));
			tmp.add();
		}
	}
}
}
boolean r3 =true;
for(r3 =tmp.first(); r3; r3 =tmp.next())
{
	String s  = tmp.get("policyNo")  + ":" +tmp.get("planCode")  + ":" +tmp.get("lifeSum")  + ":" +tmp.get("age")  + ":" +tmp.get("riderType");
	// Each line holds the five fields joined by ':', passed through M.utos, and ends with CR then
	// LF.
	fout.write(M.utos(s));
	fout.write('\r');
	fout.write('\n');
}
}

	// rider types to be included
	boolean getIt(String code)
	{
		// Returns true only on an exact match with one of these 17 entries; code is compared as
		// given, with no trimming.
		String s[] = {"D04","D05",M.stou("\u00b5\u00cd1"),M.stou("\u00b5\u00cd2"),M.stou("\u00b5\u00a61"),M.stou("\u00b5\u00a62"),"T10","T15","T20","T25","T30","T40",M.stou("\u00c7\u00be6"),M.stou("\u00c7\u00be7"),M.stou("\u00c7\u00be8"),"S60","S1K"};
		for(int i=0; i<s.length; i++)
			if(s[i].compareTo(code)==0) return true;
		return false;
	}
	 /**
	  * Tallies only daily rows whose planCode starts with one and whose policy exists in ordmast.
	  * The grouping key is ordmast's planCode, not daily's, and the results print as
	  * yymm:plan:tot:sum:prm.
	  */
	 ListSP_Gold(String yymm,String one)
	{
		TempFile tmp = new TempFile(new String[]
		{"plan","sum","prm","tot"},new int[]{4,12,12,3});
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[]{"plan"});

		Mrecord daily = Masic.opens("daily"  + yymm + "@cunderwrite");
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		for(boolean r=daily.first(); r; r=daily.next())
		if(daily.get("planCode").startsWith(one))
		{
			boolean r2=ordmast.equal(daily.get("policyNo"));
			if(r2)
			{
				// A hit on tmp.equal leaves that row current, so the set calls and update below
				// change it. On a miss a new row is started with tot "001", which fills the 3-wide
				// field.
				boolean r3=tmp.equal(ordmast.get("planCode"));
				if(!r3)
				{
					tmp.newRecord();
					tmp.set("plan",ordmast.get("planCode"));
					tmp.set("sum",ordmast.get("sum"));
					tmp.set("prm",ordmast.get("lifePremium"));
					tmp.set("tot","001");
					tmp.add();
				}
				else
				{
					tmp.set("sum",M.addnum(ordmast.get("sum"),tmp.get("sum")));
					tmp.set("prm",M.addnum(ordmast.get("lifePremium"),tmp.get("prm")));
					tmp.set("tot",M.inc(tmp.get("tot")));
					tmp.update();
				}
			}
		}
		daily.close();
		boolean r4=tmp.first();
		for(; r4; r4=tmp.next())
			System.out.println(yymm + ":" + tmp.get("plan")  + ":" + tmp.get("tot")  + ":" + tmp.get("sum")  + ":" + tmp.get("prm"));
	}


}

/*
 * Prints, for one month, totals grouped by rider type or by plan code, depending on how many
 * arguments are given. The one-argument constructor keeps daily policies on plan WU, NC01, ND01 or
 * EN08. It walks each policy's rider rows, and for rider types accepted by getIt it accumulates
 * sum, premium and count per type in a temp file. The two-argument constructor accumulates the
 * same three values per ordmast plan code, for daily plan codes with a given prefix. Both print
 * one yymm-prefixed, colon-separated line per group.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class ListTK 
{
	public static void main(String args[] ) 
	{
		// With two or more arguments the second selects the per-plan prefix report; with none,
		// args[0] throws out of main.
		if(args.length>1)
			new ListTK(args[0],args[1]);
		else
			new ListTK(args[0]);
	}

	ListTK(String yymm)
	{
		// The single key is riderType, so tmp.equal finds the running total for a type.
		TempFile tmp = new TempFile(new String[]
		{"riderType","sum","prm","tot"},new int[]{3,12,12,3});
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[]{"riderType"});

		Mrecord daily = Masic.opens("daily"  + yymm + "@cunderwrite");
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		Mrecord rider = Masic.opens("rider@mstpolicy");
// Only when yymm is 255604 are rows filtered on policyDate: M.ctoi of 15 skips the row, 20 keeps
// it. Only "WU" is compared after trim; the other three plan codes must match as stored.
for(boolean r =daily.first(); r; r =daily.next())
if((yymm.compareTo("255604")!=0 || M.ctoi(daily.get("policyDate"))>=20)&&ordmast.equal(daily.get("policyNo"))&&(ordmast.get("planCode").trim().compareTo("WU")==0||ordmast.get("planCode").compareTo("NC01")==0||ordmast.get("planCode").compareTo("ND01")==0||ordmast.get("planCode").compareTo("EN08")==0))
{
	System.out.println("Plan - " + ordmast.get("planCode") + " " + ordmast.get("policyNo"));
	boolean r2 =true;
	for(r2 =rider.great(ordmast.get("policyNo")); r2&&rider.get("policyNo").compareTo(ordmast.get("policyNo"))==0; r2 =rider.next())
	{
		// Rider types that getIt rejects are skipped before any total is touched.
		if(getIt(rider.get("riderType")) == false) continue;
		// The first rider of a type creates its row with tot "001"; later riders of that type make
		// the stored sum, prm and tot be rewritten through M.addnum and M.inc, then update saves
		// the row.
		if(tmp.equal(rider.get("riderType"))==false)
		{
			tmp.newRecord();
			tmp.set("riderType",rider.get("riderType"));
			tmp.set("sum",rider.get("riderSum"));
			tmp.set("prm",rider.get("riderPremium"));
			tmp.set("tot","001");
			tmp.add();
		}
		else
		{
			tmp.set("sum",M.addnum(rider.get("riderSum"),tmp.get("sum")));
			tmp.set("prm",M.addnum(rider.get("riderPremium"),tmp.get("prm")));
			tmp.set("tot",M.inc(tmp.get("tot")));
			tmp.update();
		}
	}
}
		daily.close();
		// Each line reads yymm:riderType:tot:sum:prm.
		for(boolean r3 =tmp.first(); r3; r3 =tmp.next())
			System.out.println(yymm + ":" + tmp.get("riderType")  + ":" + tmp.get("tot")  + ":" + tmp.get("sum")  + ":" + tmp.get("prm"));
	}

	// rider types to be included
	boolean getIt(String code)
	{
		// The rider type is held 4 wide; it is trimmed before it is matched.
		String s[] = {M.stou("\u00b5\u00b7\u00be"),M.stou("\u00b5\u00cd1"),M.stou("\u00b5\u00cd2"),M.stou("\u00b5\u00a61"),M.stou("\u00b5\u00a62"),M.stou("\u00b5\u00c3\u00be"),"D04","D05","T10","T15","T20","T25","T30","T40","T50"};
		// Of the 15 entries, only code is trimmed, so an entry would need to be stored without
		// padding to match.
		for(int i=0; i<s.length; i++)
			if(s[i].compareTo(code.trim())==0) return true;
		return false;
	}

	 /**
	  * Each qualifying policy is printed with its daily planCode before it is added to the total
	  * for its ordmast planCode.
	  */
	 ListTK(String yymm,String one)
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
				System.out.println(daily.get("policyNo") + " " + daily.get("planCode"));
				// On a miss a new plan row starts with tot "001"; on a hit the current row is
				// changed and saved with update.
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
		for(boolean r4=tmp.first(); r4; r4=tmp.next())
			System.out.println(yymm + ":" + tmp.get("plan")  + ":" + tmp.get("tot")  + ":" + tmp.get("sum")  + ":" + tmp.get("prm"));
	}
}

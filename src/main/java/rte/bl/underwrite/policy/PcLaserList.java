/*
 * Builds the list of policies waiting for laser printing for one unit, plan and document type, and
 * returns it as a Vector of String arrays. result turns the plan and document descriptions into
 * indexes and uses them, together with whether the unit is "CNT", to pick one of six branches.
 * Each branch scans a different indexed file and joins it to policy, person or application files
 * to fetch the insured name. Every branch except the plan 9 one stops once the vector reaches the
 * requested limit. The document 0 and 1 branch also rewrites the queue flag of each entry it
 * takes, so calling it changes stored data.
 */
package rte.bl.underwrite.policy;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.GetMainBranch;
import rte.bl.underwrite.urte.GetSubBranch;

import utility.cfile.CFile;
import utility.underwrite.UNW;
import utility.underwrite.policy.DocumentType;

public class PcLaserList extends Mrte {
	
	/**
	 * Runs result for the unit given as the first argument, with the first plan description, the
	 * third document description and a limit of "60".
	 */
	public static void main(String[] args)
	{
		try {
			PcLaserList pcll = new PcLaserList();

			pcll.result(new String[]{args[0],DocumentType.PLAN_DESC[0],DocumentType.DOC_DESC[2],"60"});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Validation is delegated to CheckParam, but result reads four array elements, so a shorter
	 * array fails there with an index exception.
	 */
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param,0);
	}

	/**
	 * param is {unit, plan description, document description, row limit as text}; the descriptions
	 * are mapped to indexes by DocumentType.
	 */
	public Object result(Object param) throws Exception
	{
		String[] parameter = (String[])param;
		String unit = parameter[0];
    String p = parameter[1];
		String d = parameter[2];
		// s caps the row count in every branch but the plan 9 one, so a limit of 0 returns an
		// empty vector from those branches.
		int s = M.ctoi(parameter[3]);
		Vector v = new Vector();
		DocumentType dt = new DocumentType();
		int planIndex = dt.getPlanIndex(p);
		int docIndex = dt.getDocIndex(d);
    System.out.println("PLAN IDX = " + planIndex);
    System.out.println("DOC IDX = " + docIndex);

		Mrecord f,f2,f3,f5;
		boolean has;
    System.out.println(unit+" "+planIndex+" "+docIndex);

		// Plan 9 scans hdcard_replace on key 3 from mainBranch+"N" while portBranch and status
		// still match; this loop ignores the limit s.
		if(planIndex == 9 && unit.compareTo("CNT") != 0)
		{
			f = CFile.opens("cunderwrite","hdcard_replace");
			f2 = CFile.opens("mstpolicy","ordmast");
			f3 = CFile.opens("mstperson","name");
			String mainBranch = new GetMainBranch().getMainBranch(unit);
			f.start(3);
			has = f.equal(mainBranch+"N");
			while(has && (f.get("portBranch").compareTo(mainBranch) == 0) && (f.get("status").compareTo("N") == 0))
			{
				// doc index 9 takes only policies starting with "8", other docs only the rest
				boolean mutaqaddim = (docIndex==9 == f.get("policyNo").startsWith("8"));
				// A record is dropped if either the ordmast lookup by policyNo or the mstperson
				// lookup by nameID misses; kept rows have an empty fourth field.
				if(mutaqaddim && f2.equal(f.get("policyNo")) && f3.equal(f2.get("nameID")))
				{
					v.add(new String[]{f.get("policyNo"),f.get("receiptNo"),UNW.getFullName(f3.copy()),"",f.get("sequenceNo")});
				}
				has = f.next();
			}
		}
		else if(planIndex == 4 && unit.compareTo("CNT") != 0)
		{
			f = CFile.opens("cunderwrite","rekpfile");
			f2 = CFile.opens("mstpolicy","ordmast");
			f3 = CFile.opens("mstperson","name");
			Vector vBranch;
			f.start(2);
			// "P99" gets an empty branch list, so the loop below never runs and the result stays
			// empty.
			if(unit.compareTo("P99") == 0) vBranch = new Vector();
			else vBranch = new GetSubBranch().getSubBranch(unit);
			for(int i=0;(v.size()<s) && (i<vBranch.size());i++)
			{
				String br = vBranch.get(i).toString();
        System.out.println("BRANCH = "+br);
				// Each sub-branch is scanned from its key while the record's branch field still
				// equals it, and the limit is shared across all branches.
				has = f.great(br);
				while((v.size()<s) && has && (f.get("branch").compareTo(br) == 0))
				{
          System.out.println("Reserve  = "+f.get("reserve"));
					// printThisDoc decides from the reserve and plan code whether this record
					// belongs to the requested document; rows from this branch have only three
					// fields.
					if(DocumentType.printThisDoc(f.get("reserve"),f.get("planCode"),docIndex))
					{
            System.out.println("Doc OK");
						if(f2.equal(f.get("policyNo")))
            {
              System.out.println("ord OK");
              if(f3.equal(f2.get("nameID")))
              {
                System.out.println("name OK");
                v.add(new String[]{f2.get("policyNo"),f.get("receipt"),UNW.getFullName(f3)});
              }
            }
					}
					has = f.next();
				}
			}
		}
		else if((docIndex==9 || docIndex==8 || docIndex==7) && unit.compareTo("CNT") != 0)
		{
      // Documents 7, 8 and 9 take two passes that share the limit: first the plan's polqueue file
      // for the region, then laser_printqueue for the main branch.
      System.out.println("q1 "+docIndex);
			// Plan 0 reads "polqueueo", plan 1 "polqueuei" and any other plan "polqueuep", as in
			// the final else.
			String queue = (planIndex == 0)?"polqueueo":((planIndex==1)?"polqueuei":"polqueuep");
      System.out.println("q1.1 "+queue);
			f = CFile.opens("cunderwrite",queue);
			has = f.great(unit);
			while((v.size()<s) && has && (f.get("regionCode").compareTo(unit) == 0))
			{
				if(f.get("insuredFlag").compareTo("0") != 0)
				{
					// Each queue record opens the application file named by its own yymm, and the
					// row is kept only if that application carries the same policy number.
					f2 = CFile.opens("cunderwrite","appln"+f.get("yymm"));
					if(f2.equal(f.get("appNo")))
						if(f2.get("policyNo").compareTo(f.get("policyNo")) == 0)
							v.add(new String[]{f.get("policyNo"),f.get("rpNo"),UNW.getFullName(f2),f.get("yymm"),f.get("appNo")});
				}
				has = f.next();
			}
      System.out.println("q2");
			String mainBranch = new GetMainBranch().getMainBranch(unit);
			f = CFile.opens("cunderwrite","laser_printqueue");
			f.start(1);
      System.out.println("q3");
      // The key is the main branch followed by the plan's character, and the loop runs while
      // branch+policyType still equals it, so only that group is read.
      String indxKey = mainBranch+DocumentType.PLAN_CHAR[planIndex];
			has = f.equalGreat(indxKey);
			while ((v.size()<s) && has && (indxKey.compareTo(f.get("branch")+f.get("policyType")) == 0))
			{
				System.out.println("q1");
				if(f.get("ownerCard").compareTo("0") != 0)
				{
          System.out.println("q2");
					f2 = CFile.opens("cunderwrite","appln"+f.get("yymm"));
					if(f2.equal(f.get("applicationNo")))
						if(f2.get("policyNo").compareTo(f.get("policyNo")) == 0)
							v.add(new String[]{f.get("policyNo"),f.get("rpNo").substring(4),UNW.getFullName(f2),f.get("yymm"),f.get("applicationNo")});
					System.out.println("q3");
				}
				has = f.next();
			}
      System.out.println("q4");
		}
		else if(docIndex == 0 || docIndex == 1)
		{
			String mainBranch = new GetMainBranch().getMainBranch(unit);
			f = CFile.opens("cunderwrite","laser_printqueue");
			f5 = CFile.opens("cunderwrite","cancelnewpolicy");
			// Document 0 works on the waterMark flag and document 1 on plainPaper.
			String dottedField = (docIndex == 0?"waterMark":"plainPaper");
			f.start(1);
			String indxKey = new StringBuffer().append(mainBranch).append(DocumentType.PLAN_CHAR[planIndex]).toString();
			has = f.equalGreat(indxKey);
			while ((v.size()<s) && has && (indxKey.compareTo(f.get("branch")+f.get("policyType")) == 0))
			{
				// Only entries flagged "1" are taken; the flag becomes "2" before the name lookup,
				// so an entry is marked even when no row is added for it.
				if(f.get(dottedField).compareTo("1") == 0)
				{
					// mark the queue entry as taken
					f.set(dottedField,"2");
					f.update();
					// The yymm value picks the name source: M.itis with '0' sends it to printord,
					// with 'X' to printordx, otherwise to the monthly application file.
					if(M.itis(f.get("yymm"),'0'))
					{
						f2 = CFile.opens("cunderwrite","printord");
						f2.start(1);
						if(f2.equal(f.get("policyNo")))
              v.add(new String[]{f.get("policyNo"),f.get("rpNo").substring(4),f2.get("insuredName"),f.get("yymm"),f.get("applicationNo")});
					}
					else if(M.itis(f.get("yymm"),'X'))
					{
						f3 = CFile.opens("cunderwrite","printordx");
						f3.start(1);
						if(f3.equal(f.get("policyNo")))
              v.add(new String[]{f.get("policyNo"),f.get("rpNo").substring(4),f3.get("insuredName"),f.get("yymm"),f.get("applicationNo")});
					}
					else
					{
						f2 = CFile.opens("cunderwrite","appln"+f.get("yymm"));
						// By Java's dangling-else rule the else pairs with the policyNo test, so a
						// mismatched application still yields a row when cancelnewpolicy holds the
						// same policy, yymm and application number.
						if(f2.equal(f.get("applicationNo")))
							if(f2.get("policyNo").compareTo(f.get("policyNo")) == 0)
								v.add(new String[]{f.get("policyNo"),f.get("rpNo").substring(4),UNW.getFullName(f2),f.get("yymm"),f.get("applicationNo")});
							else if(f5.equal(f.get("policyNo")))
								if(f5.get("yymm").compareTo(f.get("yymm")) == 0)
									if(f5.get("applicationNo").compareTo(f.get("applicationNo")) == 0)
										v.add(new String[]{f.get("policyNo"),f.get("rpNo").substring(4),UNW.getFullName(f2),f.get("yymm"),f.get("applicationNo")});
					}
				}
				has = f.next();
			}
		}
		else 
		{
			String queue = (planIndex == 0)?"polqueueo":((planIndex==1)?"polqueuei":"polqueuep");
			// dotFlag names the queue field checked for this document; records where it is "0" are
			// skipped.
			String keyfield = dt.dotFlag(docIndex);
      System.out.println("keyfield = "+keyfield);
			f = CFile.opens("cunderwrite",queue);
			f5 = CFile.opens("cunderwrite","cancelnewpolicy");
			has = f.great(unit);
			while((v.size()<s) && has && (f.get("regionCode").compareTo(unit) == 0))
			{
				if(f.get(keyfield).compareTo("0") != 0)
				{
					f2 = CFile.opens("cunderwrite","appln"+f.get("yymm"));
					if(f2.equal(f.get("appNo")))
						if(f2.get("policyNo").compareTo(f.get("policyNo")) == 0)
							v.add(new String[]{f.get("policyNo"),f.get("rpNo"),UNW.getFullName(f2),f.get("yymm"),f.get("appNo")});
						else if(f5.equal(f.get("policyNo")))
							if(f5.get("yymm").compareTo(f.get("yymm")) == 0)
								if(f5.get("applicationNo").compareTo(f.get("appNo")) == 0)
								{
									v.add(new String[]{f.get("policyNo"),f.get("rpNo"),UNW.getFullName(f2),f.get("yymm"),f.get("appNo")});
									System.out.println("Cancel policy "+f.get("policyNo"));
								}
				}

				has = f.next();
			}
			// Unit "001" also pulls rows from printord and printordx after the queue scan, still
			// within the same limit.
			if(unit.compareTo("001") == 0)
			{
				f2 = CFile.opens("cunderwrite","printord");
				has = f2.first();
				while((v.size()<s) && has)
				{
					// Plans are classed as industrial 1, Islam 3 and otherwise 0; for example an
					// Islam plan is kept only when planIndex is 3.
					int bT = PlanType.isIndustrialPlan(f2.get("planCode"))?1:(PlanType.isIslamPlan(f2.get("planCode"))?3:0);
					if(bT == planIndex)
					{
						boolean hd = false;
						// Documents 2 and 0 test policyFlag, 5 and 1 cardFlag, and 4 cvFlag; any
						// other document never matches here.
						if(docIndex == 2 || docIndex==0)					hd = f2.get("policyFlag").compareTo("1") == 0;
						else if(docIndex == 5 || docIndex == 1)		hd = f2.get("cardFlag").compareTo("1") == 0;
						else if(docIndex == 4)										hd = f2.get("cvFlag").compareTo("1") == 0;
						if(hd)
						{
							// Rows from printord have no application, so "0000" and "000000000"
							// fill the yymm and application fields.
							v.add(new String[]{f2.get("policyNo"),f2.get("receiptNo").substring(4),f2.get("insuredName"),"0000","000000000"});
						}
					}
					has = f2.next();
				}
				f3 = CFile.opens("cunderwrite","printordx");
				has = f3.first();
				while((v.size()<s) && has)
				{
					int bT = PlanType.isIndustrialPlan(f3.get("planCode"))?1:(PlanType.isIslamPlan(f3.get("planCode"))?3:0);
					if(bT == planIndex)
					{
						boolean hd = false;
						// printordx tests policyFlag for document 11 instead of 2, and its rows
						// are tagged "XXXX" in the yymm field.
						if(docIndex == 11 || docIndex==0)					hd = f3.get("policyFlag").compareTo("1") == 0;
						else if((docIndex==5 || docIndex==1))							hd = f3.get("cardFlag").compareTo("1") == 0;
						else if(docIndex == 4)										hd = f3.get("cvFlag").compareTo("1") == 0;
						if(hd)
						{
							v.add(new String[]{f3.get("policyNo"),f3.get("receiptNo").substring(4),f3.get("insuredName"),"XXXX","000000000"});
						}
					}
					has = f3.next();
				}
			}
		}
    System.out.println("VRS = "+v.size());
		// Most rows hold five fields, but plan 4 rows hold three, so callers must check the
		// length.
		return v;
	}
}

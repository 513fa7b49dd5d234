/*
 * Builds one fixed-width card record for a policy and returns it as a string. Type "R" fills it
 * from the policy master, name and rider files; type "P" fills it from the monthly application and
 * rider files found through SearchTransByPolicy. Any other type returns the default record.
 */
package rte.bl.underwrite.urte;

import insure.PlanSpec;
import insure.TLPlan;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

// recs map
//policyNo
//insuredName
//cover
//planName
//dueDate

public class GetPAInsuredCard extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param,2);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		return CFile.toString(getForCard(p[0],p[1]));
	}

	public Record getForCard(String type,String policyNo) throws Exception
	{
		Record recs = new Record();
		Layout  lo = new Layout();
		lo.field("policyNo",'T',8);
		lo.field("insuredName",'T',81);
		lo.field("cover",'N',9);
		lo.field("planName",'T',100);
		lo.field("dueDate",'T',8);
		recs.setLayout(lo);
		recs.setBuffer();
		// Defaults come first, so any field the lookups miss stays blank, the cover stays nine '0'
		// characters and dueDate stays "00000000".
		recs.set(' ');
		recs.set("cover",M.clears('0',9));
		recs.set("dueDate","00000000");
		if(type.compareTo("R")==0)
		{
			System.out.println("search master");
			Mrecord fm = CFile.opens("thailife","ordmast");
			// A policy missing from the master file ends the call with an exception, while the
			// name and rider lookups below only fill fields when they hit.
			if(!fm.equal(policyNo))
			{
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00c5\u00d1\u00a1"));
			}
			Mrecord fn1 = CFile.opens("thailife","name1ord");
			Mrecord fn2 = CFile.opens("thailife","name2ord");
			Mrecord fr  = CFile.opens("thailife","rider");
			
			TLPlan tp = PlanSpec.getPlan(fm.get("planCode"));
			recs.set("policyNo",policyNo);
			recs.set("planName",tp.name()+M.stou(" \u00e1\u00bc\u00b9 ")+fm.get("PAplan"));
			recs.set("dueDate",DateInfo.nextYear(fm.get("effectiveDate"),1));
			// The name comes from the first name file, else the second; when neither has the
			// policy it stays blank.
			if(fn1.equal(policyNo))
			{
				recs.set("insuredName",fn1.get("preName")+fn1.get("firstName")+" "+fn1.get("lastName"));
			}
			else if(fn2.equal(policyNo))
			{
				recs.set("insuredName",fn2.get("preName")+fn2.get("firstName")+" "+fn2.get("lastName"));
			}
			
			// Cover is read only from the rider record keyed by the policy number plus "ME "
			// (three characters, trailing space).
			if(fr.equal(policyNo+"ME "))
			{
				recs.set("cover",fr.get("riderSum"));				
			}
		}
		else if(type.compareTo("P")==0)
		{
			System.out.println("search trans");
			String[] ss = new SearchTransByPolicy().searchTransaction(15,policyNo);
			if(ss==null)
			{
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9(1)"));
			}
			
			// ss[0] is the month suffix that picks the application and rider files, and ss[1] is
			// the application number used as their key.
			Mrecord fa = CFile.opens("cunderwrite","appln"+ss[0]);
			if(!fa.equal(ss[1]))
			{
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. \u00e3\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9(2)"));
			}
			Mrecord fh  = CFile.opens("cunderwrite","hrid"+ss[0]);
			TLPlan tp = PlanSpec.getPlan(fa.get("planCode"));
			recs.set("policyNo",policyNo);
			recs.set("insuredName",fa.get("preName")+fa.get("firstName")+" "+fa.get("lastName"));
			recs.set("planName",tp.name()+M.stou(" \u00e1\u00bc\u00b9 ")+M.edits(fa.get("planPA")));
			recs.set("dueDate",DateInfo.nextYear(fa.get("effectiveDate"),1));
			if(fh.equal(ss[1]+"ME "))
			{
				recs.set("cover",fh.get("sum"));
			}
		}
		return recs;
	}
}

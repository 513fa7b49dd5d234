/*
 * Looks up an extra-premium EPvalue for coded plan strings from one of three head tables. result
 * accepts one String (never TPD), a String array whose element 0 "Y" selects TPD and whose element
 * 1 is the code, or a Vector mixing both forms, which is answered with a Vector of rates. getRate
 * rewrites some plan prefixes, cuts the code into plan, EM value, sex and age, and queries
 * HeadtableData.
 */
package rte.bl.underwrite;

import common.datarequest.HeadtableData;

import insure.PlanType;

import java.util.Vector;

import layout.bean.headtable.MeprateBean;
import layout.bean.headtable.MeprateRecord;
import layout.bean.headtable.MtpdextraBean;
import layout.bean.headtable.MtpdextraRecord;
import layout.bean.headtable.NeprateBean;
import layout.bean.headtable.NeprateRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;

import utility.cfile.XTempList;

public class ExtraRate extends MrteUsr
{
	public boolean paramOK(Object param)
	{
		return param instanceof String ||
					 param instanceof Vector  || 
					 CheckParam.checkStringArray(param,0);
	}

  	public Object result(Object param) throws Exception
  	{

		System.out.println("open eprate");

		if(param == null )System.out.println("xrate obj =  null");

		if (param instanceof String)
		{
			System.out.println("xrate str "+param.toString());
			return getRate(param.toString() , false);
		}

		if(CheckParam.checkStringArray(param,0))
		{
			String[] axxrate = (String[])param;

			return getRate(axxrate[1], (axxrate[0].compareTo("Y")==0));
		}

		// Vector elements that are neither a String nor an accepted String array are skipped, so
		// the result can be shorter than the input and positions no longer line up.
		if (param instanceof Vector)
		{
    		Vector axx = (Vector)param;
    		Vector result = new Vector();

    		for (int i=0;i<axx.size();i++)
		{
			if(axx.get(i) instanceof String)
			{
        			result.addElement(getRate(axx.elementAt(i).toString() , false));
			}
			else if(CheckParam.checkStringArray(axx.get(i),0))
			{
				String[] axxrate = (String[])axx.get(i);

        			result.addElement(
			getRate(axxrate[1], (axxrate[0].compareTo("Y")==0)));
			}

    		}

    		return result;
		}

		return null;
  	}

  	/**
  	 * Codes need at least 8 characters or substring throws. main's "TT15300M50" splits into plan
  	 * "TT15", EM value "300", sex "M" and age "50", and "ZB  400M65" into "ZB  ", "400", "M" and
  	 * "65".
  	 */
  	private String getRate(String sCode , boolean tpd) throws Exception
  	{
		System.out.println("getrate for " +sCode+ " "+tpd);
		HeadtableData xt = new HeadtableData();

		// Plans that PlanType.isThanaPitak recognises use mtpdextra for TPD and meprate otherwise.
		// Every other plan uses neprate, and the tpd flag has no effect for them.
		boolean plan_tp = PlanType.isThanaPitak(sCode.substring(0,4));

		String filename="neprate";

		if(plan_tp)
		{
			if(tpd)
				filename="mtpdextra";
			else
				filename="meprate";
		}

		if(!plan_tp)
		{
			// Each rewrite keeps the code length, so the fixed offsets below still apply. TU or TS
			// become TF, TR3 and TR4 stay as they are, TR2 becomes TE1, and any other TR becomes
			// TE with the third character kept (TR5 gives TE5).
			if(sCode.startsWith("TU") || sCode.startsWith("TS"))
				sCode = "TF"+sCode.substring(2);
			else if(	 sCode.startsWith("TR3")
						|| sCode.startsWith("TR4"))
				 {} // kept as is
			else if(sCode.startsWith("TR"))
			{
				if(sCode.charAt(2)=='2')
					sCode = "TE1"+sCode.substring(3);
				else
					sCode = "TE"+sCode.substring(2);
			}
		}

		String planCode = sCode.substring(0,4);
		String emValue = sCode.substring(4,7);
		String sex = sCode.substring(7,8);
		String insuredAge = sCode.substring(8);

		System.out.println("get rate "+sCode);

		System.out.println("-- planCode   = "+planCode);
		System.out.println("-- EMvalue    = "
						+emValue);
		System.out.println("-- sex        = "+sex);
		System.out.println("-- insuredAge = "+insuredAge);
		System.out.println("-- filename   = "+filename);

		Record r = null;

		if(filename.equals("mtpdextra"))
		{
			XTempList xt2 = xt.getMtpdextraByPlanCode(
				planCode, emValue, sex, insuredAge);

			System.out.println("-- xt size = "+xt2.recordSize());

			if(xt2.first())
			{
				r = xt2.getRecord(MtpdextraRecord.getRecord(MtpdextraBean.newInstance()));
			}
		}
		else if(filename.equals("meprate"))
		{
			XTempList xt2 = xt.getMeprateByPlanCode(
				planCode, emValue, sex, insuredAge);

			System.out.println("-- xt size = "+xt2.recordSize());

			if(xt2.first())
			{
				r = xt2.getRecord(MeprateRecord.getRecord(MeprateBean.newInstance()));
			}
		}
		else if(filename.equals("neprate"))
		{
			XTempList xt2 = xt.getNeprateByPlanCode(
				planCode, emValue, sex, insuredAge);

			System.out.println("-- xt size = "+xt2.recordSize());

			if(xt2.first())
			{
				r = xt2.getRecord(NeprateRecord.getRecord(NeprateBean.newInstance()));
			}
		}
		// A missing row returns "0.0" instead of failing, and a found row returns EPvalue passed
		// through M.endot with 1.
		if(r == null)
		{
			System.out.println("cannot get rate "+sCode);
			return "0.0";
		}
		else
		{
			System.out.println("EPValue - "+r.get("EPvalue"));
			return M.endot(r.get("EPvalue"), 1);
		}
  	}

	/**
	 * Exercises the array form without and with the TPD flag, plus a plan code containing embedded
	 * spaces.
	 */
	public static void main(String[] arg)
	{
		try{
			ExtraRate er= new ExtraRate();

			Result result1 = er.execute(UserInfo.getInstance(),new String[]{"N","TT15300M50"});
			System.out.println("status = "+result1.status());
			System.out.println("valse = "+result1.value());

			result1 = er.execute(UserInfo.getInstance(),new String[]{"Y","TT15300M50"});
			System.out.println("status = "+result1.status());
			System.out.println("valse = "+result1.value());

			result1 = er.execute(UserInfo.getInstance(),new String[]{"N","ZB  400M65"});
			System.out.println("status = "+result1.status());
			System.out.println("valse = "+result1.value());
		}catch(Exception e){
			System.out.println("-- err ExtraRate : "+e.getMessage());
		}
	}

}

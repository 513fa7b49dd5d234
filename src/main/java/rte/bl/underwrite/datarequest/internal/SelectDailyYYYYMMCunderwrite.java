package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDailyYYYYMMCunderwrite
{
	private final String TABLE = "daily";
	private final String SCHEMA = "cunderwrite";
	public SelectDailyYYYYMMCunderwrite()
	{
	}
	
	public XTempList select(String yyyymm,String field[],String value[],int key)throws Exception
	{
		ByKey wk = new ByKey();
		for(int i=0; i<field.length; i++){
			wk.addKey(field[i], value[i]);
		}
		wk.setKeyNumber(key);
		Where wh = new Where(wk);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm, SCHEMA, wh);
		XTempList tmp = sel.select();
		return tmp;
	}//end function select
	
	public XTempList selectAll(String yyyymm) throws Exception
	{
		ByKey k1 = new ByKey();
		Where wh = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}//end function selectAll
	
	public XTempList selectByPolicyDate(String yyyymm,String policyDate) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyDate", policyDate);
		k1.setKeyNumber(2);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}//end function selectByPolicyDate
	
	public XTempList selectByPolicyNo(String yyyymm,String policyNo)throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("policyNo",policyNo);
		k.setKeyNumber(1);
		Where wh = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"policyNo"});
		return out;
	}//end function selectByPolicyNo
	
	public XTempList selectStartWithPolicyNo(String yyyymm,String policyNo)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo+'\u0000');
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("policyNo",policyNo+'\uFFFF');
		k2.setKeyNumber(1);
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}//end function selectStartWithPolicyNo
	
	public XTempList selectBetweenPolicyDate(String yyyymm,String startDate,String endDate) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyDate",startDate);
		k1.setKeyNumber(2);
		ByKey k2 = new ByKey();
		k2.addKey("policyDate",endDate);
		k2.setKeyNumber(2);
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}//end function selectBetweenPolicyDate
	
	public XTempList selectByRegionCode(String yyyymm,String regionCode) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("regionCode", regionCode);
		Where w = new Where (k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}//end function selectByRegionCode
	
	public XTempList selectByRegionBetweenPolicyDate(String yyyymm,String regionCode,String startPolicyDate,String endPolicyDate)throws Exception
	{
		ByKey eqk = new ByKey();
		eqk.addKey("regionCode", regionCode);
		Condition c[] = new Condition[1];
		c[0] = new ConditionEqual(eqk);
		ByKey wk1 = new ByKey();
		wk1.addKey("policyDate", startPolicyDate);
		wk1.setKeyNumber(2);
		ByKey wk2 = new ByKey();
		wk2.addKey("policyDate", endPolicyDate);
		wk2.setKeyNumber(2);
		return new SelectorOneTable(TABLE+yyyymm,SCHEMA, new Where(wk1,wk2),c).select();	
	}//end function selectByRegionBetweenPolicyDate
	
	public XTempList selectByRegionCodePolicyType(String yyyymm,String regionCode,String policyType) throws Exception
	{	
		ByKey k = new ByKey();
		k.addKey("regionCode", regionCode);
		k.addKey("policyType", policyType);
		return new SelectorOneTable(TABLE+yyyymm, SCHEMA, new Where(k)).select();		 		
	}//end function selectByRegionCodePolicyType
	
	public XTempList selectByPolicyDate(String yyyymm,String regionCode,String policyType,String policyDate)throws Exception{
		
		ByKey k = new ByKey();
		k.addKey("regionCode", regionCode);
		k.addKey("policyType", policyType);
		k.addKey("policyDate", policyDate);
		return new SelectorOneTable(TABLE+yyyymm,SCHEMA, new Where(k)).select();
	}//end function selectByPolicyDate	
	
	public XTempList selectBetweenPolicyNo(String yyyymm,String sPolicyNo,String ePolicyNo)throws Exception{
		
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", sPolicyNo);
		k1.setKeyNumber(1);
		ByKey k2 = new ByKey();
		k2.addKey("policyNo", ePolicyNo);
		k2.setKeyNumber(1);		
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA, w );
			
		XTempList out = sel.select();
		return out;
	}//end function selectBetweenPolicyNo
	
	public XTempList selectByPolicyType(String yyyymm,String policyType)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyType", policyType);
		k1.setKeyNumber(4);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}//end function selectByPolicyType()
	
	public XTempList selectStartWithPolicyDate(String yyyymm,String regionCode,String policyType,String policyDate)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("regionCode", regionCode);
		k1.addKey("policyType", policyType);
		k1.addKey("policyDate", policyDate+'\u0000');
		
		ByKey k2 = new ByKey();
		k2.addKey("regionCode", regionCode);
		k2.addKey("policyType", policyType);
		k2.addKey("policyDate", policyDate+'\uFFFF');
		
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}//end functin selectStartWithPolicyDate
	
	public XTempList selectByRegionBetweenPolicyDate(String yyyymm,String regionCode,String policyType,String policyDate1,String policyDate2)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("regionCode", regionCode);
		k1.addKey("policyType", policyType);
		k1.addKey("policyDate", policyDate1+'\u0000');
		ByKey k2 = new ByKey();
		k2.addKey("regionCode", regionCode);
		k2.addKey("policyType", policyType);
		k2.addKey("policyDate", policyDate2);
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
		XTempList out = sel.select();
		return out;		
	}//end function selectByRegionBetweenPolicyDate
	
	public XTempList selectByPolicyType(String yyyymm,String policyType,String branch)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("policyType", policyType);
		k1.addKey("branch", branch);
		k1.setKeyNumber(4);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}//end function selectByPolicyType
}

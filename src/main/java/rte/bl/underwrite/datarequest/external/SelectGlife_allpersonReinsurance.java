/*
 * Queries reinsurance.glife_allperson in four ways: by policy, year and reinsure number; by
 * reinsure number alone; by ID number; and by name, sex and birth date. Each method builds a ByKey
 * of column-value pairs, sets a key number in some cases, wraps it in a Where and runs a
 * SelectorOneTable. Only the birth-date lookup also passes ConditionEqual filters.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Table Name  : glife_allPerson
 * Schema Name : reinsurance
 */
public class SelectGlife_allpersonReinsurance {
	private final String TABLE  = "glife_allperson";
	private final String SCHEMA = "reinsurance"; 

	/**
	 * SGlife_Allperson
	 */
	public XTempList selectByReinsure_no( String policy_no, String policy_year
			, String reinsure_no )
					throws Exception
					{
		// key 1
		ByKey byKey = new ByKey();
		byKey.addKey("policy_no"  , policy_no);
		byKey.addKey("policy_year", policy_year);   /* SGlife_Allperson */
		byKey.addKey("reinsure_no", reinsure_no);  /* SGlife_Allperson */
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
                                     ,where);
               return selecter.select();
					}

    /**
     * SGlife_Allperson
     */
    public XTempList selectByReinsure_no(String reinsure_no)
            throws Exception
    {
		// key 2
		ByKey byKey = new ByKey();
        byKey.addKey("reinsure_no", reinsure_no); /* SGlife_Allperson */
        // Key number 1 goes with the key 2 note, whereas the three-argument overload leaves
        // ByKey's key number unset.
        byKey.setKeyNumber(1);
        Where where = new Where(byKey);
        SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
                                 ,where);
        return selecter.select();
    }

	/**
	 * SGlife_Allperson
	 */
	public XTempList selectById_no(String id_no) 
			throws Exception
			{
		// key 3
		ByKey byKey = new ByKey();
		byKey.addKey("id_no", id_no); /* SGlife_Allperson */
		// Key number 2 goes with the key 3 note, one below the note as in the other numbered
		// lookups here.
		byKey.setKeyNumber(2);
		Where where = new Where(byKey);
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where);
		return selecter.select();
			}

	/**
	 * SGlife_Allperson
	 */
	public XTempList selectByBirth_date(String first_name, String last_name
			, String sex, String birth_date)
					throws Exception
					{
		// key 4
		ByKey byKey = new ByKey();
		byKey.addKey("first_name", first_name);
		byKey.addKey("last_name", last_name);
		byKey.addKey("sex", sex);
		byKey.addKey("birth_date", birth_date); /* SGlife_Allperson */
		// Key number 3 goes with the key 4 note. The same four columns also feed the equality
		// conditions below.
		byKey.setKeyNumber(3);
		Where where = new Where(byKey);
		// Only the names are trimmed, and only in the conditions; the ByKey still holds the
		// untrimmed values. A null first_name or last_name throws NullPointerException here,
		// before any query runs.
		Condition con1 = new ConditionEqual(new ByKey("first_name", first_name.trim()));
		Condition con2 = new ConditionEqual(new ByKey("last_name", last_name.trim()));
		Condition con3 = new ConditionEqual(new ByKey("sex", sex));
		Condition con4 = new ConditionEqual(new ByKey("birth_date", birth_date));
		Condition[] condition = { con1, con2, con3, con4 };		
		SelectorOneTable selecter = new SelectorOneTable( TABLE ,SCHEMA
				,where, condition);
		return selecter.select();
					}
}

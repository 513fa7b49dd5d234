/*
 * Builds one of five reinsurance report tables for group life business, chosen by a number passed
 * in through result. Each builder follows the same pattern. It turns a name and width table into
 * an XTempList with a composite key, reads source rows from ReinsuranceData, and fills output rows
 * from them. When an output row with the same key already exists, the builder writes into it and
 * calls update; otherwise it starts a new row and calls insert. The per-person builders fill the
 * benefit-type columns, such as life_, acc_, tpdi_ and ci_, from benefit_type codes 01 to 04. The
 * summary and statement builders add amounts into running totals. The three data objects are
 * fields that result creates, and every builder and helper reads them.
 */
package rte.bl.underwrite.groupreinsurance;

import common.datarequest.HeadtableData;

import layout.bean.reinsurance.Glife_allpersonBean;
import layout.bean.reinsurance.Glife_facultativeBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.GroupLifeData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.GroupReins;

/**
 * Report entry point on top of MrteUsr. It uses the inherited user field, passing it to the
 * ReinsuranceData bean lookups. The data-access fields stay null until result runs, so the search
 * methods and the getFirstEffDate and getRate helpers are meant to be reached only through result.
 */
public class RteGroupEBReport extends MrteUsr{
    /**
     * These three data-access objects are replaced on every result call. The builders and the
     * helpers getFirstEffDate and getRate read them, so a builder called directly, before result
     * has run, would dereference null.
     */
    ReinsuranceData reinsData;
    GroupLifeData glifeData;
    HeadtableData htData;
    
    /**
     * result casts param to Object[] and reads elements 0 and 1. The 2 passed to CheckParam here
     * matches that element count.
     */
    public boolean paramOK(Object param)
    {
        return CheckParam.checkObjectArray(param, 2);
    }
    
    /**
     * Element 0 is the report number, 0 to 4. Element 1 carries that report's argument: a String
     * for reports 0 to 2, and a String[] for reports 3 and 4. The XTempList built by the chosen
     * method is returned as an Object.
     */
    public Object result(Object param) throws Exception
    {
        Object [] wherestr = (Object [])param;        
        // The unboxing cast needs an Integer here. Any other type throws ClassCastException, and a
        // null element throws NullPointerException when it is unboxed.
        int reportNo = (Integer)wherestr[0];
        
        // New instances on each call mean no cached state carries over between reports built by
        // the same object.
        reinsData = new ReinsuranceData();
        glifeData = new GroupLifeData();
        htData = new HeadtableData();
        
        // The switch has no default branch. A reportNo outside 0 to 4 leaves tmpList null, and
        // result returns null.
        XTempList tmpList = null;
                
        switch (reportNo)
        {
            case 0: tmpList = searchReins((String)wherestr[1]); break;//รายการเบี้ยประกันภัยต่อตามรายบุคคล
            case 1: tmpList = searchAlter((String)wherestr[1]); break;//รายการเพิ่ม/ลดทุนประกัน
            case 2: tmpList = searchClaim((String)wherestr[1]); break;//รายการสินไหม
            // Reports 3 and 4 cast element 1 to String[]. Passing a plain String for them throws
            // ClassCastException, and a String[] passed for reports 0 to 2 fails the same way.
            case 3: tmpList = searchAccount((String[])wherestr[1]); break;//สรุปข้อมูลประกัน
            case 4: tmpList = searchStatement((String[])wherestr[1]); break;//รายการ statment
        }        
        return tmpList;
    }
    
    /*รายการเบี้ยประกันภัยต่อตามรายบุคคล*/
    XTempList searchReins(String msgstr) throws Exception
    {
        // Each entry pairs an output column name with its width, and the order here is the column
        // order of the result. The life, acc, tpdi and ci groups repeat the same twelve fields, so
        // adding a field to one group normally means adding it to all four and to the matching set
        // calls in both branches below.
        Object format[][] = {
            {"endorse_no",              new Integer(7)}
    	,	{"account_code",            new Integer(4)}
    	,	{"policy_no",               new Integer(5)}
    	,	{"policy_year",             new Integer(2)}
    	,	{"person_id",               new Integer(10)}
    	,	{"pre_name",                new Integer(15)}
    	,	{"first_name",              new Integer(20)}
    	,	{"last_name",               new Integer(40)}
    	,	{"id_no",                   new Integer(13)}
    	,	{"person_type",             new Integer(3)}
    	,	{"birth_date",              new Integer(8)}
    	,	{"sex",                     new Integer(1)}
    	,	{"age",                     new Integer(2)}
    	,	{"first_eff_date",          new Integer(8)}        
    	,	{"benefit_plan",            new Integer(3)}
    	,	{"card_code",               new Integer(2)}
    	,	{"start_date",              new Integer(8)}
    	,	{"end_date",                new Integer(8)}
    	,	{"reinsure_type",           new Integer(1)}
    	,	{"occ_class",               new Integer(1)}
    	,	{"pa_type",                 new Integer(1)}
    	,	{"life_loading",            new Integer(6)}
    	,	{"life_sum_assure_amt",     new Integer(12)}
    	,	{"life_prev_retention_amt", new Integer(12)}
    	,	{"life_retention_amt",      new Integer(12)}
    	,	{"life_prev_reinsure_amt",  new Integer(12)}
    	,	{"life_reinsure_amt",       new Integer(12)}
    	,	{"life_basic_premium1",     new Integer(11)}
    	,	{"life_extra_premium1",     new Integer(11)}
    	,	{"life_basic_premium2",     new Integer(11)}
    	,	{"life_extra_premium2",     new Integer(11)}
    	,	{"life_basic_rate",         new Integer(7)}
    	,	{"life_extra_rate",         new Integer(3)}    	
    	,	{"acc_loading",             new Integer(6)}
    	,	{"acc_sum_assure_amt",      new Integer(12)}
    	,	{"acc_prev_retention_amt",  new Integer(12)}
    	,	{"acc_retention_amt",       new Integer(12)}
    	,	{"acc_prev_reinsure_amt",   new Integer(12)}
    	,	{"acc_reinsure_amt",        new Integer(12)}
    	,	{"acc_basic_premium1",      new Integer(11)}
    	,	{"acc_extra_premium1",      new Integer(11)}
    	,	{"acc_basic_premium2",      new Integer(11)}
    	,	{"acc_extra_premium2",      new Integer(11)}
    	,	{"acc_basic_rate",          new Integer(7)}
    	,	{"acc_extra_rate",          new Integer(3)}         	
    	,	{"tpdi_loading",            new Integer(6)}
    	,	{"tpdi_sum_assure_amt",     new Integer(12)}
    	,	{"tpdi_prev_retention_amt", new Integer(12)}
    	,	{"tpdi_retention_amt",      new Integer(12)}
    	,	{"tpdi_prev_reinsure_amt",  new Integer(12)}
    	,	{"tpdi_reinsure_amt",       new Integer(12)}
    	,	{"tpdi_basic_premium1",     new Integer(11)}
    	,	{"tpdi_extra_premium1",     new Integer(11)}
    	,	{"tpdi_basic_premium2",     new Integer(11)}
    	,	{"tpdi_extra_premium2",     new Integer(11)}
    	,	{"tpdi_basic_rate",         new Integer(7)}
    	,	{"tpdi_extra_rate",         new Integer(3)}
    	,	{"ci_loading",            new Integer(6)}
    	,	{"ci_sum_assure_amt",       new Integer(12)}
    	,	{"ci_prev_retention_amt",   new Integer(12)}
    	,	{"ci_retention_amt",        new Integer(12)}
    	,	{"ci_prev_reinsure_amt",    new Integer(12)}
    	,	{"ci_reinsure_amt",         new Integer(12)}
    	,	{"ci_basic_premium1",       new Integer(11)}
    	,	{"ci_extra_premium1",       new Integer(11)}
    	,	{"ci_basic_premium2",       new Integer(11)}
    	,	{"ci_extra_premium2",       new Integer(11)}
    	,	{"ci_basic_rate",           new Integer(7)}
    	,	{"ci_extra_rate",           new Integer(3)}
       
        };

        
        // Splits the format table into the parallel name and width arrays that the XTempList
        // constructor takes. The two arrays share indexes, so colName[i] has width colSize[i].
        String colName[] = new String[format.length];
        int colSize[] = new int[format.length];

        for (int i = 0; i < format.length; i++)
    	{
            colName[i] = (String)format[i][0];
            colSize[i] = ((Integer)format[i][1]).intValue();
    	}        

        // The key holds one output row per policy_no, policy_year, person_id, person_type and
        // endorse_no. Each benefit type of that person lands in its own column group of the same
        // row, instead of producing separate rows.
        XTempList tmpList = new XTempList(colName,colSize);
        tmpList.addKey(new String[]{"policy_no","policy_year","person_id","person_type","endorse_no"});
        // Every builder calls start(0) right after addKey and before the first equal, insert or
        // update. The new list is set up in the order constructor, addKey, start.
        tmpList.start(0);
        

        // msgstr is handed on unchanged as the period argument of selectGlife_reinsByYyyymm. Each
        // returned row holds one benefit for one person, identified by benefit_type.
        XTempList tmpReins = reinsData.selectGlife_reinsByYyyymm(msgstr);
        System.out.println("-- tmpReins size = " + tmpReins.recordSize());
        
        // first and next return false once no row is left, so an empty source gives an empty
        // report rather than an error.
        for(boolean st = tmpReins.first(); st; st = tmpReins.next())
        {
            //insured info            
            Glife_allpersonBean allper = reinsData.getGlife_allpersonByBenefit_type(user,
                    tmpReins.get("policy_no"),
                    tmpReins.get("policy_year"),
                    tmpReins.get("reinsure_no"),
                    tmpReins.get("benefit_type"));
            // When no person record is found, an empty bean from newInstance stands in. The getter
            // calls below and in getRate then run on an object, and the name, age and sex columns
            // take whatever that bean holds.
            if(allper == null)
                allper = Glife_allpersonBean.newInstance();
                        
            //loading
            Glife_facultativeBean fac = reinsData.getGlife_facultativeByPa_type(user,
                    tmpReins.get("policy_no"),
                    tmpReins.get("policy_year"),
                    tmpReins.get("benefit_type"),
                    tmpReins.get("pa_type"));
            // A missing facultative record is handled the same way: an empty bean, whose
            // getLoading value goes into the loading column.
            if(fac == null)
                fac = Glife_facultativeBean.newInstance();
            
            // The basic rate is worked out for every source row, before the branch, because both
            // the update and the insert path write it into the column group for this benefit_type.
            // It depends on the person's age and sex from allper, not on a value in the
            // reinsurance row.
            String basicRate = getRate(tmpReins.get("account_code"),
                    tmpReins.get("benefit_type"),
                    allper.getAge(),
                    allper.getSex(),
                    tmpReins.get("pa_type"),
                    tmpReins.get("occ_class"));        
            
            // The lookup string joins the same five fields in the same order as addKey, with no
            // separators. For example, policy_no 12345, policy_year 03, person_id, person_type and
            // endorse_no become one string beginning "1234503". The code treats a true result as a
            // match, and the following set and update calls act on the matched row.
            if(tmpList.equal(tmpReins.get("policy_no") + tmpReins.get("policy_year")
                    + tmpReins.get("person_id") + tmpReins.get("person_type") + tmpReins.get("endorse_no")))
            {
                // Only the group for this row's benefit_type is written. A code other than 01 to
                // 04 sets nothing, but update is still called on the matched row.
                if(tmpReins.get("benefit_type").equals("01"))//โครงการจ่ายเงินเมื่อถึงแก่ความตาย
                {
                    // Loading comes from the facultative bean chosen by policy, year, benefit type
                    // and pa_type. Amounts and premiums are copied as text, straight from the
                    // matching source columns.
                    tmpList.set("life_loading",            fac.getLoading());
                    tmpList.set("life_sum_assure_amt",     tmpReins.get("sum_assure_amt"));
                    tmpList.set("life_prev_retention_amt", tmpReins.get("prev_retention_amt"));
                    tmpList.set("life_retention_amt",      tmpReins.get("retention_amt"));
                    tmpList.set("life_prev_reinsure_amt",  tmpReins.get("prev_reinsure_amt"));
                    tmpList.set("life_reinsure_amt",       tmpReins.get("reinsure_amt"));
                    tmpList.set("life_basic_premium1",     tmpReins.get("basic_premium1"));
                    tmpList.set("life_extra_premium1",     tmpReins.get("extra_premium1"));
                    tmpList.set("life_basic_premium2",     tmpReins.get("basic_premium2"));
                    tmpList.set("life_extra_premium2",     tmpReins.get("extra_premium2"));
                    // Only the basic rate is computed by getRate. The extra rate is copied from
                    // the source row's extra_rate column.
                    tmpList.set("life_basic_rate",         basicRate);
                    tmpList.set("life_extra_rate",         tmpReins.get("extra_rate"));  
                }
                else if(tmpReins.get("benefit_type").equals("02"))//โครงการอุบัติเหตุ
                {
                    tmpList.set("acc_loading",            fac.getLoading());
                    tmpList.set("acc_sum_assure_amt",     tmpReins.get("sum_assure_amt"));
                    tmpList.set("acc_prev_retention_amt", tmpReins.get("prev_retention_amt"));
                    tmpList.set("acc_retention_amt",      tmpReins.get("retention_amt"));
                    tmpList.set("acc_prev_reinsure_amt",  tmpReins.get("prev_reinsure_amt"));
                    tmpList.set("acc_reinsure_amt",       tmpReins.get("reinsure_amt"));
                    tmpList.set("acc_basic_premium1",     tmpReins.get("basic_premium1"));
                    tmpList.set("acc_extra_premium1",     tmpReins.get("extra_premium1"));
                    tmpList.set("acc_basic_premium2",     tmpReins.get("basic_premium2"));
                    tmpList.set("acc_extra_premium2",     tmpReins.get("extra_premium2"));
                    tmpList.set("acc_basic_rate",         basicRate);
                    tmpList.set("acc_extra_rate",         tmpReins.get("extra_rate"));  
                }
                else if(tmpReins.get("benefit_type").equals("03"))//โครงการทดแทนรายได้
                {
                    tmpList.set("tpdi_loading",            fac.getLoading());
                    tmpList.set("tpdi_sum_assure_amt",     tmpReins.get("sum_assure_amt"));
                    tmpList.set("tpdi_prev_retention_amt", tmpReins.get("prev_retention_amt"));
                    tmpList.set("tpdi_retention_amt",      tmpReins.get("retention_amt"));
                    tmpList.set("tpdi_prev_reinsure_amt",  tmpReins.get("prev_reinsure_amt"));
                    tmpList.set("tpdi_reinsure_amt",       tmpReins.get("reinsure_amt"));
                    tmpList.set("tpdi_basic_premium1",     tmpReins.get("basic_premium1"));
                    tmpList.set("tpdi_extra_premium1",     tmpReins.get("extra_premium1"));
                    tmpList.set("tpdi_basic_premium2",     tmpReins.get("basic_premium2"));
                    tmpList.set("tpdi_extra_premium2",     tmpReins.get("extra_premium2"));
                    tmpList.set("tpdi_basic_rate",         basicRate);
                    tmpList.set("tpdi_extra_rate",         tmpReins.get("extra_rate"));  
                }
                else if(tmpReins.get("benefit_type").equals("04"))//โครงการสธำรงชีพ
                {
                    tmpList.set("ci_loading",            fac.getLoading());
                    tmpList.set("ci_sum_assure_amt",     tmpReins.get("sum_assure_amt"));
                    tmpList.set("ci_prev_retention_amt", tmpReins.get("prev_retention_amt"));
                    tmpList.set("ci_retention_amt",      tmpReins.get("retention_amt"));
                    tmpList.set("ci_prev_reinsure_amt",  tmpReins.get("prev_reinsure_amt"));
                    tmpList.set("ci_reinsure_amt",       tmpReins.get("reinsure_amt"));
                    tmpList.set("ci_basic_premium1",     tmpReins.get("basic_premium1"));
                    tmpList.set("ci_extra_premium1",     tmpReins.get("extra_premium1"));
                    tmpList.set("ci_basic_premium2",     tmpReins.get("basic_premium2"));
                    tmpList.set("ci_extra_premium2",     tmpReins.get("extra_premium2"));
                    tmpList.set("ci_basic_rate",         basicRate);
                    tmpList.set("ci_extra_rate",         tmpReins.get("extra_rate"));  
                }
                // Writes back the matched row. The identity fields, such as names, dates and plan,
                // keep the values from the first source row that created this output row.
                tmpList.update();
            }
            else
            {
                // The first effective date is looked up only when a new output row is made. Later
                // benefit rows for the same key reuse it.
                String firstEffdate = getFirstEffDate(tmpReins.get("policy_no"),
                        tmpReins.get("person_id"),
                        tmpReins.get("person_type"));
                
                // initRecord starts a fresh record before the fields are set. insert at the end of
                // this branch then adds it under the key built from the five key columns set here.
                tmpList.initRecord();
                tmpList.set("endorse_no",              tmpReins.get("endorse_no"));
                tmpList.set("account_code",            tmpReins.get("account_code"));
                tmpList.set("policy_no",               tmpReins.get("policy_no"));
                tmpList.set("policy_year",             tmpReins.get("policy_year"));
                tmpList.set("person_id",               tmpReins.get("person_id"));
                // Person details come from allper, which may be the empty fallback bean. Policy
                // and period details come from the reinsurance row itself.
                tmpList.set("pre_name",                allper.getPre_name());
                tmpList.set("first_name",              allper.getFirst_name());
                tmpList.set("last_name",               allper.getLast_name());
                tmpList.set("id_no",                   allper.getId_no());
                tmpList.set("person_type",             tmpReins.get("person_type"));
                tmpList.set("birth_date",              allper.getBirth_date());
                tmpList.set("sex",                     allper.getSex());
                tmpList.set("age",                     allper.getAge());
                // Holds the date from getFirstEffDate, which is "00000000" when no matching person
                // row is found.
                tmpList.set("first_eff_date",          firstEffdate);
                tmpList.set("benefit_plan",            tmpReins.get("benefit_plan"));
                tmpList.set("card_code",               tmpReins.get("card_code"));
                tmpList.set("start_date",              tmpReins.get("start_date"));
                tmpList.set("end_date",                tmpReins.get("end_date"));
                tmpList.set("reinsure_type",           tmpReins.get("reinsure_type"));
                tmpList.set("occ_class",               tmpReins.get("occ_class"));
                tmpList.set("pa_type",                 tmpReins.get("pa_type")); 
                
                // Same benefit-type dispatch as the update branch. The new row's first benefit
                // fills its own group, and the groups for other benefit types are left at whatever
                // initRecord set.
                if(tmpReins.get("benefit_type").equals("01"))//โครงการจ่ายเงินเมื่อถึงแก่ความตาย
                {
                    tmpList.set("life_loading",            fac.getLoading());
                    tmpList.set("life_sum_assure_amt",     tmpReins.get("sum_assure_amt"));
                    tmpList.set("life_prev_retention_amt", tmpReins.get("prev_retention_amt"));
                    tmpList.set("life_retention_amt",      tmpReins.get("retention_amt"));
                    tmpList.set("life_prev_reinsure_amt",  tmpReins.get("prev_reinsure_amt"));
                    tmpList.set("life_reinsure_amt",       tmpReins.get("reinsure_amt"));
                    tmpList.set("life_basic_premium1",     tmpReins.get("basic_premium1"));
                    tmpList.set("life_extra_premium1",     tmpReins.get("extra_premium1"));
                    tmpList.set("life_basic_premium2",     tmpReins.get("basic_premium2"));
                    tmpList.set("life_extra_premium2",     tmpReins.get("extra_premium2"));
                    tmpList.set("life_basic_rate",         basicRate);
                    tmpList.set("life_extra_rate",         tmpReins.get("extra_rate"));  
                }
                else if(tmpReins.get("benefit_type").equals("02"))//โครงการอุบัติเหตุ
                {
                    tmpList.set("acc_loading",            fac.getLoading());
                    tmpList.set("acc_sum_assure_amt",     tmpReins.get("sum_assure_amt"));
                    tmpList.set("acc_prev_retention_amt", tmpReins.get("prev_retention_amt"));
                    tmpList.set("acc_retention_amt",      tmpReins.get("retention_amt"));
                    tmpList.set("acc_prev_reinsure_amt",  tmpReins.get("prev_reinsure_amt"));
                    tmpList.set("acc_reinsure_amt",       tmpReins.get("reinsure_amt"));
                    tmpList.set("acc_basic_premium1",     tmpReins.get("basic_premium1"));
                    tmpList.set("acc_extra_premium1",     tmpReins.get("extra_premium1"));
                    tmpList.set("acc_basic_premium2",     tmpReins.get("basic_premium2"));
                    tmpList.set("acc_extra_premium2",     tmpReins.get("extra_premium2"));
                    tmpList.set("acc_basic_rate",         basicRate);
                    tmpList.set("acc_extra_rate",         tmpReins.get("extra_rate"));  
                }
                else if(tmpReins.get("benefit_type").equals("03"))//โครงการทดแทนรายได้
                {
                    tmpList.set("tpdi_loading",            fac.getLoading());
                    tmpList.set("tpdi_sum_assure_amt",     tmpReins.get("sum_assure_amt"));
                    tmpList.set("tpdi_prev_retention_amt", tmpReins.get("prev_retention_amt"));
                    tmpList.set("tpdi_retention_amt",      tmpReins.get("retention_amt"));
                    tmpList.set("tpdi_prev_reinsure_amt",  tmpReins.get("prev_reinsure_amt"));
                    tmpList.set("tpdi_reinsure_amt",       tmpReins.get("reinsure_amt"));
                    tmpList.set("tpdi_basic_premium1",     tmpReins.get("basic_premium1"));
                    tmpList.set("tpdi_extra_premium1",     tmpReins.get("extra_premium1"));
                    tmpList.set("tpdi_basic_premium2",     tmpReins.get("basic_premium2"));
                    tmpList.set("tpdi_extra_premium2",     tmpReins.get("extra_premium2"));
                    tmpList.set("tpdi_basic_rate",         basicRate);
                    tmpList.set("tpdi_extra_rate",         tmpReins.get("extra_rate"));  
                }
                else if(tmpReins.get("benefit_type").equals("04"))//โครงการสธำรงชีพ
                {
                    tmpList.set("ci_loading",            fac.getLoading());
                    tmpList.set("ci_sum_assure_amt",     tmpReins.get("sum_assure_amt"));
                    tmpList.set("ci_prev_retention_amt", tmpReins.get("prev_retention_amt"));
                    tmpList.set("ci_retention_amt",      tmpReins.get("retention_amt"));
                    tmpList.set("ci_prev_reinsure_amt",  tmpReins.get("prev_reinsure_amt"));
                    tmpList.set("ci_reinsure_amt",       tmpReins.get("reinsure_amt"));
                    tmpList.set("ci_basic_premium1",     tmpReins.get("basic_premium1"));
                    tmpList.set("ci_extra_premium1",     tmpReins.get("extra_premium1"));
                    tmpList.set("ci_basic_premium2",     tmpReins.get("basic_premium2"));
                    tmpList.set("ci_extra_premium2",     tmpReins.get("extra_premium2"));
                    tmpList.set("ci_basic_rate",         basicRate);
                    tmpList.set("ci_extra_rate",         tmpReins.get("extra_rate"));  
                }
                // Adds the new row. A later source row with the same five key values then takes
                // the equal branch above and fills another benefit group of this row.
                tmpList.insert();
            }
        }
        // Returns the filled list, in whatever order XTempList keeps it. It is not re-sorted here.
        return tmpList;
    }    
    /*รายการเพิ่มลดทุนประกัน*/
    XTempList searchAlter(String msgstr) throws Exception
    {
        // Alteration report layout. Each benefit group has new and old pairs for sum assured,
        // retention and reinsured amount. Unlike the premium report, it has no basic_rate column,
        // so getRate is not called for alterations.
        Object format[][] = {
            {"account_code",                new Integer(4)}
    	,	{"policy_no",                   new Integer(5)}
    	,	{"policy_year",                 new Integer(2)}
    	,	{"endorse_no",                  new Integer(7)}
    	,	{"person_id",                   new Integer(10)}
    	,	{"person_type",                 new Integer(3)}
    	,	{"pre_name",                    new Integer(15)}
    	,	{"first_name",                  new Integer(20)}
    	,	{"last_name",                   new Integer(40)}
    	,	{"id_no",                       new Integer(13)}
    	,	{"birth_date",                  new Integer(8)}
    	,	{"sex",                         new Integer(1)}
    	,	{"age",                         new Integer(2)}
    	,	{"first_eff_date",              new Integer(8)}
    	,	{"card_code",                   new Integer(2)}
    	,	{"start_date",                  new Integer(8)}
    	,	{"end_date",                    new Integer(8)}
    	,	{"reinsure_type",               new Integer(1)}
    	,	{"occ_class",                   new Integer(1)}
    	,	{"pa_type",                     new Integer(1)}
    	,	{"new_benefit_plan",            new Integer(3)}
    	,	{"old_benefit_plan",            new Integer(3)}
    	,	{"life_loading",                new Integer(6)}
    	,	{"life_new_sum_assure_amt",     new Integer(12)}
    	,	{"life_new_retention_amt",      new Integer(12)}
    	,	{"life_new_reinsure_amt",       new Integer(12)}
    	,	{"life_old_sum_assure_amt",     new Integer(12)}
    	,	{"life_old_retention_amt",      new Integer(12)}
    	,	{"life_old_reinsure_amt",       new Integer(12)}
    	,	{"life_basic_premium1",         new Integer(11)}
    	,	{"life_extra_premium1",         new Integer(11)}
    	,	{"life_basic_premium2",         new Integer(11)}
    	,	{"life_extra_premium2",         new Integer(11)}
    	,	{"life_extra_rate",             new Integer(3)}
    	,	{"acc_loading",                 new Integer(6)}
    	,	{"acc_new_sum_assure_amt",      new Integer(12)}
    	,	{"acc_new_retention_amt",       new Integer(12)}
    	,	{"acc_new_reinsure_amt",        new Integer(12)}
    	,	{"acc_old_sum_assure_amt",      new Integer(12)}
    	,	{"acc_old_retention_amt",       new Integer(12)}
    	,	{"acc_old_reinsure_amt",        new Integer(12)}
    	,	{"acc_basic_premium1",          new Integer(11)}
    	,	{"acc_extra_premium1",          new Integer(11)}
    	,	{"acc_basic_premium2",          new Integer(11)}
    	,	{"acc_extra_premium2",          new Integer(11)}
    	,	{"acc_extra_rate",              new Integer(3)}
    	,	{"tpdi_loading",                new Integer(6)}
    	,	{"tpdi_new_sum_assure_amt",     new Integer(12)}
    	,	{"tpdi_new_retention_amt",      new Integer(12)}
    	,	{"tpdi_new_reinsure_amt",       new Integer(12)}
    	,	{"tpdi_old_sum_assure_amt",     new Integer(12)}
    	,	{"tpdi_old_retention_amt",      new Integer(12)}
    	,	{"tpdi_old_reinsure_amt",       new Integer(12)}
    	,	{"tpdi_basic_premium1",         new Integer(11)}
    	,	{"tpdi_extra_premium1",         new Integer(11)}
    	,	{"tpdi_basic_premium2",         new Integer(11)}
    	,	{"tpdi_extra_premium2",         new Integer(11)}
    	,	{"tpdi_extra_rate",             new Integer(3)}
    	,	{"ci_loading",                  new Integer(6)}
    	,	{"ci_new_sum_assure_amt",       new Integer(12)}
    	,	{"ci_new_retention_amt",        new Integer(12)}
    	,	{"ci_new_reinsure_amt",         new Integer(12)}
    	,	{"ci_old_sum_assure_amt",       new Integer(12)}
    	,	{"ci_old_retention_amt",        new Integer(12)}
    	,	{"ci_old_reinsure_amt",         new Integer(12)}
    	,	{"ci_basic_premium1",           new Integer(11)}
    	,	{"ci_extra_premium1",           new Integer(11)}
    	,	{"ci_basic_premium2",           new Integer(11)}
    	,	{"ci_extra_premium2",           new Integer(11)}
    	,	{"ci_extra_rate",        new Integer(3)}
    	 
        };
        
        String colName[] = new String[format.length];
        int colSize[] = new int[format.length];
        for (int i = 0; i < format.length; i++)
    	{
            colName[i] = (String)format[i][0];
            colSize[i] = ((Integer)format[i][1]).intValue();
    	}
        
        // Keyed on the same five fields as the premium report, so all benefit types of one person
        // under one endorsement share one row.
        XTempList tmpList = new XTempList(colName,colSize);
        tmpList.addKey(new String[]{"policy_no","policy_year","person_id","person_type","endorse_no"});
        tmpList.start(0);
        
        // Alteration rows for the period in msgstr. Each row carries new_ and old_ amounts,
        // new_benefit_plan and old_benefit_plan.
        XTempList tmpAlter = reinsData.selectGlife_alterByYyyymm(msgstr);
        System.out.println("-- tmpAlter size = " + tmpAlter.recordSize());
    
        for(boolean st = tmpAlter.first(); st; st = tmpAlter.next())
        {
            //loading
            Glife_facultativeBean fac = reinsData.getGlife_facultativeByPa_type(user,
                    tmpAlter.get("policy_no"),
                    tmpAlter.get("policy_year"),
                    tmpAlter.get("benefit_type"),
                    tmpAlter.get("pa_type"));
                   
            // Without a facultative record, an empty bean is used so that getLoading can still be
            // called in both branches.
            if(fac == null)
            {
                fac = Glife_facultativeBean.newInstance();
            }
            
            // Joins the five key fields in addKey order, as in searchReins. A match means another
            // benefit type for a person and endorsement already in the list.
            if(tmpList.equal(tmpAlter.get("policy_no") + tmpAlter.get("policy_year")
                    + tmpAlter.get("person_id") + tmpAlter.get("person_type") + tmpAlter.get("endorse_no")))
            {
                // Codes 01 to 04 choose the life, acc, tpdi or ci group. Any other code writes
                // nothing before update.
                if(tmpAlter.get("benefit_type").equals("01"))//โครงการจ่ายเงินเมื่อถึงแก่ความตาย
                {
                    // The new values come from the new_ columns and the old values from the old_
                    // columns. The same group is overwritten if two source rows with one key share
                    // a benefit_type.
                    tmpList.set("life_loading",            fac.getLoading());
                    tmpList.set("life_new_sum_assure_amt", tmpAlter.get("new_sum_assure_amt"));
                    tmpList.set("life_new_retention_amt",  tmpAlter.get("new_retention_amt"));
                    tmpList.set("life_new_reinsure_amt",   tmpAlter.get("new_reinsure_amt"));
                    tmpList.set("life_old_sum_assure_amt", tmpAlter.get("old_sum_assure_amt"));
                    tmpList.set("life_old_retention_amt",  tmpAlter.get("old_retention_amt"));
                    tmpList.set("life_old_reinsure_amt",   tmpAlter.get("old_reinsure_amt"));
                    tmpList.set("life_basic_premium1",     tmpAlter.get("basic_premium1"));
                    tmpList.set("life_extra_premium1",     tmpAlter.get("extra_premium1"));
                    tmpList.set("life_basic_premium2",     tmpAlter.get("basic_premium2"));
                    tmpList.set("life_extra_premium2",     tmpAlter.get("extra_premium2"));
                    tmpList.set("life_extra_rate",         tmpAlter.get("extra_rate"));  
                }
                else if(tmpAlter.get("benefit_type").equals("02"))//โครงการอุบัติเหตุ
                {
                    tmpList.set("acc_loading",            fac.getLoading());
                    tmpList.set("acc_new_sum_assure_amt", tmpAlter.get("new_sum_assure_amt"));
                    tmpList.set("acc_new_retention_amt",  tmpAlter.get("new_retention_amt"));
                    tmpList.set("acc_new_reinsure_amt",   tmpAlter.get("new_reinsure_amt"));
                    tmpList.set("acc_old_sum_assure_amt", tmpAlter.get("old_sum_assure_amt"));
                    tmpList.set("acc_old_retention_amt",  tmpAlter.get("old_retention_amt"));
                    tmpList.set("acc_old_reinsure_amt",   tmpAlter.get("old_reinsure_amt"));
                    tmpList.set("acc_basic_premium1",     tmpAlter.get("basic_premium1"));
                    tmpList.set("acc_extra_premium1",     tmpAlter.get("extra_premium1"));
                    tmpList.set("acc_basic_premium2",     tmpAlter.get("basic_premium2"));
                    tmpList.set("acc_extra_premium2",     tmpAlter.get("extra_premium2"));
                    tmpList.set("acc_extra_rate",         tmpAlter.get("extra_rate"));  
                }
                else if(tmpAlter.get("benefit_type").equals("03"))//โครงการทดแทนรายได้
                {
                    tmpList.set("tpdi_loading",            fac.getLoading());
                    tmpList.set("tpdi_new_sum_assure_amt", tmpAlter.get("new_sum_assure_amt"));
                    tmpList.set("tpdi_new_retention_amt",  tmpAlter.get("new_retention_amt"));
                    tmpList.set("tpdi_new_reinsure_amt",   tmpAlter.get("new_reinsure_amt"));
                    tmpList.set("tpdi_old_sum_assure_amt", tmpAlter.get("old_sum_assure_amt"));
                    tmpList.set("tpdi_old_retention_amt",  tmpAlter.get("old_retention_amt"));
                    tmpList.set("tpdi_old_reinsure_amt",   tmpAlter.get("old_reinsure_amt"));
                    tmpList.set("tpdi_basic_premium1",     tmpAlter.get("basic_premium1"));
                    tmpList.set("tpdi_extra_premium1",     tmpAlter.get("extra_premium1"));
                    tmpList.set("tpdi_basic_premium2",     tmpAlter.get("basic_premium2"));
                    tmpList.set("tpdi_extra_premium2",     tmpAlter.get("extra_premium2"));
                    tmpList.set("tpdi_extra_rate",         tmpAlter.get("extra_rate"));  
                }
                else if(tmpAlter.get("benefit_type").equals("04"))//โครงการสธำรงชีพ
                {
                    tmpList.set("ci_loading",            fac.getLoading());
                    tmpList.set("ci_new_sum_assure_amt", tmpAlter.get("new_sum_assure_amt"));
                    tmpList.set("ci_new_retention_amt",  tmpAlter.get("new_retention_amt"));
                    tmpList.set("ci_new_reinsure_amt",   tmpAlter.get("new_reinsure_amt"));
                    tmpList.set("ci_old_sum_assure_amt", tmpAlter.get("old_sum_assure_amt"));
                    tmpList.set("ci_old_retention_amt",  tmpAlter.get("old_retention_amt"));
                    tmpList.set("ci_old_reinsure_amt",   tmpAlter.get("old_reinsure_amt"));
                    tmpList.set("ci_basic_premium1",     tmpAlter.get("basic_premium1"));
                    tmpList.set("ci_extra_premium1",     tmpAlter.get("extra_premium1"));
                    tmpList.set("ci_basic_premium2",     tmpAlter.get("basic_premium2"));
                    tmpList.set("ci_extra_premium2",     tmpAlter.get("extra_premium2"));
                    tmpList.set("ci_extra_rate",         tmpAlter.get("extra_rate"));  
                }
                // Saves the matched row. Plan, dates and person details stay as set by the row
                // that first inserted it.
                tmpList.update();
            }
            else
            {
                //insured info            
                Glife_allpersonBean allper = reinsData.getGlife_allpersonByBenefit_type(user,
                        tmpAlter.get("policy_no"),
                        tmpAlter.get("policy_year"),
                        tmpAlter.get("reinsure_no"),
                        tmpAlter.get("benefit_type"));
                // Unlike searchReins, the person lookup happens only when a new output row is
                // needed, because the person columns are written only in the insert branch.
                if(allper == null)
                {
                    allper = Glife_allpersonBean.newInstance();
                }                
                
                // The first effective date is "00000000" when neither person table has a row with
                // this person_type.
                String firstEffdate = getFirstEffDate(tmpAlter.get("policy_no"),
                        tmpAlter.get("person_id"),
                        tmpAlter.get("person_type"));
                
                // Starts a new alteration line. The old and new benefit plans are taken from the
                // first source row for this key.
                tmpList.initRecord();
                tmpList.set("account_code",            tmpAlter.get("account_code"));
                tmpList.set("policy_no",               tmpAlter.get("policy_no"));
                tmpList.set("policy_year",             tmpAlter.get("policy_year"));
                tmpList.set("endorse_no",              tmpAlter.get("endorse_no"));
                tmpList.set("person_id",               tmpAlter.get("person_id"));
                tmpList.set("person_type",             tmpAlter.get("person_type"));
                tmpList.set("pre_name",                allper.getPre_name());
                tmpList.set("first_name",              allper.getFirst_name());
                tmpList.set("last_name",               allper.getLast_name());
                tmpList.set("id_no",                   allper.getId_no());
                tmpList.set("birth_date",              allper.getBirth_date());
                tmpList.set("sex",                     allper.getSex());
                tmpList.set("age",                     allper.getAge());
                tmpList.set("first_eff_date",          firstEffdate);
                tmpList.set("card_code",               tmpAlter.get("card_code"));
                tmpList.set("start_date",              tmpAlter.get("start_date"));
                tmpList.set("end_date",                tmpAlter.get("end_date"));
                tmpList.set("reinsure_type",           tmpAlter.get("reinsure_type"));
                tmpList.set("occ_class",               tmpAlter.get("occ_class"));
                tmpList.set("pa_type",                 tmpAlter.get("pa_type")); 
                // Both plan codes are stored side by side so that the report shows the plan before
                // and after the alteration.
                tmpList.set("new_benefit_plan",        tmpAlter.get("new_benefit_plan")); 
                tmpList.set("old_benefit_plan",        tmpAlter.get("old_benefit_plan")); 
                
                // Fills the benefit group of the first source row. Groups for other types are
                // filled later, through the equal branch.
                if(tmpAlter.get("benefit_type").equals("01"))//โครงการจ่ายเงินเมื่อถึงแก่ความตาย
                {
                    tmpList.set("life_loading",            fac.getLoading());
                    tmpList.set("life_new_sum_assure_amt", tmpAlter.get("new_sum_assure_amt"));
                    tmpList.set("life_new_retention_amt",  tmpAlter.get("new_retention_amt"));
                    tmpList.set("life_new_reinsure_amt",   tmpAlter.get("new_reinsure_amt"));
                    tmpList.set("life_old_sum_assure_amt", tmpAlter.get("old_sum_assure_amt"));
                    tmpList.set("life_old_retention_amt",  tmpAlter.get("old_retention_amt"));
                    tmpList.set("life_old_reinsure_amt",   tmpAlter.get("old_reinsure_amt"));
                    tmpList.set("life_basic_premium1",     tmpAlter.get("basic_premium1"));
                    tmpList.set("life_extra_premium1",     tmpAlter.get("extra_premium1"));
                    tmpList.set("life_basic_premium2",     tmpAlter.get("basic_premium2"));
                    tmpList.set("life_extra_premium2",     tmpAlter.get("extra_premium2"));
                    tmpList.set("life_extra_rate",         tmpAlter.get("extra_rate"));  
                }
                else if(tmpAlter.get("benefit_type").equals("02"))//โครงการอุบัติเหตุ
                {
                    tmpList.set("acc_loading",            fac.getLoading());
                    tmpList.set("acc_new_sum_assure_amt", tmpAlter.get("new_sum_assure_amt"));
                    tmpList.set("acc_new_retention_amt",  tmpAlter.get("new_retention_amt"));
                    tmpList.set("acc_new_reinsure_amt",   tmpAlter.get("new_reinsure_amt"));
                    tmpList.set("acc_old_sum_assure_amt", tmpAlter.get("old_sum_assure_amt"));
                    tmpList.set("acc_old_retention_amt",  tmpAlter.get("old_retention_amt"));
                    tmpList.set("acc_old_reinsure_amt",   tmpAlter.get("old_reinsure_amt"));
                    tmpList.set("acc_basic_premium1",     tmpAlter.get("basic_premium1"));
                    tmpList.set("acc_extra_premium1",     tmpAlter.get("extra_premium1"));
                    tmpList.set("acc_basic_premium2",     tmpAlter.get("basic_premium2"));
                    tmpList.set("acc_extra_premium2",     tmpAlter.get("extra_premium2"));
                    tmpList.set("acc_extra_rate",         tmpAlter.get("extra_rate"));  
                }
                else if(tmpAlter.get("benefit_type").equals("03"))//โครงการทดแทนรายได้
                {
                    tmpList.set("tpdi_loading",            fac.getLoading());
                    tmpList.set("tpdi_new_sum_assure_amt", tmpAlter.get("new_sum_assure_amt"));
                    tmpList.set("tpdi_new_retention_amt",  tmpAlter.get("new_retention_amt"));
                    tmpList.set("tpdi_new_reinsure_amt",   tmpAlter.get("new_reinsure_amt"));
                    tmpList.set("tpdi_old_sum_assure_amt", tmpAlter.get("old_sum_assure_amt"));
                    tmpList.set("tpdi_old_retention_amt",  tmpAlter.get("old_retention_amt"));
                    tmpList.set("tpdi_old_reinsure_amt",   tmpAlter.get("old_reinsure_amt"));
                    tmpList.set("tpdi_basic_premium1",     tmpAlter.get("basic_premium1"));
                    tmpList.set("tpdi_extra_premium1",     tmpAlter.get("extra_premium1"));
                    tmpList.set("tpdi_basic_premium2",     tmpAlter.get("basic_premium2"));
                    tmpList.set("tpdi_extra_premium2",     tmpAlter.get("extra_premium2"));
                    tmpList.set("tpdi_extra_rate",         tmpAlter.get("extra_rate"));  
                }
                else if(tmpAlter.get("benefit_type").equals("04"))//โครงการสธำรงชีพ
                {
                    tmpList.set("ci_loading",            fac.getLoading());
                    tmpList.set("ci_new_sum_assure_amt", tmpAlter.get("new_sum_assure_amt"));
                    tmpList.set("ci_new_retention_amt",  tmpAlter.get("new_retention_amt"));
                    tmpList.set("ci_new_reinsure_amt",   tmpAlter.get("new_reinsure_amt"));
                    tmpList.set("ci_old_sum_assure_amt", tmpAlter.get("old_sum_assure_amt"));
                    tmpList.set("ci_old_retention_amt",  tmpAlter.get("old_retention_amt"));
                    tmpList.set("ci_old_reinsure_amt",   tmpAlter.get("old_reinsure_amt"));
                    tmpList.set("ci_basic_premium1",     tmpAlter.get("basic_premium1"));
                    tmpList.set("ci_extra_premium1",     tmpAlter.get("extra_premium1"));
                    tmpList.set("ci_basic_premium2",     tmpAlter.get("basic_premium2"));
                    tmpList.set("ci_extra_premium2",     tmpAlter.get("extra_premium2"));
                    tmpList.set("ci_extra_rate",         tmpAlter.get("extra_rate"));  
                }
                // Adds the new row under its five-field key.
                tmpList.insert();
            }
        }
        // Returns the alteration list.
        return tmpList;
    } 
    /*รายการสินไหม*/
    XTempList searchClaim(String msgstr) throws Exception
    {
        // Claim report layout. Each benefit group has sum assured, total liability and reinsured
        // liability, and one shared cause column of width 100 gathers the causes of merged rows.
        Object format[][] = {
            {"account_code",            new Integer(4)}
    	,	{"policy_no",               new Integer(5)}
    	,	{"policy_eff_date",         new Integer(8)}
    	,	{"policy_year",             new Integer(2)}
    	,	{"insured_eff_date",        new Integer(8)}
    	,	{"insured_exp_date",        new Integer(8)}
    	,	{"person_id",               new Integer(10)}
    	,	{"person_type",             new Integer(3)}
    	,	{"seq",                     new Integer(2)}
    	,	{"pre_name",                new Integer(15)}
    	,	{"first_name",              new Integer(20)}
    	,	{"last_name",               new Integer(40)}
    	,	{"birth_date",              new Integer(8)}
    	,	{"first_eff_date",          new Integer(8)}
    	,	{"event_date",              new Integer(8)}
    	,	{"notification_date",       new Integer(8)}
    	,	{"paid_date",               new Integer(8)}
    	,	{"benefit_plan",            new Integer(3)}
    	,	{"reinsure_type",           new Integer(1)}
    	,	{"occ_class",               new Integer(1)}
    	,	{"pa_type",                 new Integer(1)}
    	,	{"life_sum_assure_amt",     new Integer(12)}
    	,	{"life_total_liability",    new Integer(12)}
    	,	{"life_reinsure_liability", new Integer(12)}
    	,	{"acc_sum_assure_amt",      new Integer(12)}
    	,	{"acc_total_liability",     new Integer(12)}
    	,	{"acc_reinsure_liability",  new Integer(12)}
    	,	{"tpdi_sum_assure_amt",     new Integer(12)}
    	,	{"tpdi_total_liability",    new Integer(12)}
    	,	{"tpdi_reinsure_liability", new Integer(12)}
    	,	{"ci_sum_assure_amt",       new Integer(12)}
    	,	{"ci_total_liability",      new Integer(12)}
    	,	{"ci_reinsure_liability",   new Integer(12)}
    	,	{"cause",                   new Integer(100)}
               
        };
        
        String colName[] = new String[format.length];
        int colSize[] = new int[format.length];
        for (int i = 0; i < format.length; i++)
    	{
            colName[i] = (String)format[i][0];
            colSize[i] = ((Integer)format[i][1]).intValue();
    	}
        
        // Built from the parallel name and width arrays, like the other reports.
        XTempList tmpList = new XTempList(colName,colSize);
        // The key has five entries, matching the five fields the lookup string below joins. Keep
        // the two in step when either changes.
        tmpList.addKey(new String[]{"policy_no","person_id","person_type",
                "benefit_plan","seq"});
        // Prepares the list before the claim rows are read.
        tmpList.start(0);
                
        // Claim rows for the period in msgstr. Each row holds one benefit_type's liabilities for
        // one claim sequence of a person.
        XTempList tmpClaim = reinsData.selectGlife_claimByYyyymm(msgstr);
        System.out.println("-- tmpClaim size = " + tmpClaim.recordSize());
    
        for(boolean st = tmpClaim.first(); st; st = tmpClaim.next())
        {            
            // The lookup leaves out policy_year, so claim rows of different policy years with the
            // same policy, person, type, plan and seq merge into one row.
            if(tmpList.equal(tmpClaim.get("policy_no") + tmpClaim.get("person_id")
                    + tmpClaim.get("person_type") + tmpClaim.get("benefit_plan") + tmpClaim.get("seq")))
            {
                // Copies the three liability figures into the group for this benefit_type. An
                // unknown type copies nothing.
                if(tmpClaim.get("benefit_type").equals("01"))//โครงการจ่ายเงินเมื่อถึงแก่ความตาย
                {
                    tmpList.set("life_sum_assure_amt",     tmpClaim.get("sum_assure_amt"));
                    tmpList.set("life_total_liability",    tmpClaim.get("total_liability"));
                    tmpList.set("life_reinsure_liability", tmpClaim.get("reinsure_liability"));                  
                }
                else if(tmpClaim.get("benefit_type").equals("02"))//โครงการอุบัติเหตุ
                {
                    tmpList.set("acc_sum_assure_amt",     tmpClaim.get("sum_assure_amt"));
                    tmpList.set("acc_total_liability",    tmpClaim.get("total_liability"));
                    tmpList.set("acc_reinsure_liability", tmpClaim.get("reinsure_liability"));     
                }
                else if(tmpClaim.get("benefit_type").equals("03"))//โครงการทดแทนรายได้
                {
                    tmpList.set("tpdi_sum_assure_amt",     tmpClaim.get("sum_assure_amt"));
                    tmpList.set("tpdi_total_liability",    tmpClaim.get("total_liability"));
                    tmpList.set("tpdi_reinsure_liability", tmpClaim.get("reinsure_liability"));     
                }
                else if(tmpClaim.get("benefit_type").equals("04"))//โครงการสธำรงชีพ
                {
                    tmpList.set("ci_sum_assure_amt",     tmpClaim.get("sum_assure_amt"));
                    tmpList.set("ci_total_liability",    tmpClaim.get("total_liability"));
                    tmpList.set("ci_reinsure_liability", tmpClaim.get("reinsure_liability"));     
                }
                
                // The new cause is appended, after a space, only when the stored cause is not
                // blank. When the stored cause is blank, the incoming cause is not copied in on
                // this path.
                if(tmpList.get("cause").trim().length() != 0)
                {
                    tmpList.set("cause", tmpList.get("cause") + " " + tmpClaim.get("cause").trim()); 
                }
                
                // Writes the merged liabilities and cause back to the matched claim row.
                tmpList.update();
            }
            else
            {
                //insured info            
                Glife_allpersonBean allper = reinsData.getGlife_allpersonByBenefit_type(user,
                        tmpClaim.get("policy_no"),
                        tmpClaim.get("policy_year"),
                        tmpClaim.get("reinsure_no"),
                        tmpClaim.get("benefit_type"));
                // Falls back to an empty bean when no person record matches, so the name and birth
                // date getters still have an object to read.
                if(allper == null)
                {
                    allper = Glife_allpersonBean.newInstance();
                }              

                // Policy and insured rows are fetched only to supply the effective and expiry
                // dates. When a result is empty, its date columns get "00000000".
                XTempList policy = glifeData.selectPolicyByPolno(tmpClaim.get("policy_no"));
                XTempList insured = glifeData.selectInsuredByPolyear(tmpClaim.get("policy_no")
                        ,tmpClaim.get("policy_year"));
                
                // Uses the same two-table search as the other reports, with the person_type match.
                String firstEffdate = getFirstEffDate(tmpClaim.get("policy_no"),
                        tmpClaim.get("person_id"),
                        tmpClaim.get("person_type"));
                
                // Starts the new claim line. The fields below are set from the claim row, the
                // person bean and the date lookups.
                tmpList.initRecord();
                tmpList.set("account_code",          tmpClaim.get("account_code"));
                tmpList.set("policy_no",             tmpClaim.get("policy_no"));
                // Policy effective date and the insured dates are converted with DateInfo.toAD.
                // "00000000" stands for no record.
                tmpList.set("policy_eff_date",       policy.first() ? DateInfo.toAD(policy.get("feffdate")) 
                        : "00000000");// ยังไม่เจอ
                tmpList.set("policy_year",           tmpClaim.get("policy_year"));
                // first() is called again for each date, so both the effective and the expiry date
                // come from the first insured row of the policy year.
                tmpList.set("insured_eff_date",      insured.first() ? 
                    DateInfo.toAD(insured.get("effdate")) 
                        : "00000000");
                tmpList.set("insured_exp_date",      insured.first() ? 
                    DateInfo.toAD(insured.get("expdate")) 
                        : "00000000");
                tmpList.set("person_id",             tmpClaim.get("person_id"));
                tmpList.set("person_type",           tmpClaim.get("person_type"));
                // seq is part of the key, so separate claim sequences of one person and plan stay
                // on separate rows.
                tmpList.set("seq",                   tmpClaim.get("seq"));
                tmpList.set("pre_name",              allper.getPre_name());
                tmpList.set("first_name",            allper.getFirst_name());                
                tmpList.set("last_name",             allper.getLast_name());                
                tmpList.set("birth_date",            allper.getBirth_date());                
                tmpList.set("first_eff_date",        firstEffdate);
                tmpList.set("event_date",            tmpClaim.get("event_date"));  
                tmpList.set("notification_date",     tmpClaim.get("notification_date"));                
                tmpList.set("paid_date",             tmpClaim.get("paid_date"));                
                tmpList.set("benefit_plan",          tmpClaim.get("benefit_plan"));                
                tmpList.set("reinsure_type",         tmpClaim.get("reinsure_type"));                
                tmpList.set("occ_class",             tmpClaim.get("occ_class"));                 
                tmpList.set("pa_type",               tmpClaim.get("pa_type"));                                 
                // The cause is trimmed on insert, and later causes are appended to it in the
                // update branch.
                tmpList.set("cause",                 tmpClaim.get("cause").trim());                
                
                // Fills the benefit group of the first claim row for this key.
                if(tmpClaim.get("benefit_type").equals("01"))//โครงการจ่ายเงินเมื่อถึงแก่ความตาย
                {
                    tmpList.set("life_sum_assure_amt",     tmpClaim.get("sum_assure_amt"));
                    tmpList.set("life_total_liability",    tmpClaim.get("total_liability"));
                    tmpList.set("life_reinsure_liability", tmpClaim.get("reinsure_liability"));                  
                }
                else if(tmpClaim.get("benefit_type").equals("02"))//โครงการอุบัติเหตุ
                {
                    tmpList.set("acc_sum_assure_amt",     tmpClaim.get("sum_assure_amt"));
                    tmpList.set("acc_total_liability",    tmpClaim.get("total_liability"));
                    tmpList.set("acc_reinsure_liability", tmpClaim.get("reinsure_liability"));     
                }
                else if(tmpClaim.get("benefit_type").equals("03"))//โครงการทดแทนรายได้
                {
                    tmpList.set("tpdi_sum_assure_amt",     tmpClaim.get("sum_assure_amt"));
                    tmpList.set("tpdi_total_liability",    tmpClaim.get("total_liability"));
                    tmpList.set("tpdi_reinsure_liability", tmpClaim.get("reinsure_liability"));     
                }
                else if(tmpClaim.get("benefit_type").equals("04"))//โครงการสธำรงชีพ
                {
                    tmpList.set("ci_sum_assure_amt",     tmpClaim.get("sum_assure_amt"));
                    tmpList.set("ci_total_liability",    tmpClaim.get("total_liability"));
                    tmpList.set("ci_reinsure_liability", tmpClaim.get("reinsure_liability"));     
                }

                // Adds the new claim line.
                tmpList.insert();
            }
        }
        // Returns the claim list.
        return tmpList;
    }
    
    //return first effective date (AD) of the person with the given person type
    String getFirstEffDate(String polNo, String personId, String personType) throws Exception
    {
        // Searches selectGNNNNNByPersonID first. Only when it returns no rows at all does the
        // method fall back to selectNNNNNNByPersonID, so the second source is never mixed with the
        // first.
        XTempList tmpGlife = glifeData.selectGNNNNNByPersonID(polNo, personId);
        //ไม่เจอ
        if(tmpGlife.recordSize() == 0)
        {
            tmpGlife = glifeData.selectNNNNNNByPersonID(polNo, personId);
        }
        // Returns on the first row whose trimmed person_type equals the trimmed argument. Other
        // rows for the same person_id but a different type are skipped.
        for(boolean st = tmpGlife.first(); st; st = tmpGlife.next())
        {
            //เจอ person type ให้แยก person ด้วย
            if(tmpGlife.get("person_type").trim().equals(personType.trim()))
            {
                // The stored feffdate is passed through DateInfo.toAD before it is returned.
                return DateInfo.toAD(tmpGlife.get("feffdate"));
            }
        }
        // "00000000" is returned when no row matches, including when both tables are empty.
        // Callers write it into first_eff_date.
        return "00000000";
    }    
    /**
     * Looks up a basic rate for one benefit row. Benefit type 02 uses a table keyed by "PA" plus
     * pa_type and by occupation class. Every other type uses a table keyed by account code,
     * benefit type, age and sex. A lookup that finds nothing leaves the rate at "0".
     */
    String getRate(String account,
                   String benefitType, 
                   String age,
                   String sex,
                   String paType,
                   String occClass) throws Exception
    {
        // The default rate used when the rate table returns no row. It still passes through
        // M.multiply before it is returned.
        String rate = "0";
        if(benefitType.equals("02"))//โครงการอุบัติเหตุ
        {
            // The first key is built as "PA" followed by pa_type. For example, pa_type "1" gives
            // the key "PA1".
            XTempList tmpRate = htData.getGroupre_parateByPaType("PA" + paType, occClass);
            if(tmpRate.first())
            {
                rate = tmpRate.get("rate");
            }
            // This branch passes 3 as the last argument to M.multiply, while the other branch
            // passes 2.
            return M.multiply(rate, "1", 3);            
        }
        else
        {
            // Non-02 benefit types are looked up by account, benefit type, age and sex. The age
            // and sex may come from the empty fallback person bean.
            XTempList tmpRate = htData.getGroupre_rateByAccountCode(account
                    , benefitType, age, sex);
            if(tmpRate.first())
            {
                rate = tmpRate.get("rate");
            }    
            // Only the first rate row returned is used.
            return M.multiply(rate, "1", 2);            
        }
    }    
    /*สรุปข้อมูลประกันภัย*/
    XTempList searchAccount(String [] str) throws Exception
    {
        // Expects at least three elements: str[0] is the scope ("ALL", "RE" or another value), and
        // str[1] and str[2] are the first and last periods. A shorter array throws
        // ArrayIndexOutOfBoundsException here.
        String scope = str[0];
        String firstday = str[1];
        String lastday = str[2];
        
        /*กลุ่มกรมธรรม์ประกันภัย(4)*/
        /*รหัสกรมธรรม์(5)*/
        /*งวดที่ชำระ(1)*/
        /*ปี(2)*/    
        /*ลำดับสลักหลัง (7)*/
        /*รหัสผลประโยชน์(3)*/
        /*ประเภทการรับประกันภัยต่อ (2)*/
        /*ทุนประกันภัยทั้งหมด (12)*/
        /*ทุนประกันภัยไม่ต่ำกว่ารายละ (12)*/
        /*ส่วนเกิน (12)*/
        /*เบี้ยประกันภัยสุทธิ (11)*/
        /*เบี้ยเพิ่ม (11)*/
        Object format[][] = {        
            {"account_code",         		new Integer(4)}
    	,	{"policy_no",            		new Integer(5)}
    	,	{"paymode",              		new Integer(1)}
    	,	{"policy_year",          		new Integer(2)}
    	,	{"card_code",            		new Integer(2)}
    	,	{"endorse_no",           		new Integer(7)}
    	,	{"benefit_plan",         		new Integer(3)}
    	,	{"person_amt",           		new Integer(4)}
    	,	{"insured_eff_date",     		new Integer(8)}
    	,	{"insured_exp_date",     		new Integer(8)}
    	,   {"reinsure_type",               new Integer(1)}
    	,   {"benefit_type",         		new Integer(2)}
    	,	{"sum_assure_amt",       		new Integer(12)}
    	,	{"retention_amt",        		new Integer(12)}
    	,	{"reinsure_amt",         		new Integer(12)}
    	,	{"basic_premium",        		new Integer(11)}
    	,	{"extra_premium",        		new Integer(11)}            
            
        };
        
        String colName[] = new String[format.length];
        int colSize[] = new int[format.length];
        for (int i = 0; i < format.length; i++)
    	{
            colName[i] = (String)format[i][0];
            colSize[i] = ((Integer)format[i][1]).intValue();
    	}
        
        // Summary rows are keyed by account, policy, year, card code, endorsement, plan and
        // benefit type. Each row counts people and totals amounts over all source rows that share
        // these seven values.
        XTempList tmpList = new XTempList(colName,colSize);
        tmpList.addKey(new String[]{"account_code","policy_no","policy_year",
        		"card_code","endorse_no","benefit_plan","benefit_type"});
        tmpList.start(0);
        
        XTempList tmpReins;
        XTempList tmpAlter;
        
        /*ตรวจสอบทั้งหมด*/
        if(scope.equals("ALL"))
        {            
            // With scope "ALL", only the single period in lastday is read, through the ByYyyymm
            // selects. firstday is not used.
            tmpReins = reinsData.selectGlife_reinsByYyyymm(lastday);
            tmpAlter = reinsData.selectGlife_alterByYyyymm(lastday);
        }
        /*ตรวจสอบแต่ละงวด*/
        else 
        {
            // Any scope other than "ALL", including "RE", reads every period from firstday to
            // lastday.
            tmpReins = reinsData.selectGlife_reinsBetweenYyyymm(firstday, lastday);
            tmpAlter = reinsData.selectGlife_alterBetweenYyyymm(firstday, lastday);
        }     
        
        // Counts the premium rows skipped because their premium total compared equal to "0". The
        // count is printed with each log block.
        int checkNotPremium = 0;
        
        System.out.println("---- tmpReins size = " + tmpReins.recordSize());
        // Reinsurance rows are processed first and alterations after. Both feed the same keyed
        // list, so an alteration can add into a line that a reinsurance row started.
        for(boolean st = tmpReins.first(); st; st = tmpReins.next())
        {
        	/*=======================================*/
            if(scope.equals("RE"))
            {
            	/*ไม่ซ้ำ*/
                if((M.cmps(lastday, tmpReins.get("yyyymm")) != 0) 
                        && (M.cmps(tmpReins.get("start_date").substring(0, 6), lastday) != 0))
                {
                    // For scope "RE", the first test drops a row when M.cmps is non-zero both for
                    // lastday against yyyymm and for the first six characters of start_date
                    // against lastday. start_date needs at least six characters, or substring
                    // throws.
                    continue;
                }
                if((M.cmps(lastday, tmpReins.get("yyyymm")) == 0) 
                        && (M.cmps(tmpReins.get("start_date").substring(0, 6), lastday) > 0))
                {
                    // The second test drops a row whose yyyymm compares equal to lastday while the
                    // first six characters of its start_date compare greater than lastday.
                    continue;
                }
            }            
            /*=======================================*/
            System.out.println("-- card code : " + tmpReins.get("card_code"));
            
            // Basic and extra premiums are each the sum of their two parts. Their total below
            // decides whether the row counts at all.
            String basic = M.addnum(tmpReins.get("basic_premium1"),tmpReins.get("basic_premium2"));
            String extra = M.addnum(tmpReins.get("extra_premium1"),tmpReins.get("extra_premium2"));
            String checkPremium = M.addnum(basic,extra);
            System.out.println("---checkPremium = " + checkPremium);
            
            // A row with a zero premium total only raises checkNotPremium. It adds nothing to
            // person_amt or any amount.
            if(M.cmps(checkPremium, "0") == 0)
            {
                checkNotPremium++;
            }
            else
            {
	            // The card code is converted by GroupReins.cardCodeToNumber before it is used. The
	            // converted value is both part of the lookup key and what is stored in card_code,
	            // so the two stay comparable.
	            String cardCode = GroupReins.cardCodeToNumber(tmpReins.get("card_code")); 
	            /*รวมกัน*/
	            /*======================================*/
	            if(tmpList.equal(tmpReins.get("account_code") + tmpReins.get("policy_no")
	                    + tmpReins.get("policy_year") + cardCode + tmpReins.get("endorse_no")
	                    + tmpReins.get("benefit_plan") + tmpReins.get("benefit_type")))
	            {
	                    // Each merged source row adds one to person_amt, and its sum assured,
	                    // retention, reinsured amount and premiums are added onto the stored
	                    // totals with M.addnum.
	                    tmpList.set("person_amt", M.addnum(tmpList.get("person_amt"), "1"));
	                    tmpList.set("sum_assure_amt", M.addnum(tmpList.get("sum_assure_amt"), 
	                            tmpReins.get("sum_assure_amt")));
	                    tmpList.set("retention_amt", M.addnum(tmpList.get("retention_amt"), 
	                            tmpReins.get("retention_amt")));
	                    tmpList.set("reinsure_amt", M.addnum(tmpList.get("reinsure_amt"), 
	                            tmpReins.get("reinsure_amt")));
	                    tmpList.set("basic_premium", M.addnum(tmpList.get("basic_premium"), 
	                            basic));
	                    tmpList.set("extra_premium", M.addnum(tmpList.get("extra_premium"), 
	                            extra));                    
	                    
	                    // update reports success as a boolean, which is only printed.
	                    boolean up = tmpList.update();
	                    System.out.println("= update tmpACC => " + up);
	            }
	            else
	            {
	                    // Insured rows for the policy year supply paymode and the effective and
	                    // expiry dates of the new summary line.
	                    XTempList tmpIns = glifeData.selectInsuredByPolyear(tmpReins.get("policy_no")
	                            ,tmpReins.get("policy_year"));            
	                    // Starts a new summary line for a key seen for the first time.
	                    tmpList.initRecord();
	                    tmpList.set("account_code", tmpReins.get("account_code"));
	                    tmpList.set("policy_no", tmpReins.get("policy_no"));
	                    // paymode is left as "" and both dates as "00000000" when the policy year
	                    // has no insured row.
	                    tmpList.set("paymode", tmpIns.first() ? tmpIns.get("paymode") : "");
	                    tmpList.set("policy_year", tmpReins.get("policy_year"));            
	                    tmpList.set("card_code", cardCode);
	                    tmpList.set("endorse_no", tmpReins.get("endorse_no"));
	                    tmpList.set("benefit_plan", tmpReins.get("benefit_plan"));
	                    tmpList.set("insured_eff_date", tmpIns.first() ? 
	                            DateInfo.toAD(tmpIns.get("effdate")) : "00000000");
	                    tmpList.set("insured_exp_date", tmpIns.first() ? 
	                            DateInfo.toAD(tmpIns.get("expdate")) : "00000000");
	                    tmpList.set("reinsure_type", tmpReins.get("reinsure_type"));
	                    tmpList.set("benefit_type", tmpReins.get("benefit_type"));
	                    // A new line starts at one person, and its amounts are this row's own
	                    // figures.
	                    tmpList.set("person_amt", "1");
	                    tmpList.set("sum_assure_amt", tmpReins.get("sum_assure_amt"));
	                    tmpList.set("retention_amt", tmpReins.get("retention_amt"));
	                    tmpList.set("reinsure_amt", tmpReins.get("reinsure_amt"));
	                    tmpList.set("basic_premium", basic);
	                    tmpList.set("extra_premium", extra);
	                    
	                    // The insert result is only printed, like the update result.
	                    boolean in = tmpList.insert();
	                    System.out.println("= insert tmpACC => " + in);
	            }
	            // Logs checkNotPremium and the current totals read back from tmpList after each
	            // merged reinsurance row.
	            System.out.println("--------------------------------------------");
	            System.out.println("not premium      = " + checkNotPremium);
	            System.out.println("add => person    = " + tmpList.get("person_amt"));
	            System.out.println("add => sum       = " + tmpList.get("sum_assure_amt"));
	            System.out.println("add => retention = " + tmpList.get("retention_amt"));
	            System.out.println("add => reinsure  = " + tmpList.get("reinsure_amt"));
	            System.out.println("add => basic     = " + tmpList.get("basic_premium"));
	            System.out.println("add => extra     = " + tmpList.get("extra_premium"));
	            System.out.println("--------------------------------------------");
            }
        }
        // Alteration rows come next, read with the same scope choice made above.
        System.out.println("---- tmpAlter size = " + tmpAlter.recordSize());
        
        
        // For scope "RE", the same two skip tests as the reinsurance loop are applied to yyyymm
        // and start_date.
        for(boolean st = tmpAlter.first(); st; st = tmpAlter.next())
        {
            /*คนเพิ่ม/ลดทุน*/
            /*=======================================*/
            if(scope.equals("RE"))
            {
                if((M.cmps(lastday, tmpAlter.get("yyyymm")) != 0) 
                        && (M.cmps(tmpAlter.get("start_date").substring(0, 6), lastday) != 0))
                {
                    continue;
                }
                if((M.cmps(lastday, tmpAlter.get("yyyymm")) == 0) 
                        && (M.cmps(tmpAlter.get("start_date").substring(0, 6), lastday) > 0))
                {
                    continue;
                }
            }
            /*=======================================*/
            System.out.println("-- card code : " + tmpAlter.get("card_code"));
            
            // Alteration rows are merged whatever their premium total. checkNotPremium does not
            // change in this loop, so it keeps the count left by the first loop.
            String basic = M.addnum(tmpAlter.get("basic_premium1"),tmpAlter.get("basic_premium2"));
            String extra = M.addnum(tmpAlter.get("extra_premium1"),tmpAlter.get("extra_premium2"));
            
            // Converted the same way as in the first loop, so alteration and reinsurance rows with
            // the same card code produce the same key text.
            String cardCode = GroupReins.cardCodeToNumber(tmpAlter.get("card_code"));             
            /*รวมกัน*/
            /*======================================*/
            if(tmpList.equal(tmpAlter.get("account_code") + tmpAlter.get("policy_no")
                    + tmpAlter.get("policy_year") + cardCode
                    + tmpAlter.get("endorse_no") + tmpAlter.get("new_benefit_plan") + tmpAlter.get("benefit_type")))
            {            
                    // The lookup uses new_benefit_plan in the plan slot. The new_ amounts are
                    // added onto the totals, and each alteration counts one more person.
                    tmpList.set("person_amt", M.addnum(tmpList.get("person_amt"), "1"));
                    tmpList.set("sum_assure_amt", M.addnum(tmpList.get("sum_assure_amt"),
                            tmpAlter.get("new_sum_assure_amt")));
                    tmpList.set("retention_amt", M.addnum(tmpList.get("retention_amt"),
                            tmpAlter.get("new_retention_amt")));
                    tmpList.set("reinsure_amt", M.addnum(tmpList.get("reinsure_amt"),
                            tmpAlter.get("new_reinsure_amt")));
                    // Premium parts are summed the same way as for reinsurance rows.
                    tmpList.set("basic_premium", M.addnum(tmpList.get("basic_premium"), basic));
                    tmpList.set("extra_premium", M.addnum(tmpList.get("extra_premium"), extra)); 
                    
                    boolean up = tmpList.update();
                    System.out.println("= update tmpACC => " + up);
            }
            else
            {
                // Supplies paymode and dates for a new line made from an alteration.
                XTempList tmpIns = glifeData.selectInsuredByPolyear(tmpAlter.get("policy_no")
                        ,tmpAlter.get("policy_year"));
                
                tmpList.initRecord();  
                tmpList.set("account_code", tmpAlter.get("account_code")); 
                tmpList.set("policy_no", tmpAlter.get("policy_no")); 
                tmpList.set("paymode", tmpIns.first() ? tmpIns.get("paymode") : ""); 
                tmpList.set("policy_year", tmpAlter.get("policy_year")); 
                tmpList.set("card_code", cardCode); 
                tmpList.set("endorse_no", tmpAlter.get("endorse_no")); 
                // A new line from an alteration stores new_benefit_plan as benefit_plan, the same
                // field the lookup above uses.
                tmpList.set("benefit_plan", tmpAlter.get("new_benefit_plan"));
                tmpList.set("insured_eff_date", tmpIns.first() ? 
                        DateInfo.toAD(tmpIns.get("effdate")) : "00000000");
                tmpList.set("insured_exp_date", tmpIns.first() ? 
                        DateInfo.toAD(tmpIns.get("expdate")) : "00000000");
                tmpList.set("reinsure_type", tmpAlter.get("reinsure_type")); 
                tmpList.set("benefit_type", tmpAlter.get("benefit_type"));                 
                // A new line from an alteration starts at one person, with the new_ amounts as its
                // totals.
                tmpList.set("person_amt", "1"); 
                tmpList.set("sum_assure_amt", tmpAlter.get("new_sum_assure_amt"));  
                tmpList.set("retention_amt", tmpAlter.get("new_retention_amt"));  
                tmpList.set("reinsure_amt", tmpAlter.get("new_reinsure_amt")); 
                tmpList.set("basic_premium", basic);
                tmpList.set("extra_premium", extra);
                
                // Adds the alteration line under its seven-field key.
                boolean in = tmpList.insert();
                System.out.println("= insert tmpACC => " + in);
            }
            // Logs the totals after each alteration, with the checkNotPremium value carried over
            // from the reinsurance loop.
            System.out.println("--------------------------------------------");
            System.out.println("not premium      = " + checkNotPremium);
            System.out.println("add => person    = " + tmpList.get("person_amt"));
            System.out.println("add => sum       = " + tmpList.get("sum_assure_amt"));
            System.out.println("add => retention = " + tmpList.get("retention_amt"));
            System.out.println("add => reinsure  = " + tmpList.get("reinsure_amt"));
            System.out.println("add => basic     = " + tmpList.get("basic_premium"));
            System.out.println("add => extra     = " + tmpList.get("extra_premium"));
            System.out.println("--------------------------------------------");
        }
        
        // Returns the summary list, holding one line per distinct seven-field key.
        return tmpList;
    }
    /*Statement*/
    XTempList searchStatement(String [] str) throws Exception
    {
        // str[0] is the mode ("ALL", "RE" or another value), str[1] is the starting period, and
        // str[2] is the period whose quarter is reported. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        String msgstr = str[0];
        String fromQt = str[1];
        String lastQtYear = str[2];
       
        /*ผู้รับประกันภัยต่อ (2)*/
        /*กลุ่มจัดการ (4)*/
        /*รหัสสัญญา (5)*/
        /*วันที่มีผลบังคับ (8)*/
        /*ประเภทการรับประกันภัยต่อ (1)*/
        /*เบี้ยประกันภัยงานใหม่ (20)*/
        /*เบี้ยงานต่ออายุ	(20)*/
        /*เบี้ยสลักหลัง (20)*/
        /*สินไหม (50)*/
        Object format[][] = {        
        	 {"reinsurer_code",                	new Integer(2)}   
        	,{"account_code",                	new Integer(4)}
        	,{"policy_no",                		new Integer(5)}
        	,{"policy_eff_date",                new Integer(8)}
        	,{"reinsure_type",                  new Integer(1)}
        	,{"newbusiness_premium",   			new Integer(20)}
        	,{"renewal_premium",        		new Integer(20)} 
        	,{"alter_premium",        			new Integer(20)} 
        	,{"claim_amt",      				new Integer(50)} 
        };
        
        String colName[] = new String[format.length];
        int colSize[] = new int[format.length];
        for (int i = 0; i < format.length; i++)
    	{
            colName[i] = (String)format[i][0];
            colSize[i] = ((Integer)format[i][1]).intValue();
    	}
        
        // Statement lines are keyed by reinsurer, account and policy, so premiums, alterations and
        // claims of one policy for one reinsurer add into a single line.
        XTempList tmpList = new XTempList(colName,colSize);
        tmpList.addKey(new String[]{"reinsurer_code","account_code","policy_no"});
        tmpList.start(0);
        
        //quarter range: first month of the quarter up to the given month
        String quarter[] = getQuarter(lastQtYear);
        // With mode "ALL", or when M.cmps puts quarter[0] below fromQt, fromQt is replaced by the
        // first period of the quarter. This sets the lower bound of the three range queries below.
        if(msgstr.equals("ALL") || M.cmps(quarter[0], fromQt) < 0)
        {        
            fromQt = quarter[0];
        }
        //Reins
        XTempList tmpReins = reinsData.selectGlife_reinsBetweenYyyymm(fromQt, quarter[1]);
        // Premium rows between fromQt and quarter[1] are read first. Their premiums go into either
        // newbusiness_premium or renewal_premium.
        System.out.println("---- tmpReins size = " + tmpReins.recordSize());
        
        // The loop adds up premium rows. The alteration and claim loops below use the same list
        // and the same key.
        for(boolean st = tmpReins.first(); st; st = tmpReins.next())
        {
            /*งวดปัจจุบัน*/
            if(msgstr.equals("RE"))
            {
                // For mode "RE", a row is kept only if its yyyymm lies within quarter[0] to
                // quarter[1], or the first six characters of its start_date lie within that range.
                // Otherwise it is skipped.
                if(!((M.cmps(tmpReins.get("yyyymm"), quarter[0]) >= 0 
                        && M.cmps(tmpReins.get("yyyymm"), quarter[1]) <= 0)
                        || ((M.cmps(tmpReins.get("start_date").substring(0, 6), quarter[0]) >= 0) 
                                && (M.cmps(tmpReins.get("start_date").substring(0, 6), quarter[1]) <= 0))))
                {
                    continue;
                }
                if((M.cmps(tmpReins.get("yyyymm"), quarter[0]) >= 0 
                        && M.cmps(tmpReins.get("yyyymm"), quarter[1]) <= 0) 
                        && (M.cmps(tmpReins.get("start_date").substring(0, 6), quarter[1]) > 0))
                {
                    // A row whose yyyymm is inside the quarter but whose start_date period
                    // compares after quarter[1] is skipped.
                    continue;
                }
            }            
            //ตรวจสอบว่ามีการชำระค่าเบี้ยหรือไม่
            /*=============================================================*/
            String newBusiness = "0.00";
            // Only one of the two premium figures is filled for each row. The other stays "0.00"
            // and adds nothing when merged.
            String renewal = "0.00";
            System.out.println("-- card code : " + tmpReins.get("card_code"));
            // Card codes NB, NE and EX send the premium to newbusiness_premium. Every other card
            // code counts as renewal.
            if(tmpReins.get("card_code").equals("NB") 
                    || tmpReins.get("card_code").equals("NE") 
                    || tmpReins.get("card_code").equals("EX"))
            {
                // The premium is the basic parts plus the extra parts, each added with 2 as the
                // last M.addnum argument.
                newBusiness = M.addnum(M.addnum(tmpReins.get("basic_premium1"),
                        tmpReins.get("basic_premium2"), 2),
                        M.addnum(tmpReins.get("extra_premium1"), 
                                tmpReins.get("extra_premium2"), 2), 2);
            }
            else
            {
                renewal = M.addnum(M.addnum(tmpReins.get("basic_premium1"),
                        tmpReins.get("basic_premium2"), 2),
                        M.addnum(tmpReins.get("extra_premium1"), 
                                tmpReins.get("extra_premium2"), 2), 2);
            }
            /*=============================================================*/
            //รวม

            if(tmpList.equal(tmpReins.get("reinsurer_code") + tmpReins.get("account_code")
                    + tmpReins.get("policy_no")))
            {
                
                // Both premium totals are added to, one of them by "0.00", so only the matching
                // column changes.
                tmpList.set("newbusiness_premium", M.addnum(tmpList.get("newbusiness_premium"), newBusiness));
                tmpList.set("renewal_premium", M.addnum(tmpList.get("renewal_premium"), renewal));   
                tmpList.update();
            }
            else
            {
                // The policy row supplies the effective date. An empty result gives "00000000".
                XTempList tmpPolicy = glifeData.selectPolicyByPolno(tmpReins.get("policy_no"));

                tmpList.initRecord();
                tmpList.set("reinsurer_code", tmpReins.get("reinsurer_code"));
                tmpList.set("account_code", tmpReins.get("account_code"));   
                tmpList.set("policy_no", tmpReins.get("policy_no"));   
                // The effective date is taken from the first policy row and converted with
                // DateInfo.toAD.
                tmpList.set("policy_eff_date", tmpPolicy.first() ? 
                        DateInfo.toAD(tmpPolicy.get("feffdate")) 
                            : "00000000");   
                tmpList.set("reinsure_type", tmpReins.get("reinsure_type")); 
                tmpList.set("newbusiness_premium", newBusiness);  
                tmpList.set("renewal_premium", renewal);                  
                // A line started by a premium row begins with zero alteration and claim amounts,
                // which the later loops add onto.
                tmpList.set("alter_premium", "0");             
                tmpList.set("claim_amt", "0");   
                
                tmpList.insert();
            }
        }
        
        // Alteration rows over the same fromQt to quarter[1] range. Their premiums go only into
        // alter_premium.
        XTempList tmpAlter = reinsData.selectGlife_alterBetweenYyyymm(fromQt, quarter[1]);
        System.out.println("---- tmpAlter size = " + tmpAlter.recordSize());
        
        for(boolean st = tmpAlter.first(); st; st = tmpAlter.next())
        {
            /*งวดปัจจุบัน*/
            if(msgstr.equals("RE"))
            {
                // Uses the same mode "RE" window tests as the premium loop, applied to the
                // alteration row.
                if(!((M.cmps(tmpAlter.get("yyyymm"), quarter[0]) >= 0 
                        && M.cmps(tmpAlter.get("yyyymm"), quarter[1]) <= 0)
                        || ((M.cmps(tmpAlter.get("start_date").substring(0, 6), quarter[0]) >= 0) 
                                && (M.cmps(tmpAlter.get("start_date").substring(0, 6), quarter[1]) <= 0))))
                {
                    continue;
                }
                if((M.cmps(tmpAlter.get("yyyymm"), quarter[0]) >= 0 
                        && M.cmps(tmpAlter.get("yyyymm"), quarter[1]) <= 0) 
                        && (M.cmps(tmpAlter.get("start_date").substring(0, 6), quarter[1]) > 0))
                {
                    continue;
                }
            }            
            
            //ตรวจสอบว่ามีการชำระค่าเบี้ยหรือไม่
            /*=============================================================*/
            System.out.println("-- card code : " + tmpAlter.get("card_code"));
            // The alteration premium is the sum of the basic and extra parts, added the same way
            // as for premium rows.
            String alter = M.addnum(M.addnum(tmpAlter.get("basic_premium1"),
                tmpAlter.get("basic_premium2"), 2),
                M.addnum(tmpAlter.get("extra_premium1"), 
                tmpAlter.get("extra_premium2"), 2), 2);
            /*=============================================================*/
            //รวม
            if(tmpList.equal(tmpAlter.get("reinsurer_code")
                    + tmpAlter.get("account_code") + tmpAlter.get("policy_no")))
            {              
                // Only alter_premium changes on a matched line. The new business and renewal
                // totals keep their values.
                tmpList.set("alter_premium", M.addnum(tmpList.get("alter_premium"), alter));             
                
                tmpList.update();
            }
            else
            {
                // A policy that has alterations but no premium row in range gets a new line, with
                // its effective date from the policy table.
                XTempList tmpPolicy = glifeData.selectPolicyByPolno(tmpAlter.get("policy_no"));

                tmpList.initRecord();
                tmpList.set("reinsurer_code", tmpAlter.get("reinsurer_code"));
                tmpList.set("account_code", tmpAlter.get("account_code"));   
                tmpList.set("policy_no", tmpAlter.get("policy_no"));   
                tmpList.set("policy_eff_date", tmpPolicy.first() ? 
                    DateInfo.toAD(tmpPolicy.get("feffdate")) 
                        : "00000000");   
                tmpList.set("reinsure_type", tmpAlter.get("reinsure_type")); 
                // An alteration-only line starts with zero new business, renewal and claim
                // amounts.
                tmpList.set("newbusiness_premium", "0");  
                tmpList.set("renewal_premium", "0");                  
                tmpList.set("alter_premium", alter);             
                tmpList.set("claim_amt", "0");   

                tmpList.insert();
            }
        }
        
        //หาสินไหม
        XTempList tmpClaim = reinsData.selectGlife_claimBetweenYyyymm(fromQt, quarter[1]);
        // Claim rows over the same range. Only reinsure_liability is used from each row.
        System.out.println("---- tmpClaim size = " + tmpClaim.recordSize());
        
        for(boolean st = tmpClaim.first(); st; st = tmpClaim.next())
        {
            /*งวดปัจจุบัน*/
            if(msgstr.equals("RE"))
            {
                // For mode "RE", the keep test compares the period of event_date against
                // quarter[0] and the period of start_date against quarter[1]. Both fields need at
                // least six characters.
                if(!((M.cmps(tmpClaim.get("yyyymm"), quarter[0]) >= 0 
                        && M.cmps(tmpClaim.get("yyyymm"), quarter[1]) <= 0)
                        || ((M.cmps(tmpClaim.get("event_date").substring(0, 6), quarter[0]) >= 0) 
                                && (M.cmps(tmpClaim.get("start_date").substring(0, 6), quarter[1]) <= 0))))
                {
                    continue;
                }
                if((M.cmps(tmpClaim.get("yyyymm"), quarter[0]) >= 0 
                        && M.cmps(tmpClaim.get("yyyymm"), quarter[1]) <= 0) 
                        && (M.cmps(tmpClaim.get("event_date").substring(0, 6), quarter[1]) > 0))
                {
                    // A claim row is skipped when its yyyymm is in the quarter but the period of
                    // its event_date compares after quarter[1].
                    continue;
                }
            }           
            System.out.println("-- card code : " + tmpClaim.get("card_code"));
            //รวม
            if(tmpList.equal(tmpClaim.get("reinsurer_code") + tmpClaim.get("account_code")
                    + tmpClaim.get("policy_no")))
            {              
                // Claims add their reinsure_liability onto claim_amt. Every other column of the
                // line is left as it was.
                tmpList.set("claim_amt", M.addnum(tmpList.get("claim_amt"), tmpClaim.get("reinsure_liability")));
                tmpList.update();
            }
            else
            {
                // A claim for a policy with no line yet gets one, with its effective date from the
                // policy table.
                XTempList tmpPolicy = glifeData.selectPolicyByPolno(tmpClaim.get("policy_no"));

                tmpList.initRecord();
                tmpList.set("reinsurer_code", tmpClaim.get("reinsurer_code"));
                tmpList.set("account_code", tmpClaim.get("account_code"));   
                tmpList.set("policy_no", tmpClaim.get("policy_no"));   
                tmpList.set("policy_eff_date", tmpPolicy.first() ? 
                    DateInfo.toAD(tmpPolicy.get("feffdate")) 
                        : "00000000");   
                tmpList.set("reinsure_type", tmpClaim.get("reinsure_type")); 
                tmpList.set("newbusiness_premium", "0");  
                tmpList.set("renewal_premium", "0");                  
                tmpList.set("alter_premium", "0");             
                // A claim-only line has zero premiums, and its claim amount is this row's
                // reinsure_liability.
                tmpList.set("claim_amt", tmpClaim.get("reinsure_liability"));   
                
                tmpList.insert();
            }
        }
        
        // Returns the statement list, holding one line per reinsurer, account and policy.
        return tmpList;
    }
    
    /**
     * Takes a yyyymm string and returns two periods. The first is the same year joined to "01",
     * "04", "07" or "10", chosen by M.cmps on the month text. The second is the input's year and
     * month unchanged. For "200905", resultQt[1] is "200905" and resultQt[0] starts with "2009".
     */
    String[] getQuarter(String yyyymm) throws Exception
    {
        // Element 0 is the start period of the quarter and element 1 the end period. Both are
        // passed to the range selects in searchStatement.
        String resultQt[] = new String [2];
        String yearFrom = yyyymm.substring(0, 4);
        // Everything after the first four characters is the month, so an input shorter than four
        // characters throws StringIndexOutOfBoundsException.
        String monthFrom =yyyymm.substring(4);
                
        // The month text is compared with "3", "6" and "9" through M.cmps, in that order. The
        // first comparison that is not above zero picks the start month, and "10" is used
        // otherwise.
        if(M.cmps(monthFrom, "3") <= 0 )
            monthFrom = "01";
        else if(M.cmps(monthFrom, "6") <= 0 )
            monthFrom = "04";
        else if(M.cmps(monthFrom, "9") <= 0 )
            monthFrom = "07";
        else
            monthFrom = "10";
        
        resultQt[0] = yearFrom + "" + monthFrom;
        // The end period keeps the input month, so a quarter that is still running ends at the
        // given month rather than at the quarter's last month.
        resultQt[1] = yearFrom + "" + yyyymm.substring(4);
        
        return resultQt;
    }
}

/*
 * Lists GIO-plan policies with an effective date from 25551001 on, collected from every monthly
 * daily file from 255510 up to the current month. main builds one shared TempFile keyed on
 * effectiveDate, endowmentDate and policyNo, then constructs one AllGIO per month. Each
 * constructor scans that month's daily file and adds qualifying policies to the shared file. A
 * policy met in several months yields one row, because a row is added only when its key is absent.
 * After the last month, main prints every row in key order as colon-separated fields.
 */
import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class AllGIO
{
    public static void main(String args[])
    {
        String yymm = "255510"; // start date
        
        // The first six characters of the system date have the same form as yymm, so the string
        // comparison below steps month by month up to and including the current one.
        String nowYymm = utility.support.DateInfo.sysDate().substring(0,6);
        tmp = new TempFile(new String[]{"effectiveDate","endowmentDate","policyNo","idNo","planCode"},
                           new int[] {8,8,8,13,4});
                           
        tmp.setNoOfKey(1);
        // The single key is the three fields joined, 8+8+8 characters, matching the lookup string
        // built in the constructor.
        tmp.setKey(0,new String[]{"effectiveDate","endowmentDate","policyNo"});
        
        while(M.cmps(yymm,nowYymm)<=0)
        {
            
            new AllGIO(yymm);
            yymm = utility.support.DateInfo.nextMonth(yymm);
            
        }
        boolean flag = tmp.first();
        while(flag)
        {
            System.out.println(tmp.get("effectiveDate")+":"+tmp.get("endowmentDate")+":"+tmp.get("policyNo")+
            ":"+tmp.get("idNo")+":"+tmp.get("planCode"));
            flag = tmp.next();
        }
    }
    /**
     * Shared by every monthly constructor, so main must create it before the first AllGIO is
     * built.
     */
    static TempFile tmp;
    /**
     * The first two characters of the policy age between the two dates are read as whole years and
     * passed to nextYear with the effective date; for example, an age starting "12" calls
     * nextYear(effectiveDate, 12).
     */
    String calEndowmentDate(String effectiveDate,String paidDate)
    {
        String policyAge = Insure.calPolicyAge(effectiveDate,paidDate);
        int year = M.ctoi(policyAge.substring(0,2));
        return utility.support.DateInfo.nextYear(effectiveDate,year);
        
    }
 	AllGIO(String yymm)
 	{
 	    System.out.println(" YYYYMM - "+yymm);
          	   Mrecord dailyFile =  Masic.opens("daily"+yymm+"@cunderwrite");
 	    Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
 	    Mrecord nameFile = Masic.opens("name@mstperson");
    	  Mrecord person = Masic.opens("person@mstperson");
    	  Mrecord compensate = Masic.opens("compensateid@mstperson");
 	    boolean flag;
 	    try
 	    {
      	   
 	           Vector v = new Vector();
     	    flag = dailyFile.first();
 	        String sysDate = utility.support.DateInfo.sysDate();
     	    
 	        while(flag)
     	    {
     	        
     	        // A daily record whose policy is not in ordmast is skipped.
     	        if (ordmast.equal(dailyFile.get("policyNo")))
                    {
                        if (insure.PlanType.isGIOPlan(ordmast.get("planCode"))
                            && (M.cmps(ordmast.get("effectiveDate"),"25551001")>=0) )
                        {
                            String idNo= "";
                            // The ID comes from the person reached through nameID and then
                            // personID; policies whose person carries the one literal referenceID
                            // tested here are not listed.
                            if (nameFile.equal(ordmast.get("nameID"))
                                && person.equal(nameFile.get("personID"))
                                && ("3349900691115".compareTo(person.get("referenceID"))!=0))
                            {
                                idNo= person.get("referenceID");
                                // A referenceID beginning with COMP is swapped for the compensate
                                // record's referenceID when that record exists; otherwise the COMP
                                // value is kept.
                                if ((idNo.substring(0,4).compareTo("COMP")==0)
                                    && (compensate.equal(idNo)))
                                {
                                    idNo = compensate.get("referenceID");
                                }
                                System.out.println("idNo - "+idNo);
                                
                                String age = insure.Insure.calPolicyAge(ordmast.get("effectiveDate"),sysDate);
                                // The paid date passed on is the policy's anniversary in the
                                // current year: this year's four digits plus the effective date's
                                // month and day.
                                String endowmentDate = calEndowmentDate(ordmast.get("effectiveDate"),
                                                                        sysDate.substring(0,4)+ordmast.get("effectiveDate").substring(4,8));
                                if (!tmp.equal(ordmast.get("effectiveDate")+endowmentDate+ordmast.get("policyNo")))
                                {
                                    tmp.newRecord();
                                    tmp.set("effectiveDate",ordmast.get("effectiveDate"));
                                    tmp.set("endowmentDate",endowmentDate);
                                    tmp.set("policyNo",ordmast.get("policyNo"));
                                    tmp.set("idNo",idNo);
                                    tmp.set("planCode",ordmast.get("planCode"));
                                    tmp.add();
                                }                               
                            }
                        }
                    }
     	        flag = dailyFile.next();
     	    }
 	    }
 	    catch(Exception e)
 	    {
 	        // An exception ends only this month's scan; main carries on with the next month.
 	        System.out.println("e - "+e.getMessage());
 	    }
     }
}

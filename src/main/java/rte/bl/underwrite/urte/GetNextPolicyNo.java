package rte.bl.underwrite.urte;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.MrteUsr;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.underwrite.BankAssure;

public class GetNextPolicyNo extends MrteUsr
{
    public boolean paramOK(Object obj) { 
         return CheckParam.checkStringArray(obj, 2);
    } 

    @Override
    public Object result(Object obj) throws Exception 
    {
        String[] s = (String[])obj;
        return getNextPolicyNo(s[0],s[1]);
    }

    public String getNextPolicyNo(String br, String policyType) 
        throws Exception 
    {
        // These branches, including consumer-finance ones, share branch 804's ranges; the next
        // test maps three more onto "P99".
        if(br.compareTo("806") == 0 ||
           br.compareTo(BankAssure.TLBRANCH_PLS) == 0 ||
           br.compareTo("897") == 0 || br.compareTo("896") == 0 ||
           br.compareTo(BankAssure.TLBRANCH_ISUZU) == 0 || Branch.isConsumerFinance(br) 
           ) br = "804";

        if(br.compareTo("799") == 0 || br.compareTo("795") == 0 ||
           br.compareTo(BankAssure.TLBRANCH_GBB) == 0) br = "P99";

        System.out.println("- GetNextPolicyNo : for " + br
            + " policyType = " + policyType);

        // Type U shares the O range file.
        if(policyType.compareTo("U") == 0) policyType = "O";

        if(policyType.compareTo("O") != 0 && 
           policyType.compareTo("P") != 0 &&
           policyType.compareTo("I") != 0)
            throw new UnwException(UT.INVALID_POLICYTYPE
                                  + "< I/O/P >", 1);

        String current, max;
        String rangeFile = (policyType.compareTo("O") == 0)
                           ? "polrange"
                           : (policyType.compareTo("I") == 0)? "ipolrange" : "papolrange";

        System.out.println("- GetNextPolicyNo : range file name = " + rangeFile);

        Mrecord fnrange = Masic.opens(rangeFile + "@cunderwrite");
        boolean see = false;
        fnrange.lock();
        System.out.println("Check File");
        System.out.println(fnrange == null);
        see = fnrange.equal(br + "*");
        System.out.println("See ok =");
        System.out.println(see);
        if(see)
        {
            current = fnrange.get("current");
            max = fnrange.get("max");
            // Hands out current as long as it is not past max. When the advanced value passes max,
            // useFlag is blanked so the range counts as used up; a current equal to max is still
            // returned once.
            if(M.cmps(current, max) <= 0)   
            {
                System.out.println("- GetNextPolicyNo : get from current range");
                String next = M.inc(current);

                fnrange.set("current",next);
                max = fnrange.get("max");

                if(M.cmps(next,fnrange.get("max")) > 0)
            	   	fnrange.set("useFlag"," ");
                   	
                CFile.update(fnrange);
                fnrange.release();  
                // Runs after the lock is released, so the reserve call happens in the same request
                // that hands out the range's final number.
                if(M.cmps(next, max) > 0) 
                {
                   // current range used up: reserve a new one unless a reserve range exists
                   if(!fnrange.equal(br + "R"))
                       new rte.bl.underwrite.urte.ReservePolicy().reservePolicyRange(br, policyType);
                }   
                fnrange.close();
                return current;
                       
            }
            else
            {
                // An exhausted active range is marked unused and control falls through to the
                // reserve range.
                System.out.println("- GetNextPolicyNo : current range is empty");                 	
                fnrange.set("useFlag"," ");
                CFile.update(fnrange);	
            }  
        }


        if(fnrange.equal(br + "R")){
            System.out.println("- GetNextPolicyNo : get from reserve range");
            // The reserve range returns current without comparing it to max first. useFlag becomes
            // "*" while numbers remain and is blanked once the advance passes max.
            current = fnrange.get("current");
            String next = M.inc(current);
            fnrange.set("current",next);
            if(M.cmps(next,fnrange.get("max")) > 0)
            	fnrange.set("useFlag"," ");
            else
                fnrange.set("useFlag","*");    	
            CFile.update(fnrange);
            fnrange.release();
            fnrange.close();
            return current;
        } 
        fnrange.release();
        fnrange.close();
        System.out.println("- GetNextPolicyNo : policy range are not available");
        // Status 2 when neither range yields a number.
        throw new UnwException(UT.EMPTY_POLICY_NO, 2);
    }

    public static void main(String val[]){
        try{
            String resut = (String) new GetNextPolicyNo().result(new String[]{val[0],val[1]});
            System.out.println("POLICYNO : "+ resut);
        }catch(Exception e){
            System.out.println("error : "+ e.getMessage());
        }
    }
}

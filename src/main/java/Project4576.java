/*
 * Prints summary lines for direct-marketing policies at or after the great("9") position in
 * dmmaster. A policy must be outside channel 919, found in the policy master for its plan type,
 * have a policyStatus1 that occurs in "IJ", be more than two years old, and have a matching
 * application record. The application supplies the sum insured and the premiums; name, effective
 * date and policy data come from the masters.
 */
import insure.Insure;
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.prename.Prename;
import utility.support.DateInfo;

class Project4576
{
    public static void main(String [] argv)
    {
        Mrecord master = Masic.opens("dmmaster@cunderwrite");
        Mrecord iMaster = Masic.opens("indmast@mstpolicy"),
            oMaster = Masic.opens("ordmast@mstpolicy");
        Mrecord master1;

        // There is no prefix check here, so the scan runs until next() fails.
        for(boolean flag = master.great("9");flag;flag = master.next())
        {
            master1 = null;

            // Both policy masters are opened once and reused; the plan type picks which one is
            // checked.
            if (PlanType.isDMINDPlan(master.get("planCode")))
                master1 = iMaster;
            else
                master1 = oMaster;

            if (master.get("channelCode").compareTo("919") == 0)
            {
            }
            else if (!master1.equal(master.get("policyNo")))
            {
            }
            else if ("IJ".indexOf(master1.get("policyStatus1")) < 0)
            {
            }
            else if (M.ctoi(Insure.calPolicyAge(master.get("effectiveDate"),DateInfo.sysDate())) <= 2)
            {
            }
            else
            {
                // referenceNo is split into a four-character file suffix and the key within that
                // file.
                Mrecord application = Masic.opens("dmapplication"+
                        master.get("referenceNo").substring(0,4)+
                        "@cunderwrite");
                if (!application.equal(master.get("referenceNo").substring(4)))
                {
                }
                else
                {
                    // The last field is lifePremium plus riderPremium, summed as strings by
                    // M.addnum.
                    System.out.println(
                        master.get("channelCode")+":"+
                        master.get("policyNo")+":"+
                        master1.get("policyStatus1")+":"+
                        Prename.getAbb(master.get("preName"))+":"+
                        master.get("firstName").trim()+" "+
                        master.get("lastName").trim()+":"+
                        DateInfo.formatDate(1,master.get("effectiveDate"))+":"+
                        application.get("lifeSum")+":"+
                        M.addnum(application.get("lifePremium"),application.get("riderPremium")));

                    application.close();
                }
            }
        }

        master.close();
    }
}

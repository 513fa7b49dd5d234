/*
 * Lists occupation details for direct-marketing policies whose numbers begin with '9' and whose
 * policy is active in the policy master. Each dmmaster record is checked against the individual or
 * the ordinary policy master, chosen by plan type. For records that pass, the matching application
 * is looked up in a per-prefix dmapplication file. One colon-separated line is printed for each
 * application whose occupation code is not BABY, HOUSEWIFE or HUSBAND.
 */
import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

import utility.text.OccupationID;
import utility.underwrite.UnderwrtMsg;

class Project4539
{
    public static void main(String [] argv)
    {
        Mrecord master = Masic.opens("dmmaster@cunderwrite");
        Mrecord oMaster = Masic.opens("ordmast@mstpolicy"),
            iMaster = Masic.opens("indmast@mstpolicy");
        Mrecord master1;
        Mrecord ind;
        UnderwrtMsg um = new UnderwrtMsg("utility.text.OccupationText","utility.text.OccupationID");

        // Records are read from the great("9") position onward, and the loop ends at the first
        // policy number whose first character is not '9'.
        for(boolean flag = master.great("9");flag;flag = master.next())
        {
            ind = null;

            if (master.get("policyNo").charAt(0) != '9')
            {
                break;
            }

            // Both policy masters are opened once before the loop, and here one of them is picked
            // for the current record.
            if (PlanType.isDMINDPlan(master.get("planCode")))
                master1 = iMaster;
            else
                master1 = oMaster;

            // A record is skipped, through the empty branches, if it is missing from the chosen
            // master or if its policyStatus1 does not occur in "IJ".
            if (!master1.equal(master.get("policyNo")))
            {
            }
            else if ("IJ".indexOf(master1.get("policyStatus1")) < 0)
            {
            }
            else
            {
                // The first four characters of referenceNo name the application file, and the rest
                // is the key within it. For example, "ABCD123" opens
                // "dmapplicationABCD@cunderwrite" and looks up "123".
                Mrecord application = Masic.opens("dmapplication"+
                        master.get("referenceNo").substring(0,4)+
                        "@cunderwrite");
                if (!application.equal(master.get("referenceNo").substring(4)))
                {
                    // A new application file is opened on each pass, so it is closed before
                    // skipping as well as after printing.
                    application.close();
                    continue;
                }
                if (application.get("occupationCode").compareTo(OccupationID.BABY) == 0 ||
                    application.get("occupationCode").compareTo(OccupationID.HOUSEWIFE) == 0 ||
                    application.get("occupationCode").compareTo(OccupationID.HUSBAND) == 0)
                {
                }
                else
                {
                    // Output fields are channel, policy, occupation, occupation text, and the two
                    // work and business type pairs; a space rather than a colon separates
                    // businessType and workType2.
                    System.out.println(
                        master.get("channelCode")+":"+
                        application.get("policyNo")+":"+
                        application.get("occupation")+":"+
                        um.getTextByID(application.get("occupationCode"))+":"+
                        application.get("workType")+":"+
                        application.get("businessType")+" "+
                        application.get("workType2")+":"+
                        application.get("businessType2"));
                }
                application.close();
            }
        }

        master.close();
    }
}
